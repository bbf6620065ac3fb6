// Stand-in for RxJava's Function.
package functions;

public interface Function {
    Object apply(Object value) throws Exception;
}
