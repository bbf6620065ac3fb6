package billing;

// Stand-in for Play Billing's service connection: the client it belongs to.
public class ServiceCallback {
    public Object target;
}
