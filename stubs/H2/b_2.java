package H2;

// Stand-in for the TelnoTec in-app message callbacks: p() reports an impression.
public abstract class b_2 {
    public abstract void p();
}
