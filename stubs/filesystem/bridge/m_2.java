package filesystem.bridge;

// Stand-in for expo-file-system's picker result.
public class m_2 {
}
