// Stand-in for React Native's host inspector target: the frames it was given.
package com.facebook.react.runtime;

import java.util.ArrayList;
import java.util.List;

public final class ReactHostInspectorTarget {
    public final List<Object> frames = new ArrayList<>();
}
