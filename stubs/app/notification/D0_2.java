package app.notification;

import android.app.AlertDialog;
import android.content.Context;
import java.util.List;

// Stand-in for the push SDK's dialog builder: a the context, b the notification, c the dialog
// builder, h the app's icon; a() puts the notification's buttons on the builder (first, second,
// third as positive, negative, neutral), b() shows the dialog.
public class D0_2 {
    public final Context a;
    public final U_2 b;
    public final AlertDialog.Builder c;
    public final int h;
    private final d8.a_2 listener;
    private AlertDialog shown;

    public D0_2(Context context, U_2 notification, d8.a_2 listener) {
        this.a = context;
        this.b = notification;
        this.c = new AlertDialog.Builder(context);
        this.h = context.getApplicationInfo().icon;
        this.listener = listener;
    }

    public void a() {
        List<t7.u_2> buttons = b.O;
        if (buttons.size() > 0) {
            c.setPositiveButton(buttons.get(0).a, null);
        }
        if (buttons.size() > 1) {
            c.setNegativeButton(buttons.get(1).a, null);
        }
        if (buttons.size() > 2) {
            c.setNeutralButton(buttons.get(2).a, null);
        }
    }

    public void b() {
        shown = c.create();
        shown.show();
    }

    public void dismiss() {
        if (shown != null) {
            shown.dismiss();
        }
    }
}
