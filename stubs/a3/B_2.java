// Stand-in for B_2: the argument type that picks a push-SDK constructor.
package a3;

public final class B_2 {
}
