/*
 * Adapts React Native's BaseReactPackage so one class, chosen by an int type, can register one of
 * several native modules with the bridge. For a given type, getModule creates a module only when
 * the requested name matches the single name that type serves, and getReactModuleInfoProvider
 * supplies that module's metadata. createViewManagers adds view managers only for the safe-area
 * type. The three switches do not branch alike: view managers treat only 3 as safe-area, while
 * getModule and the info provider send 3 and every other unlisted value to their default branch.
 */
package app.solsara;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;
import com.th3rdwave.safeareacontext.SafeAreaContextModule;
import com.th3rdwave.safeareacontext.SafeAreaProviderManager;
import com.th3rdwave.safeareacontext.SafeAreaViewManager;
import com.telnotec.sdk.reactnative.TelnoTecModule;
import com.telnotec.sdk.reactnative.fcm.TelnoTecFcmModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.react.ModuleInfoFactory;
import com.facebook.react.BaseReactPackage;

import com.facebook.react.module.model.ReactModuleInfoProvider;

import app.registry.ModuleInfoMap;

import app.providers.EmptyModuleInfoProvider;

import com.facebook.react.module.annotations.ReactModule;

/**
 * One class stands for four packages, chosen by type: 0 RNTelnoTec, 1 TelnoTecFcm, 2
 * RNCAsyncStorage, and any other value RNCSafeAreaContext.
 */
public final class TelnoTecReactPackage extends BaseReactPackage {

    // Selects which bundled package this instance stands for.
    public final int type;

    public TelnoTecReactPackage(int type) {
        this.type = type;
    }

    @Override
    public List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Type 2 gives no view managers, type 3 the safe-area provider and view managers, and
        // every other type, including 0 and 1, whatever BaseReactPackage returns.
        switch (this.type) {
            case 2:
                return Collections.emptyList();
            case 3:
                Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
                return CollectionsKt.listOf(new ViewManager[]{new SafeAreaProviderManager(), new SafeAreaViewManager()});
            default:
                return super.createViewManagers(reactApplicationContext);
        }
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Each case creates a new module only for its exact, case-sensitive name; for example,
        // type 1 asked for the AsyncStorage name returns null.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
                if (str.equals("RNTelnoTec")) {
                    return new TelnoTecModule(reactApplicationContext);
                }
                return null;
            case 1:
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
                if (str.equals("TelnoTecFcm")) {
                    return new TelnoTecFcmModule(reactApplicationContext);
                }
                return null;
            case 2:
                // getClass() throws NullPointerException on a null name; unlike the other cases,
                // the context is passed on unchecked.
                str.getClass();
                return !str.equals("RNCAsyncStorage") ? null : new AsyncStorageModule(reactApplicationContext);
            default:
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
                if (str.equals("RNCSafeAreaContext")) {
                    return new SafeAreaContextModule(reactApplicationContext);
                }
                return null;
        }
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        switch (this.type) {
            case 0:
                // Types 0 and 1 get the same ModuleInfoFactory class, told apart only by the
                // number passed in.
                return new ModuleInfoFactory(1);
            case 1:
                return new ModuleInfoFactory(2);
            case 2:
                ReactModuleInfoProvider moduleInfoProvider;
                try {
                    // Loads the generated provider class by name through reflection, so this
                    // compiles even when that class is absent.
                    moduleInfoProvider = (ReactModuleInfoProvider) Class.forName("com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider").newInstance();
                } catch (ClassNotFoundException e) {
                    // A missing generated class yields an empty provider, while a class that
                    // exists but cannot be built fails with a RuntimeException.
                    moduleInfoProvider = new EmptyModuleInfoProvider();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("No ReactModuleInfoProvider for com.reactnativecommunity.asyncstorage.AsyncStoragePackage$$ReactModuleInfoProvider", e);
                }
                return moduleInfoProvider;
            default:
                Class[] moduleClasses = {SafeAreaContextModule.class};
                HashMap map = new HashMap();
                // Classes without a @ReactModule annotation are skipped, which would leave the map
                // empty; each entry is keyed by the annotation's name.
                for (Class moduleClass : moduleClasses) {
                    ReactModule reactModuleAnnotation = (ReactModule) moduleClass.getAnnotation(ReactModule.class);
                    if (reactModuleAnnotation != null) {
                        String moduleName = reactModuleAnnotation.name();
                        String infoName = reactModuleAnnotation.name();
                        String className = moduleClass.getName();
                        boolean needsEagerInit = reactModuleAnnotation.needsEagerInit();
                        reactModuleAnnotation.isCxxModule();
                        map.put(moduleName, new ReactModuleInfo(infoName, className, true, needsEagerInit, true));
                    }
                }
                return new ModuleInfoMap(map, 0);
        }
    }
}
