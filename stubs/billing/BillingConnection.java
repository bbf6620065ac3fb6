package billing;

// Stand-in for the outer object of a Kotlin library's background-thread lambda (SwitchTask op 25).
public class BillingConnection {
}
