/*
 * Stand-in for the Mono runtime's native side (a host program, not served): one trampoline per
 * (name, JNI signature) that the peers register. Each boxes its arguments, calls
 * mono.android.Runtime.invoke(self, name, args) and unboxes the result. Runtime.bind registers the
 * trampoline of a name and signature as a class's native method.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jclass runtime;
static jmethodID invoke;

static jobject call(JNIEnv *env, jobject self, const char *name, jsize count, const jobject *args)
{
    jclass objectClass = (*env)->FindClass(env, "java/lang/Object");
    jobjectArray array = (*env)->NewObjectArray(env, count, objectClass, NULL);
    for (jsize i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, array, i, args[i]);
    return (*env)->CallStaticObjectMethod(env, runtime, invoke, self, (*env)->NewStringUTF(env, name), array);
}

static jobject box_int(JNIEnv *env, jint value)
{
    jclass integer = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
    return (*env)->CallStaticObjectMethod(env, integer, valueOf, value);
}

static jboolean unbox_boolean(JNIEnv *env, jobject value)
{
    if (value == NULL || (*env)->ExceptionCheck(env))
        return JNI_FALSE;
    jclass boolean = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallBooleanMethod(env, value, (*env)->GetMethodID(env, boolean, "booleanValue", "()Z"));
}

static void n_onCreate(JNIEnv *env, jobject self, jobject bundle)
{
    call(env, self, "n_onCreate", 1, &bundle);
}

static jboolean n_onCreateOptionsMenu(JNIEnv *env, jobject self, jobject menu)
{
    return unbox_boolean(env, call(env, self, "n_onCreateOptionsMenu", 1, &menu));
}

static jboolean n_onOptionsItemSelected(JNIEnv *env, jobject self, jobject item)
{
    return unbox_boolean(env, call(env, self, "n_onOptionsItemSelected", 1, &item));
}

static void n_onBackPressed(JNIEnv *env, jobject self)
{
    call(env, self, "n_onBackPressed", 0, NULL);
}

static void n_onActivityResult(JNIEnv *env, jobject self, jint requestCode, jint resultCode, jobject data)
{
    jobject args[] = { box_int(env, requestCode), box_int(env, resultCode), data };
    call(env, self, "n_onActivityResult", 3, args);
}

static jobject n_onCreateDialog(JNIEnv *env, jobject self, jobject bundle)
{
    return call(env, self, "n_onCreateDialog", 1, &bundle);
}

static jobject n_onCreateView(JNIEnv *env, jobject self, jobject inflater, jobject container, jobject bundle)
{
    jobject args[] = { inflater, container, bundle };
    return call(env, self, "n_onCreateView", 3, args);
}

static void n_onDateSet(JNIEnv *env, jobject self, jobject view, jint year, jint month, jint dayOfMonth)
{
    jobject args[] = { view, box_int(env, year), box_int(env, month), box_int(env, dayOfMonth) };
    call(env, self, "n_onDateSet", 4, args);
}

static const JNINativeMethod trampolines[] = {
    { "n_onCreate", "(Landroid/os/Bundle;)V", (void *) n_onCreate },
    { "n_onCreateOptionsMenu", "(Landroid/view/Menu;)Z", (void *) n_onCreateOptionsMenu },
    { "n_onOptionsItemSelected", "(Landroid/view/MenuItem;)Z", (void *) n_onOptionsItemSelected },
    { "n_onBackPressed", "()V", (void *) n_onBackPressed },
    { "n_onActivityResult", "(IILandroid/content/Intent;)V", (void *) n_onActivityResult },
    { "n_onCreateDialog", "(Landroid/os/Bundle;)Landroid/app/Dialog;", (void *) n_onCreateDialog },
    { "n_onCreateView", "(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;",
      (void *) n_onCreateView },
    { "n_onDateSet", "(Landroid/widget/DatePicker;III)V", (void *) n_onDateSet },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass target, jstring name, jstring signature)
{
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, cls);
        invoke = (*env)->GetStaticMethodID(env, cls, "invoke",
                "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    }
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    const JNINativeMethod *found = NULL;
    for (size_t i = 0; i < sizeof trampolines / sizeof trampolines[0]; i++)
        if (strcmp(trampolines[i].name, n) == 0 && strcmp(trampolines[i].signature, s) == 0)
            found = &trampolines[i];
    char message[512];
    snprintf(message, sizeof message, "no trampoline for %s%s", n, s);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
    if (found == NULL)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/UnsatisfiedLinkError"), message);
    else
        (*env)->RegisterNatives(env, target, found, 1);
}
