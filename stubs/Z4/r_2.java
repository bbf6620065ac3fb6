package Z4;

// Stand-in for React Native's TextTransform under a shrunk name.
public enum r_2 { NONE, UPPERCASE, LOWERCASE, CAPITALIZE }
