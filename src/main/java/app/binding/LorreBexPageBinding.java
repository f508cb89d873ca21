/*
 * Holds the RelativeLayout root and the volume RecyclerView of the
 * fragment_avance_volumen_item_page layout, giving callers typed access to the list without an id
 * lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;

public abstract class LorreBexPageBinding extends ViewDataBinding {

  // views
  public final RelativeLayout layoutRoot;

  public final RecyclerView recyclerViewVolumen;

  public LorreBexPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutRoot, RecyclerView recyclerViewVolumen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerViewVolumen = recyclerViewVolumen;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload.
   */
  public static LorreBexPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component and inflates R.layout.fragment_avance_volumen_item_page through
   * inflateInternal, which hands back the binding already typed.
   */
  @Deprecated
  public static LorreBexPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LorreBexPageBinding>inflateInternal(inflater, R.layout.fragment_avance_volumen_item_page, root, attachToRoot, component);
  }
}
