/*
 * arm.c - a stand-in for a site's ARM 2.0 agent (libarm), not the agent itself.
 * It keeps applications, transaction classes and running instances in fixed tables, measures
 * response times on a monotonic clock, and writes one line for each start, update, stop,
 * completed transaction and end to the file named by ARM_LOG, else to stderr.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include "arm.h"

#define MAX_APPS     64
#define MAX_CLASSES  1024
#define MAX_STARTS   4096
#define MAX_NAME     128
#define CORR_LEN     16

typedef struct
{
    char name[MAX_NAME + 1];
    int  ended;
} appl_t;                                   /* appl_id = index + 1 */

typedef struct
{
    int32_t    appl_id;
    char       name[MAX_NAME + 1];
    arm_meta_t slot[ARM_SLOTS];
} tran_t;                                   /* tran_id = index + 1 */

typedef struct
{
    int32_t       handle;                   /* 0: a free entry */
    int32_t       tran_id;
    int64_t       start_ns;
    int32_t       parent_len;
    unsigned char parent[ARM_CORR_MAX];
    int32_t       corr_len;
    unsigned char corr[CORR_LEN];
} start_t;

static appl_t  appls[MAX_APPS];
static int32_t nappls;
static tran_t  trans[MAX_CLASSES];
static int32_t ntrans;
static start_t starts[MAX_STARTS];
static int32_t last_handle;

static int64_t now_ns(void)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (int64_t)ts.tv_sec * 1000000000 + ts.tv_nsec;
}

static appl_t *appl(int32_t appl_id)
{
    if (appl_id < 1 || appl_id > nappls || appls[appl_id - 1].ended)
        return NULL;
    return &appls[appl_id - 1];
}

static tran_t *tran(int32_t tran_id)
{
    if (tran_id < 1 || tran_id > ntrans || !appl(trans[tran_id - 1].appl_id))
        return NULL;
    return &trans[tran_id - 1];
}

static start_t *find(int32_t handle)
{
    for (int i = 0; i < MAX_STARTS; i++)
        if (starts[i].handle == handle)
            return &starts[i];
    return NULL;
}

static start_t *running(int32_t handle)
{
    start_t *s = handle > 0 ? find(handle) : NULL;
    return s && tran(s->tran_id) ? s : NULL;
}

static void *data_of(void *data, int32_t data_size, int32_t format, size_t size)
{
    return data && data_size >= (int32_t)size && *(int32_t *)data == format ? data : NULL;
}

static FILE *out(void)
{
    static FILE *f;
    if (!f)
    {
        const char *path = getenv("ARM_LOG");
        f = path ? fopen(path, "a") : NULL;
        if (!f)
            f = stderr;
    }
    return f;
}

static void hex(FILE *f, const char *label, const unsigned char *bytes, int32_t len)
{
    fprintf(f, " %s=", label);
    for (int32_t i = 0; i < len; i++)
        fprintf(f, "%02x", bytes[i]);
}

/* Starts a record: the call, the application, the class, and the instance when there is one. */
static FILE *record(const char *call, const tran_t *t, const start_t *s)
{
    FILE *f = out();
    fprintf(f, "%s app=%s tran=%s", call, appls[t->appl_id - 1].name, t->name);
    if (s)
    {
        fprintf(f, " handle=%d", s->handle);
        if (s->parent_len)
            hex(f, "parent", s->parent, s->parent_len);
        if (s->corr_len)
            hex(f, "corr", s->corr, s->corr_len);
    }
    return f;
}

static void metrics(FILE *f, const tran_t *t, const arm_data1_t *d)
{
    for (int i = 0; d && i < ARM_SLOTS; i++)
    {
        const arm_metric_t *m = &d->metric[i];
        if (!(d->present & (1 << i)))
            continue;
        if (t->slot[i].type)
            fprintf(f, " %s=", t->slot[i].name);
        else
            fprintf(f, " metric%d=", i + 1);
        if (m->type == ARM_STRING8 || m->type == ARM_STRING32)
            fprintf(f, "%.32s", m->string);
        else if (m->type == ARM_CNTRDIVR32 || m->type == ARM_GAUGEDIVR32)
            fprintf(f, "%lld/%d", (long long)m->data, m->divisor);
        else
            fprintf(f, "%lld", (long long)m->data);
    }
}

static void end_record(FILE *f)
{
    fputc('\n', f);
    fflush(f);
}

int32_t arm_init(const char *appl_name, const char *appl_user_id, int32_t flags, void *data, int32_t data_size)
{
    if (!appl_name)
        return ARM_INVID;
    if (strlen(appl_name) > MAX_NAME)
        return ARM_APPNAMETOOLONG;
    if (appl_user_id && strlen(appl_user_id) > MAX_NAME)
        return ARM_USERNAMETOOLONG;
    if (nappls == MAX_APPS)
        return ARM_NOMEMAVAIL;
    strcpy(appls[nappls].name, appl_name);
    return ++nappls;
}

