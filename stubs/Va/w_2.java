package Va;

import java.util.List;

// Stand-in for kotlin-reflect's KotlinType: annotations, arguments (Y), nullability (j0), constructor (d0).
public abstract class w_2 {
    public abstract List<Object> getAnnotations();

    public abstract List<O_2> Y();

    public abstract boolean j0();

    public abstract L_2 d0();
}
