package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

// Stand-in for appcompat's SearchView: its text field's show-IME-when-focused flag D.
public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean D;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
