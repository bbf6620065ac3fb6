// Stands in for expo-modules-core's JNIAsyncFunctionBody: the body of an async function JavaScript calls, settling a promise.
package expo.modules.kotlin.jni;

public interface JNIAsyncFunctionBody {
    void invoke(Object[] args, PromiseImpl promise);
}
