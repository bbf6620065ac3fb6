package app.logging;

import android.view.View;
import app.tasks.TaskRunnable;

// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: posts the settle step while the sheet moves.
public class SettleTracker {
    public boolean runnablePosted;
    public Object behavior;
    public int targetState;
    public View view;

    public void settleToState(int state) {
        targetState = state;
        if (!runnablePosted) {
            view.postOnAnimation(new TaskRunnable(2, this));
            runnablePosted = true;
        }
    }
}
