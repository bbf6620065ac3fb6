package L6;

import java.util.AbstractList;

// Stand-in for Guava's Ints.IntArrayAsList: y the array, z the start, A the end.
public final class b_2 extends AbstractList<Integer> {
    public final int[] y;
    public final int z;
    public final int A;

    public b_2(int start, int end, int[] array) {
        this.y = array;
        this.z = start;
        this.A = end;
    }

    @Override
    public Integer get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, size());
        return y[z + index];
    }

    @Override
    public int size() {
        return A - z;
    }
}
