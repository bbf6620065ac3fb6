package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for React Native's DoNotStrip (under the name the codegen spec uses): keeps a member from the shrinker.
@Retention(RetentionPolicy.CLASS)
public @interface KeepForReflection {
}
