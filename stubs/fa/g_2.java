package fa;

// Stand-in for kotlin-reflect's ClassKind.
public enum g_2 { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }
