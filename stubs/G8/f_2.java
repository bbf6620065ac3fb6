package G8;

// Stand-in for the measurement base class whose y is the main service.
public class f_2 {
    public Object y;
}
