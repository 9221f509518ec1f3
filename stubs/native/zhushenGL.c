/*
 * Stand-in for libzhushenGL, the native renderer that com.evvevia.gl.GLNativeDraw loads
 * (System.loadLibrary("zhushenGL")); the real library is not available. It exports the one JNI
 * entry point, GLNativeDraw.draw, as a no-op: it draws nothing. It only lets GLFrame.commit run
 * (for example under Robolectric). Plain C, built into target/native/libzhushenGL.so:
 *   gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *       -o target/native/libzhushenGL.so stubs/native/zhushenGL.c
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_evvevia_gl_GLNativeDraw_draw(JNIEnv *env, jclass cls,
		jintArray info, jint drawIndex, jintArray flag, jfloatArray vertex,
		jfloatArray texCoord, jfloatArray color) {
}
