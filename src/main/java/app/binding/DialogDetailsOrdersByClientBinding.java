/*
 * Binds an inflated dialog_details_orders_by_client tree to the seven view fields of
 * OrdersByClientDialogBinding, recycler_view among them, found by id and passed in the parent's
 * parameter order.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout dialog_details_orders_by_client: finds the views of OrdersByClientDialogBinding by id. */
public class DialogDetailsOrdersByClientBinding extends OrdersByClientDialogBinding {
public DialogDetailsOrdersByClientBinding(androidx.databinding.DataBindingComponent c, View root) {
super(c, root, 0
, f(root,R.id.close_button)
, f(root,R.id.card_container)
, f(root,R.id.content_layout)
, f(root,R.id.recycler_view)
, f(root,R.id.title_text)
, f(root,R.id.subtitle_text)
, f(root,R.id.message_text));
setRootTag(root);
}
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
@Override public void invalidateAll() {}
/**
 * Always false, so the framework never sees pending work to execute for this binding.
 */
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
