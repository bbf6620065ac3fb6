package ca;

import Va.L_2;

// Stand-in for kotlin-reflect's FAKE_CONTINUATION_CLASS_DESCRIPTOR holder: a the descriptor, y() its type constructor.
public final class q_2 {
    public static final q_2 a = new q_2();
    private final BuiltInClass continuation = new BuiltInClass("kotlin.coroutines", "Continuation");

    public L_2 y() {
        return continuation;
    }
}
