/*
 * Exposes a progress bar and five text views of a progress-summary layout as final fields, read
 * once in the constructor through v. It holds no view model and is created through inflate or bind
 * with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout progress_summary. */
public class ProgressSummaryBinding extends SimpleBinding {
public final android.widget.TextView dailyAverageText;
public final android.widget.TextView daysRemainingText;
public final android.widget.ProgressBar progressBar;
public final android.widget.TextView progressText;
public final android.widget.TextView targetText;
public final android.widget.TextView titleText;
public ProgressSummaryBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
dailyAverageText=v(R.id.daily_average_text);
daysRemainingText=v(R.id.days_remaining_text);
// ProgressBar.setProgress takes an int clamped to the bar's range, which has a max of 100 by
// default, so a ratio such as 0.42 must first be scaled to 42.
progressBar=v(R.id.progress_bar);
progressText=v(R.id.progress_text);
targetText=v(R.id.target_text);
titleText=v(R.id.title_text);
}
public static ProgressSummaryBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static ProgressSummaryBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new ProgressSummaryBinding(null, inf(i, R.layout.progress_summary, p, a));}
public static ProgressSummaryBinding bind(View v) {return new ProgressSummaryBinding(null, v);}
}
