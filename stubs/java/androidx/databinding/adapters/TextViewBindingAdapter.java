// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data binding adapters, not served here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Leaves equal text alone, so typing is not disturbed by the rebind it causes. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Spans are ignored here, unlike the library, so changed spans on equal text are not
        // applied.
        if (text == oldText || (text == null && oldText.length() == 0) || TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