int32_t arm_getid(int32_t appl_id, const char *tran_name, const char *tran_detail, int32_t flags, void *data, int32_t data_size)
{
    arm_data101_t *meta = data_of(data, data_size, ARM_FORMAT101, sizeof(arm_data101_t));
    tran_t *t;

    if (!appl(appl_id) || !tran_name)
        return ARM_INVID;
    if (ntrans == MAX_CLASSES)
        return ARM_NOMEMAVAIL;
    t = &trans[ntrans];
    t->appl_id = appl_id;
    snprintf(t->name, sizeof t->name, "%s", tran_name);
    if (meta)
        memcpy(t->slot, meta->slot, sizeof t->slot);
    for (int i = 0; i < ARM_SLOTS; i++)
        t->slot[i].name[ARM_NAME_MAX - 1] = '\0';
    return ++ntrans;
}

int32_t arm_start(int32_t tran_id, int32_t flags, void *data, int32_t data_size)
{
    arm_data1_t *d = data_of(data, data_size, ARM_FORMAT1, sizeof(arm_data1_t));
    tran_t *t = tran(tran_id);
    start_t *s = find(0);
    FILE *f;

    if (!t)
        return ARM_INVID;
    if (!s)
        return ARM_NOMEMAVAIL;
    memset(s, 0, sizeof *s);
    s->handle = ++last_handle;
    s->tran_id = tran_id;
    if (d && (d->corr_flags & ARM_CORR_PARENT) && d->corr_len > 0 && d->corr_len <= ARM_CORR_MAX)
    {
        s->parent_len = d->corr_len;
        memcpy(s->parent, d->corr, d->corr_len);
    }
    if (d && (d->corr_flags & ARM_CORR_REQUEST))
    {
        /* unique to this instance: the process, application, class and handle */
        int32_t ids[4] = { (int32_t)getpid(), t->appl_id, tran_id, s->handle };
        for (int i = 0; i < CORR_LEN; i++)
            s->corr[i] = (unsigned char)(ids[i / 4] >> (8 * (3 - i % 4)));
        s->corr_len = CORR_LEN;
        memcpy(d->corr, s->corr, CORR_LEN);
        d->corr_len = CORR_LEN;
        d->corr_flags |= ARM_CORR_RETURNED;
    }
    f = record("arm_start", t, s);
    metrics(f, t, d);
    end_record(f);
    s->start_ns = now_ns();
    return s->handle;
}

int32_t arm_update(int32_t start_handle, int32_t flags, void *data, int32_t data_size)
{
    arm_data2_t *u = data_of(data, data_size, ARM_FORMAT2, sizeof(arm_data2_t));
    start_t *s = running(start_handle);
    FILE *f;

    if (!s)
        return ARM_INVID;
    f = record("arm_update", tran(s->tran_id), s);
    metrics(f, tran(s->tran_id), data_of(data, data_size, ARM_FORMAT1, sizeof(arm_data1_t)));
    if (u && u->len >= 0 && u->len <= ARM_USERDATA_MAX)
        hex(f, "userdata", u->bytes, u->len);
    end_record(f);
    return ARM_NOERR;
}

int32_t arm_stop(int32_t start_handle, int32_t tran_status, int32_t flags, void *data, int32_t data_size)
{
    int64_t stop_ns = now_ns();
    start_t *s = running(start_handle);
    FILE *f;

    if (!s)
        return ARM_INVID;
    f = record("arm_stop", tran(s->tran_id), s);
    fprintf(f, " status=%d resp_ns=%lld", tran_status, (long long)(stop_ns - s->start_ns));
    metrics(f, tran(s->tran_id), data_of(data, data_size, ARM_FORMAT1, sizeof(arm_data1_t)));
    end_record(f);
    s->handle = 0;
    return ARM_NOERR;
}

int32_t arm_complete(int32_t tran_id, int32_t tran_status, int64_t resp_nsecs, int32_t flags, void *data, int32_t data_size)
{
    tran_t *t = tran(tran_id);
    FILE *f;

    if (!t)
        return ARM_INVID;
    f = record("arm_complete", t, NULL);
    fprintf(f, " status=%d resp_ns=%lld", tran_status, (long long)resp_nsecs);
    metrics(f, t, data_of(data, data_size, ARM_FORMAT1, sizeof(arm_data1_t)));
    end_record(f);
    return ARM_NOERR;
}

int32_t arm_end(int32_t appl_id, int32_t flags, void *data, int32_t data_size)
{
    appl_t *a = appl(appl_id);
    FILE *f = out();

    if (!a)
        return ARM_INVID;
    fprintf(f, "arm_end app=%s", a->name);
    end_record(f);
    a->ended = 1;
    return ARM_NOERR;
}
