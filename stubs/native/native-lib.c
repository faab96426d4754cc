/*
 * Stand-in for the app's native string library native-lib, which the Firebase class loads for its
 * ad unit ids and endpoints. The real strings are not rebuilt: every method returns an empty
 * string, so that the code around them runs. The build compiles this file with gcc.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

#define EMPTY_STRING(name) \
    JNIEXPORT jstring JNICALL Java_com_talrefen_adblockplusvpn_activity_Firebase_##name(JNIEnv *env, jobject self) { \
        return empty(env); \
    }

EMPTY_STRING(apiHTTP)
EMPTY_STRING(apiSSL)
EMPTY_STRING(native_1)
EMPTY_STRING(interstitial)
EMPTY_STRING(banner)
EMPTY_STRING(openads)
