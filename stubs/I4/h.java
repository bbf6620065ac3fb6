package I4;

// Stand-in for React Native's EventDispatcherProvider under its shrunk name.
public interface h {
}
