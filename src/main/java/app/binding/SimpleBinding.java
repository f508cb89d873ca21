/*
 * Provides the shared base for bindings whose layouts have no expressions. Subclasses call the
 * constructor, then v for each view id, and use inf to inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;

/** Base of the compact bindings: views found by id once, no binding expressions. */
public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object component, View root) {
        // Zero observed local fields, so no field change can occur.
        super(component, root, 0);
        // Tags the root with this binding.
        setRootTag(root);
    }
    @SuppressWarnings("unchecked")
    protected <T extends View> T v(int id) {
        // Returns null when the id is absent; the unchecked cast lets a wrong type fail where the
        // result is assigned.
        return (T) getRoot().findViewById(id);
    }
    protected static View inf(LayoutInflater i, int layout, ViewGroup parent, boolean attach) {
        View v = i.inflate(layout, parent, attach);
        // When attaching, LayoutInflater.inflate returns the parent, so the last child, the one
        // just added, becomes the root.
        return parent != null && attach ? parent.getChildAt(parent.getChildCount() - 1) : v;
    }
    @Override public void invalidateAll() {}
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() {}
    @Override protected boolean onFieldChange(int id, Object o, int f) { return false; }
}
