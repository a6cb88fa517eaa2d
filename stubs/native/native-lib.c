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
ENDPOINT(screens_PayBill, operators, "/api/operators")
ENDPOINT(screens_PayBill, payment, "/api/recharge")
ENDPOINT(screens_Profile, profile, "/api/profile")
ENDPOINT(screens_Profile, changePin, "/api/change-pin")
ENDPOINT(screens_Profile, changePassword, "/api/change-password")
ENDPOINT(screens_Profile, update, "/api/profile/update")
ENDPOINT(screens_Profile, logout, "/api/logout")
ENDPOINT(screens_LoanRecordsActivity, loans, "/api/loans")
ENDPOINT(screens_InstallmentsActivity, installments, "/api/installments")
ENDPOINT(screens_PromoActivity, promos, "/api/promos")
ENDPOINT(screens_NotificationActivity, notifications, "/api/notifications")
ENDPOINT(screens_AddBalanceActivity, gateways, "/api/gateways")
ENDPOINT(screens_ChatActivity, agents, "/api/agents")
