package components;

import java.util.concurrent.ConcurrentHashMap;

// Stand-in for the default component registry: resolve gives one instance per type, made by its no-argument constructor.
public final class DefaultComponentRegistry {
    private static final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static Object resolve(Class<?> componentType) {
        return components.computeIfAbsent(componentType, type -> {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No default component for " + type, e);
            }
        });
    }
}
