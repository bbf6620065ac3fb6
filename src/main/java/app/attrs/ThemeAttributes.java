/*
 * Holds one shared array of attribute ids: two framework size attributes followed by app-defined
 * ones.
 */
package app.attrs;

public abstract class ThemeAttributes {
    public static final int[] attrIds = {android.R.attr.minWidth, android.R.attr.minHeight, 2130968761, 2130968762, 2130968763, 2130968765, 2130968766, 2130968767, 2130968955, 2130968956, 2130968958, 2130968959, 2130968961};
}
