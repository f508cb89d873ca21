/*
 * Binds a menu layout rooted at a LinearLayout that holds a toolbar and many buttons, labels and
 * panels. VIEWS_BY_ID gives each view id a slot from 1 to 49, and mapBindings fills a 50-slot
 * array from the inflated tree with the root in slot 0. The three-argument constructor then casts
 * the slots to widget types for the base class. The overridden methods share only mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it, each under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class MainMenuBinding extends MainMenuBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    public final LinearLayout rootLayout;
    /**
     * Starts at -1, already non-zero, so a pass counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Runs once at class initialization, after VIEWS_BY_ID has been created, so the table is
        // complete before any constructor passes it to mapBindings.
        VIEWS_BY_ID.put(R.id.toolbar, 1);
        VIEWS_BY_ID.put(R.id.layPanel, 2);
        VIEWS_BY_ID.put(R.id.layGPS, 3);
        VIEWS_BY_ID.put(R.id.btnGPS, 4);
        VIEWS_BY_ID.put(R.id.l_menuop_historicos, 5);
        VIEWS_BY_ID.put(R.id.tv_menuop_historicos, 6);
        VIEWS_BY_ID.put(R.id.btnClientes, 7);
        VIEWS_BY_ID.put(R.id.layClientes, 8);
        VIEWS_BY_ID.put(R.id.ImageView03, 9);
        VIEWS_BY_ID.put(R.id.tv_menuop_pedidos, 10);
        VIEWS_BY_ID.put(R.id.espacioBlancoClientes, 11);
        VIEWS_BY_ID.put(R.id.lblCantPedidos, 12);
        VIEWS_BY_ID.put(R.id.btnArticulos, 13);
        VIEWS_BY_ID.put(R.id.layArticulos, 14);
        VIEWS_BY_ID.put(R.id.ImageView11, 15);
        VIEWS_BY_ID.put(R.id.TextView22, 16);
        VIEWS_BY_ID.put(R.id.espacioBlancoArt, 17);
        VIEWS_BY_ID.put(R.id.lblCantArticulos, 18);
        VIEWS_BY_ID.put(R.id.layPreDevNoComp, 19);
        VIEWS_BY_ID.put(R.id.btnActualizar, 20);
        VIEWS_BY_ID.put(R.id.LinearLayout06, 21);
        VIEWS_BY_ID.put(R.id.imgActualizar, 22);
        VIEWS_BY_ID.put(R.id.lblActualizar, 23);
        VIEWS_BY_ID.put(R.id.lblUltAct, 24);
        VIEWS_BY_ID.put(R.id.lblCantActualizar, 25);
        VIEWS_BY_ID.put(R.id.btnEnviar, 26);
        VIEWS_BY_ID.put(R.id.LinearLayout03, 27);
        VIEWS_BY_ID.put(R.id.imgEnviar, 28);
        VIEWS_BY_ID.put(R.id.lblEnviar, 29);
        VIEWS_BY_ID.put(R.id.lblUltimoEnvio, 30);
        VIEWS_BY_ID.put(R.id.lblCantPedidosSinEnviar, 31);
        VIEWS_BY_ID.put(R.id.LinearLayout05, 32);
        VIEWS_BY_ID.put(R.id.btnGestionVentas, 33);
        VIEWS_BY_ID.put(R.id.LinearLayout02, 34);
        VIEWS_BY_ID.put(R.id.ImageView01, 35);
        VIEWS_BY_ID.put(R.id.tv_mnu_gestion, 36);
        VIEWS_BY_ID.put(R.id.espacioBlancoGestion, 37);
        VIEWS_BY_ID.put(R.id.document_fechaEntrega, 38);
        VIEWS_BY_ID.put(R.id.btnHistorialDeVentas, 39);
        VIEWS_BY_ID.put(R.id.LinearLayout01, 40);
        VIEWS_BY_ID.put(R.id.ImageView04, 41);
        VIEWS_BY_ID.put(R.id.TextView04, 42);
        VIEWS_BY_ID.put(R.id.espacioBlancoNov, 43);
        VIEWS_BY_ID.put(R.id.lblCantMensajes, 44);
        VIEWS_BY_ID.put(R.id.LinearLayoutAxum2, 45);
        VIEWS_BY_ID.put(R.id.btnAxum2GarneTor, 46);
        VIEWS_BY_ID.put(R.id.btnAxum2AvanceMonthly, 47);
        VIEWS_BY_ID.put(R.id.laySettings, 48);
        VIEWS_BY_ID.put(R.id.btnSettings, 49);
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View view) {
        // The count 50 is one above the largest index in VIEWS_BY_ID, 49, because slot 0 is
        // reserved for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 50, INCLUDES, VIEWS_BY_ID));
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each of slots 1 to 49 is passed exactly once, in the order the base constructor's
        // parameters expect rather than by slot number: slot 35 goes first as an ImageView, and
        // slot 1, cast to Toolbar, comes near the end. Each cast must match the widget type the
        // layout has at that id, or construction throws ClassCastException.
        super(bindingComponent, view, 0,
                (android.widget.ImageView) bindings[35],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[41],
                (android.widget.ImageView) bindings[15],
                (android.widget.LinearLayout) bindings[40],
                (android.widget.LinearLayout) bindings[34],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[32],
                (android.widget.LinearLayout) bindings[21],
                (android.widget.LinearLayout) bindings[45],
                (android.widget.TextView) bindings[42],
                (android.widget.TextView) bindings[16],
                (android.widget.RelativeLayout) bindings[20],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.LinearLayout) bindings[47],
                (android.widget.LinearLayout) bindings[46],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[26],
                (android.widget.TextView) bindings[4],
                (android.widget.RelativeLayout) bindings[33],
                (android.widget.RelativeLayout) bindings[39],
                (android.widget.LinearLayout) bindings[49],
                (android.widget.TextView) bindings[38],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[43],
                (android.widget.ImageView) bindings[22],
                (android.widget.ImageView) bindings[28],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[48],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[25],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[31],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[30],
                (androidx.appcompat.widget.Toolbar) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[36]);
        // The tag is cleared before setRootTag runs, so this null cannot erase the reference that
        // call attaches to the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and schedules the first binding pass as the last constructor
        // step, once every view field is assigned.
        invalidateAll();
    }

    /**
     * Only clears the dirty flags; no view is written, so a pass changes nothing on screen and
     * just ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until the first executeBindings: the flag is -1, then 2 after
     * invalidateAll (both non-zero), then 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether this value is non-zero is tested anywhere in this class.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Always returns false, so a change reported for any observed field never counts as requiring
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
