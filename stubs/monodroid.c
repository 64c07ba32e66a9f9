/* Native part of the stand-in for the Xamarin.Android runtime (stubs/mono/android/Runtime.java):
 * binds a wrapper's native method to a libffi closure that boxes the call's arguments, hands them
 * to Runtime.invoke with the peer and the method's name, and unboxes the answer. */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>

typedef struct {
	ffi_cif cif;
	ffi_type *types [16];
	char kinds [16];
	int count;
	char ret;
	jclass runtime;
	jmethodID invoke;
	jstring name;
} binding;

static ffi_type *type_of (char kind)
{
	switch (kind) {
	case 'V': return &ffi_type_void;
	case 'J': return &ffi_type_sint64;
	case 'Z': return &ffi_type_uint8;
	default: return &ffi_type_pointer;
	}
}

static jobject box (JNIEnv *env, const char *type, const char *sig, jvalue value)
{
	jclass cls = (*env)->FindClass (env, type);
	return (*env)->CallStaticObjectMethodA (env, cls, (*env)->GetStaticMethodID (env, cls, "valueOf", sig), &value);
}

static void handle (ffi_cif *cif, void *ret, void **args, void *data)
{
	binding *b = data;
	JNIEnv *env = *(JNIEnv **) args [0];
	jobjectArray boxed = (*env)->NewObjectArray (env, b->count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < b->count; i++) {
		void *arg = args [i + 2];
		jobject value = *(jobject *) arg;
		if (b->kinds [i] == 'J')
			value = box (env, "java/lang/Long", "(J)Ljava/lang/Long;", (jvalue) { .j = *(jlong *) arg });
		else if (b->kinds [i] == 'Z')
			value = box (env, "java/lang/Boolean", "(Z)Ljava/lang/Boolean;", (jvalue) { .z = *(jboolean *) arg });
		(*env)->SetObjectArrayElement (env, boxed, i, value);
	}
	jobject answer = (*env)->CallStaticObjectMethod (env, b->runtime, b->invoke, *(jobject *) args [1], b->name, boxed);
	if (b->ret == 'L')
		*(jobject *) ret = answer;
	if ((b->ret != 'J' && b->ret != 'Z') || (*env)->ExceptionCheck (env))
		return;
	if (answer == NULL)
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/NullPointerException"), "no answer for a primitive return");
	else if (b->ret == 'J')
		*(jlong *) ret = (*env)->CallLongMethod (env, answer, (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Long"), "longValue", "()J"));
	else
		*(ffi_arg *) ret = (*env)->CallBooleanMethod (env, answer, (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z"));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass runtime, jclass type, jstring name, jstring signature)
{
	binding *b = calloc (1, sizeof (binding));
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	const char *p = sig + 1;
	b->types [0] = b->types [1] = &ffi_type_pointer;
	for (; *p != ')'; p++) {
		b->kinds [b->count] = *p;
		b->types [2 + b->count++] = type_of (*p);
		if (*p == 'L')
			while (*p != ';')
				p++;
	}
	b->ret = p [1];
	b->runtime = (*env)->NewGlobalRef (env, runtime);
	b->invoke = (*env)->GetStaticMethodID (env, runtime, "invoke", "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
	b->name = (*env)->NewGlobalRef (env, name);
	void *code;
	ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
	ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->count + 2, type_of (b->ret), b->types);
	ffi_prep_closure_loc (closure, &b->cif, handle, b, code);
	JNINativeMethod method = { (char *) n, (char *) sig, code };
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
}
