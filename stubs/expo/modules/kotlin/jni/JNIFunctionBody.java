// Stands in for expo-modules-core's JNIFunctionBody: the body of a synchronous function JavaScript calls.
package expo.modules.kotlin.jni;

public interface JNIFunctionBody {
    Object invoke(Object[] args) throws Exception;
}
