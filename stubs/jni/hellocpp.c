/* Stand-in for the game's native library (C++ on cocos2d-x): only the function Java calls. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_talralin_tania_HelloCpp_nativeAlertDialogCallback(JNIEnv *env, jclass cls, jboolean ok) {
    fprintf(stderr, "nativeAlertDialogCallback %s\n", ok ? "true" : "false");
}
