/*
 * A minimal binding that holds a single TextView, label, which a subclass passes in along with the
 * root; it declares no inflate method, so instances come only from a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView label;

    public ItemTextBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              @NonNull TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }
}
