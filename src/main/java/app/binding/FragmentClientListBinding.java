/*
 * Holds the views of the fragment_client_list layout, including two bindings of included layouts
 * and a ZallaNiaView, plus a ClientsListViewModel slot. It inflates the layout through data
 * binding. setViewModel is abstract, so the concrete binding decides how the model reaches the
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.clientlist.ClientsListViewModel;
import com.fenmelor.pic.clientlist.zallaNiaView.ZallaNiaView;

public abstract class FragmentClientListBinding extends androidx.databinding.ViewDataBinding {
   /**
    * filterHeader and searchBar are bindings of included layouts, so their inner views are reached
    * through those objects rather than through fields here.
    */
   public final ClientFilterHeaderBinding filterHeader;

   public final ZallaNiaBarBinding searchBar;

   public final ListView listView;

   public final ConstraintLayout rootLayout;

   public final TextView emptyText;

   public final ZallaNiaView zallaNiaView;

    public ClientsListViewModel viewModel;

    public FragmentClientListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClientFilterHeaderBinding filterHeader, ZallaNiaBarBinding searchBar, ListView listView
        , ConstraintLayout rootLayout, TextView emptyText, ZallaNiaView zallaNiaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterHeader = filterHeader;
        this.searchBar = searchBar;
        this.listView = listView;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.zallaNiaView = zallaNiaView;
    }

    /**
     * This class never assigns the viewModel field itself. Whatever the implementation stores is
     * what the public field exposes.
     */
    public abstract void setViewModel(ClientsListViewModel viewModel);


    public static FragmentClientListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClientListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ((FragmentClientListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_client_list, root, attachToRoot, component));
    }

}
