/*
 * arm.h - a stand-in for a site's ARM 2.0 agent (libarm), not the agent itself:
 * the calls and data layouts that armjava uses, nothing more.
 * Build against a site's agent by pointing the build's arm.dir at its arm.h and libarm.so.
 */
#ifndef ARM_H
#define ARM_H

#include <stdint.h>

/* Return values (ARMConstants) */
#define ARM_NOERR            0
#define ARM_INVID           -1
#define ARM_APPNAMETOOLONG  -5
#define ARM_USERNAMETOOLONG -6
#define ARM_NOMEMAVAIL      -7

/* Metric types (ARMConstants) */
#define ARM_COUNTER32    1
#define ARM_COUNTER64    2
#define ARM_CNTRDIVR32   3
#define ARM_GAUGE32      4
#define ARM_GAUGE64      5
#define ARM_GAUGEDIVR32  6
#define ARM_NUMERICID32  7
#define ARM_NUMERICID64  8
#define ARM_STRING8      9
#define ARM_STRING32    10

/* Data buffer formats (ARMConstants) */
#define ARM_FORMAT1      1
#define ARM_FORMAT2      2
#define ARM_FORMAT101  101

#define ARM_SLOTS          7     /* metric positions 1 to 6, and the string at 7 */
#define ARM_NAME_MAX      64
#define ARM_CORR_MAX     168
#define ARM_USERDATA_MAX 1020

/* Correlator flags of a format-1 buffer */
#define ARM_CORR_PARENT    1     /* corr holds the parent's correlator */
#define ARM_CORR_REQUEST   2     /* the caller asks arm_start for a correlator */
#define ARM_CORR_RETURNED  4     /* arm_start wrote this instance's correlator into corr */

typedef struct
{
    int32_t type;
    int32_t divisor;                   /* ARM_CNTRDIVR32, ARM_GAUGEDIVR32 */
    int64_t data;                      /* the counters, gauges and numeric ids */
    char    string[33];                /* ARM_STRING8, ARM_STRING32 */
} arm_metric_t;

typedef struct
{
    int32_t       format;              /* ARM_FORMAT1 */
    int32_t       present;             /* bit pos-1 set for each slot given */
    int32_t       corr_flags;
    int32_t       corr_len;
    unsigned char corr[ARM_CORR_MAX];
    arm_metric_t  metric[ARM_SLOTS];
} arm_data1_t;

typedef struct
{
    int32_t       format;              /* ARM_FORMAT2 */
    int32_t       len;
    unsigned char bytes[ARM_USERDATA_MAX];
} arm_data2_t;

typedef struct
{
    int32_t type;                      /* 0: no metric at that position */
    char    name[ARM_NAME_MAX];
} arm_meta_t;

typedef struct
{
    int32_t    format;                 /* ARM_FORMAT101 */
    arm_meta_t slot[ARM_SLOTS];
} arm_data101_t;

int32_t arm_init (const char *appl_name, const char *appl_user_id, int32_t flags, void *data, int32_t data_size);
int32_t arm_getid(int32_t appl_id, const char *tran_name, const char *tran_detail, int32_t flags, void *data, int32_t data_size);
int32_t arm_start(int32_t tran_id, int32_t flags, void *data, int32_t data_size);
int32_t arm_update(int32_t start_handle, int32_t flags, void *data, int32_t data_size);
int32_t arm_stop (int32_t start_handle, int32_t tran_status, int32_t flags, void *data, int32_t data_size);
int32_t arm_end  (int32_t appl_id, int32_t flags, void *data, int32_t data_size);

/* Not in ARM 2.0: a completed transaction whose response time the caller measured. */
int32_t arm_complete(int32_t tran_id, int32_t tran_status, int64_t resp_nsecs, int32_t flags, void *data, int32_t data_size);

#endif
