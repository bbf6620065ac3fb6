/*
 * Reports one module, RNCAsyncStorage, with every module flag false.
 */
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import java.util.Collections;
import java.util.Map;

// Stand-in for the AsyncStorage package's generated module-info provider: it names RNCAsyncStorage.
public final class AsyncStoragePackage$$ReactModuleInfoProvider implements ReactModuleInfoProvider {
    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        return Collections.singletonMap("RNCAsyncStorage",
            new ReactModuleInfo("RNCAsyncStorage", AsyncStorageModule.class.getName(), false, false, false));
    }
}
