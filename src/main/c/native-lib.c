/* native-lib: 返回解密广告位 id 用的密钥（InstallerActivity 与 TTAdManagerHolder 调用）。 */
#include <jni.h>

#define AD_KEY "universaltoolbox"
#define AD_KEY_OPPO "universaltoolbox-oppo"

JNIEXPORT jstring JNICALL
Java_com_dornera_universaltoolbox_activity_InstallerActivity_stringFromJNI(JNIEnv *env, jobject thiz, jobject context) {
    return (*env)->NewStringUTF(env, AD_KEY);
}

JNIEXPORT jstring JNICALL
Java_com_dornera_universaltoolbox_activity_InstallerActivity_stringFromJNIOppo(JNIEnv *env, jobject thiz, jobject context) {
    return (*env)->NewStringUTF(env, AD_KEY_OPPO);
}

JNIEXPORT jstring JNICALL
Java_com_dornera_universaltoolbox_config_TTAdManagerHolder_stringFromJNI(JNIEnv *env, jclass clazz, jobject context) {
    return (*env)->NewStringUTF(env, AD_KEY);
}
