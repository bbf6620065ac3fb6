package nativemodules;

// Stand-in for the context a native module wrapper is made with.
public class ModuleContext {
}
