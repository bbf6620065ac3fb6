package app.react;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.telnotec.sdk.reactnative.NativeTelnoTecSpec;
import com.telnotec.sdk.reactnative.TelnoTecModule;
import com.telnotec.sdk.reactnative.fcm.TelnoTecFcmModule;
import java.util.Collections;
import java.util.Map;

// Stand-in for the TelnoTec plugin packages' module-info lambdas: kind 1 names RNTelnoTec, kind 2 TelnoTecFcm (both TurboModules).
public final class ModuleInfoFactory implements ReactModuleInfoProvider {
    private final int kind;

    public ModuleInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        String name = kind == 1 ? NativeTelnoTecSpec.NAME : TelnoTecFcmModule.NAME;
        Class<?> module = kind == 1 ? TelnoTecModule.class : TelnoTecFcmModule.class;
        return Collections.singletonMap(name, new ReactModuleInfo(name, module.getName(), false, false, false));
    }
}
