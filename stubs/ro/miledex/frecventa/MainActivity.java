package ro.miledex.frecventa;

// temporary: stands for MainActivity until issue 7 takes it up
public class MainActivity extends android.app.Activity {
}
