package f3;

// Stand-in for a shrunk lambda group: z the value it holds (a Play Billing internal for the billing
// pieces); kind 21 is the push SDK web view's state listener, whose onClose dismisses the dialog in z.
public class c_2 {
    public final int kind;
    public Object z;

    public c_2(int kind, Object z) {
        this.kind = kind;
        this.z = z;
    }

    public void onClose() {
        if (kind == 21) {
            ((app.notification.D0_2) z).dismiss();
        }
    }
}
