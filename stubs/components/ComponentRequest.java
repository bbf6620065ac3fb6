package components;

// Stand-in for a request for a component of a type, with an optional provider that may resolve it.
public class ComponentRequest {
    public interface Provider {
        Object resolve(Class<?> componentType);
    }

    public final Class<?> componentType;
    public final Provider provider;

    public ComponentRequest(Class<?> componentType, Provider provider) {
        this.componentType = componentType;
        this.provider = provider;
    }
}
