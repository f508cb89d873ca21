/*
 * Exposes the message text, progress text, ProgressBar and RecyclerView of layout fragment_update,
 * each filled from v by id in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout fragment_update. */
public class FragmentUpdateBinding extends SimpleBinding {
public final android.widget.TextView messageText;
public final android.widget.TextView progressText;
public final android.widget.ProgressBar progressView;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public FragmentUpdateBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
messageText=v(R.id.message_text);
progressText=v(R.id.progress_text);
progressView=v(R.id.progress_view);
recyclerView=v(R.id.recycler_view);
}
public static FragmentUpdateBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Builds the view tree through inf from layout fragment_update with the given parent and attach
 * flag, then finds the four views in it through the constructor.
 */
public static FragmentUpdateBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new FragmentUpdateBinding(null, inf(i, R.layout.fragment_update, p, a));}
public static FragmentUpdateBinding bind(View v) {return new FragmentUpdateBinding(null, v);}
}
