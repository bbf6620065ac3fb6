package app.notification;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the push SDK's notification model: P its title, O its buttons.
public class U_2 {
    public String P;
    public final List<t7.u_2> O = new ArrayList<>();
}
