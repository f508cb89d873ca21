/*
 * Binds the seven views of the activity_camera_fixed layout for ActivityCameraFixedBinding. It
 * looks each one up by id under the root, passes them to the parent constructor in order, and tags
 * the root.
 */
package app.binding;

import android.view.View;
import com.fenmelor.axum2.R;
/** Binding of layout activity_camera_fixed: finds the views of ActivityCameraFixedBinding by id. */
public class ActivityCameraFixedBinding2 extends ActivityCameraFixedBinding {
public ActivityCameraFixedBinding2(androidx.databinding.DataBindingComponent c, View root) {
// The 0 is the count of observed local fields. No fields are watched, which is why onFieldChange
// below always returns false.
super(c, root, 0
, f(root,R.id.button_primary)
, f(root,R.id.image_preview)
, f(root,R.id.button_secondary)
, f(root,R.id.layout_root)
, f(root,R.id.progress_bar)
, f(root,R.id.text_title)
, f(root,R.id.progress_layout));
// Tags the root with this binding, so the binding can be found again later from the view.
setRootTag(root);
}
/**
 * The cast is unchecked. T is inferred from the parent's parameter, so a view of the wrong type
 * throws ClassCastException during construction.
 */
@SuppressWarnings("unchecked") private static <T extends View> T f(View r,int id){return (T) r.findViewById(id);}
/**
 * The layout has no variables or expressions, so these overrides do nothing and never report
 * pending work.
 */
@Override public void invalidateAll() {}
@Override public boolean hasPendingBindings() {return false;}
@Override protected void executeBindings() {}
@Override protected boolean onFieldChange(int i, Object o, int f) {return false;}
}
