package components;

import app.logging.PendingCallback;
import inject.ValueProvider;

// Stand-in for Firebase's OptionalProvider: a provider that is set once (pending starts as a do-nothing callback).
public class SingleAssignProvider {
    public static final ValueProvider EMPTY = () -> null;
    public ValueProvider delegate = EMPTY;
    public PendingCallback pending = provider -> { };
}
