// Stand-in for a_2: a media load's data.
package d8;

public final class a_2 {
}
