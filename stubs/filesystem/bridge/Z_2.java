package filesystem.bridge;

// Stand-in for expo-file-system's picker type.
public enum Z_2 {
    FILE, DIRECTORY
}
