package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

// Stand-in for Material's BottomSheetBehavior: its drag helper, its state and setStateInternal().
public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;

    public ViewDragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
