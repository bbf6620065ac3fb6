package app.registry;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Map;

// Stand-in for a package's module-info provider lambda (kind 0): hands out the map it was built with.
public final class ModuleInfoMap implements ReactModuleInfoProvider {
    private final Map<String, ReactModuleInfo> infos;

    public ModuleInfoMap(Map infos, int kind) {
        this.infos = infos;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return infos;
    }
}
