/*
 * Offers the dialog_download_images layout as a binding with two view fields, a cancel button and
 * a progress text, each assigned from v in the constructor using its layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_download_images. */
public class DialogDownloadImagesBinding extends SimpleBinding {
public final android.widget.Button btnCancel;
public final android.widget.TextView tvProgress;
public DialogDownloadImagesBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root);
btnCancel=v(R.id.btn_cancel);
tvProgress=v(R.id.tv_progress);
}
public static DialogDownloadImagesBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
/**
 * Inflates dialog_download_images into p, attaching only when a is true; the component passed on
 * is null.
 */
public static DialogDownloadImagesBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new DialogDownloadImagesBinding(null, inf(i, R.layout.dialog_download_images, p, a));}
public static DialogDownloadImagesBinding bind(View v) {return new DialogDownloadImagesBinding(null, v);}
}
