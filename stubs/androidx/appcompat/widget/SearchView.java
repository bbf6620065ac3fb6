package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

// Stand-in for appcompat's SearchView: its text field's flag that the soft keyboard is still to be shown.
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean hasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
