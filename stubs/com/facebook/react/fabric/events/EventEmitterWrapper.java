package com.facebook.react.fabric.events;

// Stand-in for React Native's EventEmitterWrapper (only its type is used here).
public class EventEmitterWrapper {
}
