/*
 * Binds the barcode_capture layout without exposing any child views; the binding only holds the
 * root, created through inflate or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.fenmelor.axum2.R;
/** Binding of layout barcode_capture. */
public class BarcodeCaptureBinding extends SimpleBinding {
public BarcodeCaptureBinding(androidx.databinding.DataBindingComponent c, View root) {
// There are no fields to look up, so nothing follows the super call.
super(c, root);
}
public static BarcodeCaptureBinding inflate(LayoutInflater i) {return inflate(i, null, false);}
public static BarcodeCaptureBinding inflate(LayoutInflater i, ViewGroup p, boolean a) {return new BarcodeCaptureBinding(null, inf(i, R.layout.barcode_capture, p, a));}
/**
 * Wraps any view, since no ids are looked up.
 */
public static BarcodeCaptureBinding bind(View v) {return new BarcodeCaptureBinding(null, v);}
}
