/*
 * Stand-in for the app's native-lib: each function returns "-:-:<path>", whose first two parts
 * Base.decode turns into the server address and whose third is the endpoint's path.
 */
#include <jni.h>

#define ENDPOINT(cls, name, path) \
    JNIEXPORT jstring JNICALL Java_com_garnevex_topup_##cls##_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, "-:-:" path); \
    }

ENDPOINT(fragments_HomeFragment, data, "/api/home")
ENDPOINT(auth_LoginActivity, login, "/api/login")
ENDPOINT(screens_History, histories, "/api/history")
