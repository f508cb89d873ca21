/*
 * Binds a detail screen layout whose root is a ScrollView holding cards, buttons, counters and
 * titles. The first constructor runs ViewDataBinding.mapBindings over the inflated tree with
 * VIEWS_BY_ID, producing a 75-slot array. Slot 0 is the root and slots 1 to 74 are the views with
 * listed ids. The second constructor casts every one of those 74 slots to its widget type, passes
 * them to the base class, then keeps the root as rootLayout. After that, invalidateAll,
 * executeBindings and hasPendingBindings coordinate only through mDirtyFlags, which marks whether
 * a binding pass is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;

public class PdvDetailBinding extends PdvDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Keyed by view id and valued by slot index: mapBindings places the view carrying each id at
     * that index of the array it returns. The values here and the indices read in the constructor
     * must therefore agree.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    public final ScrollView rootLayout;
    /**
     * The initial -1 is non-zero, so hasPendingBindings would already report true before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Filled once when the class is initialized; the field initializer above runs first
        // because it appears earlier, so put never reaches a null map.
        VIEWS_BY_ID.put(R.id.linearLayoutBlueBar, 1);
        VIEWS_BY_ID.put(R.id.cardViewMain, 2);
        VIEWS_BY_ID.put(R.id.textViewPDV, 3);
        VIEWS_BY_ID.put(R.id.textViewSubtitle, 4);
        VIEWS_BY_ID.put(R.id.textViewAddress, 5);
        VIEWS_BY_ID.put(R.id.imageButtonCall, 6);
        VIEWS_BY_ID.put(R.id.buttonCheckIn, 7);
        VIEWS_BY_ID.put(R.id.buttonCheckOut, 8);
        VIEWS_BY_ID.put(R.id.buttonSendInfo, 9);
        VIEWS_BY_ID.put(R.id.buttonSendInfoDisable, 10);
        VIEWS_BY_ID.put(R.id.layout_actions, 11);
        VIEWS_BY_ID.put(R.id.panelNuevoPedido, 12);
        VIEWS_BY_ID.put(R.id.imageButtonNuevoPedido, 13);
        VIEWS_BY_ID.put(R.id.tvCantidadNuevosPedidos, 14);
        VIEWS_BY_ID.put(R.id.textViewNuevoPedido, 15);
        VIEWS_BY_ID.put(R.id.panelNuevoPresupuesto, 16);
        VIEWS_BY_ID.put(R.id.imageButtonPresupuesto, 17);
        VIEWS_BY_ID.put(R.id.tvCantidadNuevosPresupuestos, 18);
        VIEWS_BY_ID.put(R.id.textViewPresupuesto, 19);
        VIEWS_BY_ID.put(R.id.panelNuevoDevolucion, 20);
        VIEWS_BY_ID.put(R.id.imageButtonDevolucion, 21);
        VIEWS_BY_ID.put(R.id.tvCantidadNuevosDevoluciones, 22);
        VIEWS_BY_ID.put(R.id.textViewDevolucion, 23);
        VIEWS_BY_ID.put(R.id.panelMotivoNoCompra, 24);
        VIEWS_BY_ID.put(R.id.imageButtonNoCompra, 25);
        VIEWS_BY_ID.put(R.id.tvCantidadMotivoNoCompra, 26);
        VIEWS_BY_ID.put(R.id.textViewNoCompra, 27);
        VIEWS_BY_ID.put(R.id.divider4, 28);
        VIEWS_BY_ID.put(R.id.horizontalScrollView, 29);
        VIEWS_BY_ID.put(R.id.buttonCompetencia, 30);
        VIEWS_BY_ID.put(R.id.cardViewPedidos, 31);
        VIEWS_BY_ID.put(R.id.tvCantidadHistoricos, 32);
        VIEWS_BY_ID.put(R.id.imgPedidosProfilePDV, 33);
        VIEWS_BY_ID.put(R.id.titlePedidosProfilePDV, 34);
        VIEWS_BY_ID.put(R.id.imgWarning, 35);
        VIEWS_BY_ID.put(R.id.cardViewNegociaciones, 36);
        VIEWS_BY_ID.put(R.id.tvCantidadNegociaciones, 37);
        VIEWS_BY_ID.put(R.id.imgNegociacionesProfilePDV, 38);
        VIEWS_BY_ID.put(R.id.titleNegociacionesProfilePDV, 39);
        VIEWS_BY_ID.put(R.id.cardViewVolumen, 40);
        VIEWS_BY_ID.put(R.id.cardViewMisiones, 41);
        VIEWS_BY_ID.put(R.id.imgMisionesProfilePDV, 42);
        VIEWS_BY_ID.put(R.id.titleMisionesProfilePDV, 43);
        VIEWS_BY_ID.put(R.id.FrameLayoutMisionesNotification, 44);
        VIEWS_BY_ID.put(R.id.TextViewMisionesNotification, 45);
        VIEWS_BY_ID.put(R.id.cardViewCobertura, 46);
        VIEWS_BY_ID.put(R.id.tvCantidadCobertura, 47);
        VIEWS_BY_ID.put(R.id.imgCoberturaProfilePDV, 48);
        VIEWS_BY_ID.put(R.id.titleCoberturaProfilePDV, 49);
        VIEWS_BY_ID.put(R.id.cardViewCensos, 50);
        VIEWS_BY_ID.put(R.id.tvCantidadRelevamientos, 51);
        VIEWS_BY_ID.put(R.id.imgCensosProfilePDV, 52);
        VIEWS_BY_ID.put(R.id.titleCensosProfilePDV, 53);
        VIEWS_BY_ID.put(R.id.cardViewObs, 54);
        VIEWS_BY_ID.put(R.id.llObservacionCtaCtePanel, 55);
        VIEWS_BY_ID.put(R.id.llObservaciones, 56);
        VIEWS_BY_ID.put(R.id.textViewObservacionesTitle, 57);
        VIEWS_BY_ID.put(R.id.dividerObservaciones, 58);
        VIEWS_BY_ID.put(R.id.textViewObservacionesMessage, 59);
        VIEWS_BY_ID.put(R.id.llCuentaCorriente, 60);
        VIEWS_BY_ID.put(R.id.textViewCuentaCorrienteTitle, 61);
        VIEWS_BY_ID.put(R.id.dividerCtaCte, 62);
        VIEWS_BY_ID.put(R.id.textViewCtaCteMessage, 63);
        VIEWS_BY_ID.put(R.id.cardViewFacturas, 64);
        VIEWS_BY_ID.put(R.id.tvCantidadFacturas, 65);
        VIEWS_BY_ID.put(R.id.imgFacturasProfilePDV, 66);
        VIEWS_BY_ID.put(R.id.titleFacturasProfilePDV, 67);
        VIEWS_BY_ID.put(R.id.cardViewCobros, 68);
        VIEWS_BY_ID.put(R.id.tvCantidadPagos, 69);
        VIEWS_BY_ID.put(R.id.imgCobrosProfilePDV, 70);
        VIEWS_BY_ID.put(R.id.titleCobrosProfilePDV, 71);
        VIEWS_BY_ID.put(R.id.cardViewExhibidores, 72);
        VIEWS_BY_ID.put(R.id.imgExhibidoresProfilePDV, 73);
        VIEWS_BY_ID.put(R.id.titleExhibidoresProfilePDV, 74);
    }

    public PdvDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 75 slots hold index 0 for the root plus the indices 1 to 74 registered above;
        // registering a view under index 75 would also require raising this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 75, INCLUDES, VIEWS_BY_ID));
    }

    public PdvDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // All 74 non-root slots appear exactly once, ordered to match the base constructor's
        // parameters rather than by index: slot 44, a FrameLayout, comes first and slot 45, a
        // TextView, second, while slot 2 sits among the CardViews. A view whose type differs from
        // its cast here, such as a TextView at an id cast to ImageButton, makes construction throw
        // ClassCastException.
        super(bindingComponent, view, 0,
                (android.widget.FrameLayout) bindings[44],
                (android.widget.TextView) bindings[45],
                (android.widget.Button) bindings[7],
                (android.widget.Button) bindings[8],
                (android.widget.Button) bindings[30],
                (android.widget.Button) bindings[9],
                (android.widget.Button) bindings[10],
                (androidx.cardview.widget.CardView) bindings[50],
                (androidx.cardview.widget.CardView) bindings[46],
                (androidx.cardview.widget.CardView) bindings[68],
                (androidx.cardview.widget.CardView) bindings[72],
                (androidx.cardview.widget.CardView) bindings[64],
                (androidx.cardview.widget.CardView) bindings[2],
                (androidx.cardview.widget.CardView) bindings[41],
                (androidx.cardview.widget.CardView) bindings[36],
                (androidx.cardview.widget.CardView) bindings[54],
                (androidx.cardview.widget.CardView) bindings[31],
                (androidx.cardview.widget.CardView) bindings[40],
                (android.view.View) bindings[28],
                (android.view.View) bindings[62],
                (android.view.View) bindings[58],
                (android.widget.HorizontalScrollView) bindings[29],
                (android.widget.ImageButton) bindings[6],
                (android.widget.ImageButton) bindings[21],
                (android.widget.ImageButton) bindings[25],
                (android.widget.ImageButton) bindings[13],
                (android.widget.ImageButton) bindings[17],
                (android.widget.ImageView) bindings[52],
                (android.widget.ImageView) bindings[48],
                (android.widget.ImageView) bindings[70],
                (android.widget.ImageView) bindings[73],
                (android.widget.ImageView) bindings[66],
                (android.widget.ImageView) bindings[42],
                (android.widget.ImageView) bindings[38],
                (android.widget.ImageView) bindings[33],
                (android.widget.ImageView) bindings[35],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[60],
                (android.widget.LinearLayout) bindings[55],
                (android.widget.LinearLayout) bindings[56],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[24],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[20],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[63],
                (android.widget.TextView) bindings[61],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[27],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[59],
                (android.widget.TextView) bindings[57],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[53],
                (android.widget.TextView) bindings[49],
                (android.widget.TextView) bindings[71],
                (android.widget.TextView) bindings[74],
                (android.widget.TextView) bindings[67],
                (android.widget.TextView) bindings[43],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[34],
                (android.widget.TextView) bindings[47],
                (android.widget.TextView) bindings[65],
                (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[26],
                (android.widget.TextView) bindings[37],
                (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[69],
                (android.widget.TextView) bindings[51]);
        // Slot 0 is cast to ScrollView, so the outermost element of the layout must be a
        // ScrollView or a subclass of it.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        // Cleared before setRootTag runs, so this null cannot overwrite what setRootTag attaches.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so code holding only the view can find its
        // binding.
        setRootTag(view);
        // Last constructor step, so the first pass is requested only once every view field has
        // been assigned.
        invalidateAll();
    }

    /**
     * A binding pass here consists solely of resetting the flags to 0 under the lock. No view
     * property is set, so the screen keeps whatever the layout and other code put there.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Tests the flag inside the lock and returns false after leaving it; with -1, 1 or any other
     * non-zero value it reports a pass as pending.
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
            // The value 1 carries no meaning beyond being non-zero in the code here.
            mDirtyFlags = 1;
        }
        // Requested after the synchronized block ends, so the flag is already set when the pass is
        // scheduled.
        requestRebind();
    }

    /**
     * With false for every field id, no field-change notification leads to a rebind through this
     * binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
