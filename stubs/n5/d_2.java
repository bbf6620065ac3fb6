// Stand-in for d_2: a transport priority.
package n5;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
