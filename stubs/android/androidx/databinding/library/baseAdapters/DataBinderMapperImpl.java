// Stand-in for the mapper of the data binding adapters library
// (androidx.databinding:databinding-adapters, not served by any registry). That library's layouts are
// none of the project's, so this mapper binds nothing. app.databinding.LayoutBinderMapper lists it in
// collectDependencies (its import names it dependencies.DependencyBinderMapper).
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
