package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

// Stand-in for Material's BottomSheetBehavior: its drag helper O, state N and setStateInternal C().
public class BottomSheetBehavior {
    public ViewDragHelper O;
    public int N;

    public void C(int state) {
        N = state;
    }
}
