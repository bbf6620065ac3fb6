package nativemodules;

// Stand-in for a native module wrapper over its module context.
public class NativeModuleWrapper {
    public final ModuleContext context;

    public NativeModuleWrapper(ModuleContext context) {
        this.context = context;
    }
}
