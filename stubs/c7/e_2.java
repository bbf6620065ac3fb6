package c7;

import java.util.Locale;

// Stand-in for React Native's AccessibilityRole under a shrunk name: x(value) the role a string names.
public final class e_2 {
    public final String role;

    private e_2(String role) {
        this.role = role;
    }

    public static e_2 x(String value) {
        return new e_2(value == null ? "none" : value.toLowerCase(Locale.ROOT));
    }
}
