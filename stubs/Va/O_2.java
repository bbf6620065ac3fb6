package Va;

// Stand-in for kotlin-reflect's TypeProjection: a() the variance, b() the type.
public class O_2 {
    private final Z_2 variance;
    private final w_2 type;

    public O_2(Z_2 variance, w_2 type) {
        this.variance = variance;
        this.type = type;
    }

    public Z_2 a() { return variance; }

    public w_2 b() { return type; }
}
