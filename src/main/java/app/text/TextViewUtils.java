/*
 * Sets a TextView's text only when the new value would change what it shows. Plain text is
 * compared character by character, ignoring spans, while Spanned values are compared with equals.
 */
package app.text;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewUtils {

    public static boolean areContentsDifferent(CharSequence previous, CharSequence next) {
        // Exactly one null counts as different, and two nulls count as equal.
        if ((previous == null) != (next == null)) {
            return true;
        }
        if (previous == null) {
            return false;
        }
        int length = previous.length();
        if (length != next.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (previous.charAt(i) != next.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void setTextIfChanged(TextView view, CharSequence value) {
        CharSequence current = view.getText();
        // A null value over empty current text is skipped, as is the same object.
        if (value != current && (value != null || current.length() != 0)) {
            if (value instanceof Spanned) {
                // For Spanned values, equals also compares spans, so a markup-only change is still
                // applied.
                if (value.equals(current)) {
                    return;
                }
            } else if (!areContentsDifferent(value, current)) {
                return;
            }
            view.setText(value);
        }
    }
}
