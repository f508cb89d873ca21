/*
 * Binds a home screen update card, exposing its icon, last-update text and title, each found by id
 * once at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_update. */
public class UpdateCardBinding extends SimpleBinding {
public final android.widget.ImageView icon;
public final android.widget.TextView lastUpdateText;
public final android.widget.TextView title;
/**
 * Each lookup searches getRoot(), so it must run after super returns.
 */
public UpdateCardBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
icon=v(R.id.icon);
lastUpdateText=v(R.id.last_update_text);
title=v(R.id.title);
}
public static UpdateCardBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * If attached to p, the binding wraps the child just added rather than p.
 */
public static UpdateCardBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new UpdateCardBinding(null, inf(i, R.layout.view_home_update, p, a));}
public static UpdateCardBinding bind(View v) {return new UpdateCardBinding(null, v);}
}
