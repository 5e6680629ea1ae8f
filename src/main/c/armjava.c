/*
 * armjava.c - the native half of ARMApplication and ARMTransactionInstance.
 * Each native method turns its Java arguments into a call of the ARM agent (libarm, see arm.h)
 * and returns the agent's answer unchanged.
 */
#include <string.h>
#include <jni.h>
#include "arm.h"
#include "dranomex_ARMApplication.h"
#include "dranomex_ARMTransactionInstance.h"

/* A Java string as UTF-8, NULL for null; give it back with release(). */
static const char *chars(JNIEnv *env, jstring s)
{
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void release(JNIEnv *env, jstring s, const char *c)
{
    if (s)
        (*env)->ReleaseStringUTFChars(env, s, c);
}

static void copy_string(JNIEnv *env, jstring s, char *buf, size_t size)
{
    const char *c = chars(env, s);
    strncpy(buf, c ? c : "", size - 1);
    release(env, s, c);
}

static jmethodID method(JNIEnv *env, const char *cls, const char *name, const char *sig)
{
    return (*env)->GetMethodID(env, (*env)->FindClass(env, cls), name, sig);
}

static jboolean is(JNIEnv *env, jobject o, const char *cls)
{
    return (*env)->IsInstanceOf(env, o, (*env)->FindClass(env, cls));
}

/* A format-1 buffer with the metrics set in an ARMTranMetricsData, positions 1 to 7. */
static void metrics(JNIEnv *env, jobject data, arm_data1_t *d)
{
    jmethodID get = method(env, "dranomex/ARMTranMetricsData", "getMetricData", "(I)Ldranomex/ARMMetric;");

    memset(d, 0, sizeof *d);
    d->format = ARM_FORMAT1;
    for (int i = 0; i < ARM_SLOTS; i++)
    {
        jobject m = (*env)->CallObjectMethod(env, data, get, i + 1);
        arm_metric_t *s = &d->metric[i];

        if (!m)
            continue;
        d->present |= 1 << i;
        s->type = (*env)->CallIntMethod(env, m, method(env, "dranomex/ARMMetric", "getType", "()I"));
        if (is(env, m, "dranomex/ARMRatioMetric"))
        {
            s->data = (*env)->CallIntMethod(env, m, method(env, "dranomex/ARMRatioMetric", "getData", "()I"));
            s->divisor = (*env)->CallIntMethod(env, m, method(env, "dranomex/ARMRatioMetric", "getDivisor", "()I"));
        }
        else if (is(env, m, "dranomex/ARMIntMetric"))
            s->data = (*env)->CallIntMethod(env, m, method(env, "dranomex/ARMIntMetric", "getData", "()I"));
        else if (is(env, m, "dranomex/ARMLongMetric"))
            s->data = (*env)->CallLongMethod(env, m, method(env, "dranomex/ARMLongMetric", "getData", "()J"));
        else if (is(env, m, "dranomex/ARMStringMetric"))
            copy_string(env, (*env)->CallObjectMethod(env, m, method(env, "dranomex/ARMStringMetric", "getData", "()Ljava/lang/String;")),
                        s->string, sizeof s->string);
        (*env)->DeleteLocalRef(env, m);
    }
}

/* arm_start with the metrics, the parent's correlator when given, and a correlator asked for when one is to be filled. */
static jint start(JNIEnv *env, jint tranId, jobject data, jbyteArray parent, jobject correlator)
{
    arm_data1_t d;
    jint handle;

    metrics(env, data, &d);
    if (parent)
    {
        d.corr_len = (*env)->GetArrayLength(env, parent);
        if (d.corr_len > ARM_CORR_MAX)
            d.corr_len = ARM_CORR_MAX;
        (*env)->GetByteArrayRegion(env, parent, 0, d.corr_len, (jbyte *)d.corr);
        d.corr_flags |= ARM_CORR_PARENT;
    }
    if (correlator)
        d.corr_flags |= ARM_CORR_REQUEST;
    handle = arm_start(tranId, 0, &d, sizeof d);
    if (correlator && (d.corr_flags & ARM_CORR_RETURNED))
    {
        jbyteArray bytes = (*env)->NewByteArray(env, d.corr_len);
        (*env)->SetByteArrayRegion(env, bytes, 0, d.corr_len, (jbyte *)d.corr);
        (*env)->CallVoidMethod(env, correlator, method(env, "dranomex/ARMTranCorrelator", "setCorrelationData", "([B)V"), bytes);
    }
    return handle;
}

JNIEXPORT jint JNICALL Java_dranomex_ARMApplication_armInit(JNIEnv *env, jobject self, jstring appName, jstring userName)
{
    const char *name = chars(env, appName), *user = chars(env, userName);
    jint id = arm_init(name, user, 0, NULL, 0);

    release(env, appName, name);
    release(env, userName, user);
    return id;
}

JNIEXPORT jint JNICALL Java_dranomex_ARMApplication_armGetidWithMetric(JNIEnv *env, jobject self, jint appId, jobject tranDesc)
{
    jstring tranName = (*env)->CallObjectMethod(env, tranDesc, method(env, "dranomex/ARMTranDescription", "getTransactionName", "()Ljava/lang/String;"));
    jstring tranDetail = (*env)->CallObjectMethod(env, tranDesc, method(env, "dranomex/ARMTranDescription", "getTransactionDetail", "()Ljava/lang/String;"));
    jobject descs = (*env)->CallObjectMethod(env, tranDesc, method(env, "dranomex/ARMTranDescription", "getMetricDescriptions", "()Ljava/util/Vector;"));
    jmethodID elementAt = method(env, "java/util/Vector", "elementAt", "(I)Ljava/lang/Object;");
    const char *name, *detail;
    arm_data101_t meta;
    jint id;

    memset(&meta, 0, sizeof meta);
    meta.format = ARM_FORMAT101;
    for (int i = 0; i < ARM_SLOTS; i++)
    {
        jobject md = (*env)->CallObjectMethod(env, descs, elementAt, i);
        if (!md)
            continue;
        meta.slot[i].type = (*env)->CallIntMethod(env, md, method(env, "dranomex/MetricDescription", "getType", "()I"));
        copy_string(env, (*env)->CallObjectMethod(env, md, method(env, "dranomex/MetricDescription", "getDescription", "()Ljava/lang/String;")),
                    meta.slot[i].name, sizeof meta.slot[i].name);
        (*env)->DeleteLocalRef(env, md);
    }
    name = chars(env, tranName);
    detail = chars(env, tranDetail);
    id = arm_getid(appId, name, detail, 0, &meta, sizeof meta);
    release(env, tranName, name);
    release(env, tranDetail, detail);
    return id;
}

JNIEXPORT jint JNICALL Java_dranomex_ARMApplication_armGetid(JNIEnv *env, jobject self, jint appId, jstring tranName)
{
    const char *name = chars(env, tranName);
    jint id = arm_getid(appId, name, NULL, 0, NULL, 0);

    release(env, tranName, name);
    return id;
}

JNIEXPORT jint JNICALL Java_dranomex_ARMApplication_armEnd(JNIEnv *env, jobject self, jint appId)
{
    return arm_end(appId, 0, NULL, 0);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStartGetCorr(JNIEnv *env, jobject self, jint tranId, jobject data, jbyteArray parent, jobject correlator)
{
    return start(env, tranId, data, parent, correlator);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStartGetPutCorr(JNIEnv *env, jobject self, jint tranId, jobject data, jbyteArray parent, jobject correlator)
{
    return start(env, tranId, data, parent, correlator);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStartPutCorr(JNIEnv *env, jobject self, jint tranId, jobject data, jbyteArray parent, jobject correlator)
{
    return start(env, tranId, data, parent, correlator);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStart(JNIEnv *env, jobject self, jint tranId, jobject data)
{
    return start(env, tranId, data, NULL, NULL);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armUpdate(JNIEnv *env, jobject self, jint handle, jobject data)
{
    arm_data1_t d;

    metrics(env, data, &d);
    return arm_update(handle, 0, &d, sizeof d);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armUpdateWithUserData(JNIEnv *env, jobject self, jint handle, jbyteArray userdata)
{
    arm_data2_t u;

    u.format = ARM_FORMAT2;
    u.len = userdata ? (*env)->GetArrayLength(env, userdata) : 0;
    if (u.len > ARM_USERDATA_MAX)
        u.len = ARM_USERDATA_MAX;
    if (userdata)
        (*env)->GetByteArrayRegion(env, userdata, 0, u.len, (jbyte *)u.bytes);
    return arm_update(handle, 0, &u, sizeof u);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStopWithData(JNIEnv *env, jobject self, jint handle, jint status, jobject data)
{
    arm_data1_t d;

    metrics(env, data, &d);
    return arm_stop(handle, status, 0, &d, sizeof d);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armStop(JNIEnv *env, jobject self, jint handle, jint status)
{
    return arm_stop(handle, status, 0, NULL, 0);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armComplete(JNIEnv *env, jobject self, jint tranId, jint status, jlong respnsecs)
{
    return arm_complete(tranId, status, respnsecs, 0, NULL, 0);
}

JNIEXPORT jint JNICALL Java_dranomex_ARMTransactionInstance_armCompleteWithUserData(JNIEnv *env, jobject self, jint tranId, jint status, jlong respnsecs, jobject data)
{
    arm_data1_t d;

    metrics(env, data, &d);
    return arm_complete(tranId, status, respnsecs, 0, &d, sizeof d);
}
