package l;

// Stand-in for appcompat's MenuBuilder (a Menu).
public abstract class l_2 implements android.view.Menu {
}
