package f3;

// Stand-in for a shrunk holder whose z is a Play Billing internal.
public class c_2 {
    public Object z;
}
