// Stand-in for m_2: a Kotlin boolean reference (y = its element).
package P9;

public final class m_2 {
    public boolean y;
}
