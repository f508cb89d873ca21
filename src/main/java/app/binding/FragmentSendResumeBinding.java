/*
 * Gives fragment_send_resume callers direct references to its pending and sent sections, each with
 * a card, label, empty view and RecyclerView. It also holds the cache warning, the last-send texts
 * and the send button. All twelve references are resolved in the constructor, so both inflate
 * overloads and bind return a binding whose fields are already set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_send_resume. */
public class FragmentSendResumeBinding extends SimpleBinding {
/**
 * Fields typed as View offer only View methods without a cast; only lastSendText, the two lists
 * and sendButton carry a specific widget type.
 */
public final android.view.View cacheWarning;
public final android.view.View lastSendLabel;
public final android.widget.TextView lastSendText;
public final android.view.View pendingCard;
public final android.view.View pendingEmptyView;
public final android.view.View pendingLabel;
public final androidx.recyclerview.widget.RecyclerView pendingRecyclerView;
public final android.widget.Button sendButton;
public final android.view.View sentCard;
public final android.view.View sentEmptyView;
public final android.view.View sentLabel;
public final androidx.recyclerview.widget.RecyclerView sentRecyclerView;
public FragmentSendResumeBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
cacheWarning=v(R.id.cache_warning);
lastSendLabel=v(R.id.last_send_label);
lastSendText=v(R.id.last_send_text);
pendingCard=v(R.id.pending_card);
pendingEmptyView=v(R.id.pending_empty_view);
pendingLabel=v(R.id.pending_label);
pendingRecyclerView=v(R.id.pending_recycler_view);
sendButton=v(R.id.send_button);
sentCard=v(R.id.sent_card);
sentEmptyView=v(R.id.sent_empty_view);
sentLabel=v(R.id.sent_label);
sentRecyclerView=v(R.id.sent_recycler_view);
}
public static FragmentSendResumeBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static FragmentSendResumeBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentSendResumeBinding(null, inf(i, R.layout.fragment_send_resume, p, a));}
public static FragmentSendResumeBinding bind(View v) {return new FragmentSendResumeBinding(null, v);}
}
