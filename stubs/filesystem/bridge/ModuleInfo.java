package filesystem.bridge;

// Stand-in for a module's info whose value is made on first use: lazyValue.
public class ModuleInfo {
    public final Object lazyValue;

    public ModuleInfo(Object lazyValue) {
        this.lazyValue = lazyValue;
    }
}
