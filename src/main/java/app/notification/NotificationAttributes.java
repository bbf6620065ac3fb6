/*
 * Two static arrays; final fixes the references, not their elements.
 */
package app.notification;

/**
 * Attribute resource id arrays.
 */
public abstract class NotificationAttributes {
    public static final int[] singleAttr = new int[]{2130969196};
    public static final int[] pairAttrs = new int[]{2130969484, 2130969490};
}
