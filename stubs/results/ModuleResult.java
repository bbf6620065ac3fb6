package results;

// Stand-in for a module call's result value.
public class ModuleResult {
}
