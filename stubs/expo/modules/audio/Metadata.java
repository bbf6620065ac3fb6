package expo.modules.audio;

// Stand-in for expo-audio's Metadata (only its type is used here).
public class Metadata {
}
