package events;

// Stand-in for Expo's legacy EventEmitter service, looked up in an app context's registries.
public interface EventEmitterRegistry {
}
