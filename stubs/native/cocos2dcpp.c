/*
 * Stand-in for the native game "cocos2dcpp" (cocos2d-x C++), which can't be had here: each native
 * method of GameActivity logs its call and arguments through android.util.Log, tag cocos2d-x,
 * e.g. "onResultDialog(7, true)".
 */
#include <jni.h>
#include <stdio.h>

#define NATIVE(name) JNIEXPORT void JNICALL Java_jp_peltenix_cmm_GameActivity_##name
#define BOOL(b) ((b) ? "true" : "false")

static void logCall(JNIEnv *env, const char *call) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2d-x"), (*env)->NewStringUTF(env, call));
}

NATIVE(addRewardPoints)(JNIEnv *env, jobject self, jboolean result, jint ptnum) {
	char call[64];
	snprintf(call, sizeof call, "addRewardPoints(%s, %d)", BOOL(result), (int) ptnum);
	logCall(env, call);
}

NATIVE(onResultDialog)(JNIEnv *env, jobject self, jint nTag, jboolean choiceFlag) {
	char call[64];
	snprintf(call, sizeof call, "onResultDialog(%d, %s)", (int) nTag, BOOL(choiceFlag));
	logCall(env, call);
}

NATIVE(onResultVideoAds)(JNIEnv *env, jobject self, jboolean result) {
	char call[64];
	snprintf(call, sizeof call, "onResultVideoAds(%s)", BOOL(result));
	logCall(env, call);
}

NATIVE(onPostSnsClose)(JNIEnv *env, jobject self) {
	logCall(env, "onPostSnsClose()");
}

NATIVE(onShowVideoAds)(JNIEnv *env, jobject self) {
	logCall(env, "onShowVideoAds()");
}

NATIVE(onCloseVideoAds)(JNIEnv *env, jobject self) {
	logCall(env, "onCloseVideoAds()");
}

NATIVE(onCloseAdsInterstitial)(JNIEnv *env, jobject self) {
	logCall(env, "onCloseAdsInterstitial()");
}

NATIVE(submitRankData)(JNIEnv *env, jobject self) {
	logCall(env, "submitRankData()");
}
