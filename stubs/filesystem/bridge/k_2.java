package filesystem.bridge;

// Stand-in for expo-file-system's cancelled picker result.
public class k_2 extends m_2 {
    public static final k_2 a = new k_2();
}
