package com.facebook.react.uimanager;

import java.util.Arrays;
import java.util.List;

// Stand-in for React Native's ReactAccessibilityDelegate.Role under its shrunk name: B its entries in order.
public enum p_2 {
    NONE, BUTTON, LINK, SEARCH, IMAGE, IMAGEBUTTON, KEYBOARDKEY, TEXT, ADJUSTABLE, SUMMARY, HEADER, ALERT,
    CHECKBOX, COMBOBOX, MENU, MENUBAR, MENUITEM, PROGRESSBAR, RADIO, RADIOGROUP, SCROLLBAR, SPINBUTTON,
    SWITCH, TAB, TABLIST, TIMER, TOOLBAR, GRID, LIST;

    public static final List<p_2> B = Arrays.asList(values());
}
