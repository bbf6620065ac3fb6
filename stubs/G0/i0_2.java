// Stand-in for i0_2: the media source list's forwarding event listener (z = its owner, whose i is the event listener).
package G0;

public final class i0_2 {
    public final Owner z;

    public i0_2(Object eventListener) {
        this.z = new Owner(eventListener);
    }

    public static final class Owner {
        public final Object i;

        Owner(Object eventListener) {
            this.i = eventListener;
        }
    }
}
