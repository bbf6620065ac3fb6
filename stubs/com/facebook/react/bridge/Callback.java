// Stand-in for React Native's Callback (host stand-in; minimal until issue 4's React Native stand-ins arrive).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
