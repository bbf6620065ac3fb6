package app.providers;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Collections;
import java.util.Map;

// Stand-in for React Native's empty module-info provider: a package that names no module.
public final class EmptyModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return Collections.emptyMap();
    }
}
