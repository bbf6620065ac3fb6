package t7;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the push SDK's notification button: a its label, b its actions.
public class u_2 {
    public String a;
    public final List<a_2> b = new ArrayList<>();
}
