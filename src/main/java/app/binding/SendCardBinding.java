/*
 * Binds a home screen send card and exposes the card, its icon and three texts, each found by id
 * once at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout view_home_send. */
public class SendCardBinding extends SimpleBinding {
public final androidx.cardview.widget.CardView card;
public final android.widget.ImageView icon;
public final android.widget.TextView lastSendText;
public final android.widget.TextView sendTitle;
public final android.widget.TextView title;
/**
 * The fields are assigned after super returns, because v searches getRoot(), which the superclass
 * constructor sets.
 */
public SendCardBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
card=v(R.id.card);
icon=v(R.id.icon);
lastSendText=v(R.id.last_send_text);
sendTitle=v(R.id.send_title);
title=v(R.id.title);
}
public static SendCardBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * When attached, the binding wraps the child just added to p.
 */
public static SendCardBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new SendCardBinding(null, inf(i, R.layout.view_home_send, p, a));}
public static SendCardBinding bind(View v) {return new SendCardBinding(null, v);}
}
