package app.notification;

// Stand-in for React Native's font-weight parser under a shrunk name: x gives 700 for "bold", 400 for
// "normal", the number for "100".."900", and -1 for anything else.
public final class D_2 {
    public static int x(String weight) {
        if (weight == null) {
            return -1;
        }
        switch (weight) {
            case "bold":
                return 700;
            case "normal":
                return 400;
            default:
                if (weight.length() == 3 && weight.endsWith("00") && weight.charAt(0) >= '1' && weight.charAt(0) <= '9') {
                    return (weight.charAt(0) - '0') * 100;
                }
                return -1;
        }
    }
}
