/*
 * Binds six text views to six ObservableField<String> values of a GarneTorViewModel and keeps an
 * included header_divider binding in step with them. The constructor turns the inflated view tree
 * into a 42-slot array and hands it to the superclass in that constructor's parameter order.
 * setViewModel, field-change callbacks and invalidateAll each set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object lock, re-reads and
 * re-registers only the fields whose bits are set, prefixes each value with "$" and writes it to
 * its text view. The header binding is invalidated, checked and executed alongside this one.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.text.TextViewUtils;

public class GarneTorBinding extends CmqaxumDailyresumeDailyResumeFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // The 42 is the total slot count and must equal the count passed to mapBindings in the
        // constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(42);
        // Inside the view at slot 0, the include tagged header_divider fills slot 7 with a binding
        // for R.layout.header_divider.
        includedLayouts.setIncludes(0, new String[] { "header_divider" }, new int[] { 7 }, new int[] { com.fenmelor.axum2.R.layout.header_divider });
        // Slots 0 to 7 are not listed by id. Slot 0 is the root, slot 7 is the include, and slots
        // 1 to 6 are the text views the constructor casts from bindings[1] to bindings[6].
        viewsWithIds = new android.util.SparseIntArray();
        // Each index must match the cast at the same index in the array constructor. For example,
        // button_confirm goes to slot 8, which is read as bindings[8] and cast to Button.
        viewsWithIds.put(com.fenmelor.axum2.R.id.button_confirm, 8);
        viewsWithIds.put(com.fenmelor.axum2.R.id.divider_total, 21);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_info_variable_cobertura, 15);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_info_variable_volumen, 19);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_info_variable_total, 24);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_warning_old_data, 29);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_saldo_title, 12);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_subtitle2_objetivos, 33);
        viewsWithIds.put(com.fenmelor.axum2.R.id.img_warning_objetivos, 31);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_subtitle2_cobertura, 36);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_objetivos_title, 27);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_no_ips, 37);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_variable_total_value_divider, 25);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_subtitle_objetivos, 32);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_variable_total, 23);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_tendencia_hoy_value_divider, 16);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_title_focos, 39);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_no_focos, 41);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_tendencia, 14);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_variable_hoy_value_divider, 20);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_variable_hoy, 18);
        viewsWithIds.put(com.fenmelor.axum2.R.id.txt_title_cobertura, 35);
        viewsWithIds.put(com.fenmelor.axum2.R.id.scroll, 9);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layPanel, 10);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_sueldo, 11);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_top_right, 13);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_top_left, 17);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_center, 22);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_objetivos, 26);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_old_data, 28);
        viewsWithIds.put(com.fenmelor.axum2.R.id.layout_objetivos_warning, 30);
        viewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_objetivos, 34);
        viewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_cobertura, 38);
        viewsWithIds.put(com.fenmelor.axum2.R.id.recycler_view_focos, 40);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated root into a 42-slot array using the two static tables, then delegates to
     * the array constructor.
     */
    public GarneTorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includedLayouts, viewsWithIds));
    }
    /**
     * Expects bindings indexed as in viewsWithIds and includedLayouts; an array built another way
     * gives ClassCastExceptions or wrong views.
     */
    public GarneTorBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               android.view.View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding tracks, local ids 0 to 6, each
        // handled in onFieldChange. The view arguments follow the superclass constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[8]
                , (android.view.View) bindings[21]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.cardview.widget.CardView) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (androidx.cardview.widget.CardView) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (androidx.recyclerview.widget.RecyclerView) bindings[40]
                , (androidx.recyclerview.widget.RecyclerView) bindings[34]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (HeaderDividerBinding) bindings[7]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[25]
                );
        // Slot 0 is the root view that was passed to mapBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings locates these views by their tags; once they are held in fields, the tags of
        // the root and of the six bound text views are cleared.
        this.mboundView0.setTag(null);
        // Links the included header binding to this one as its container. headerDivider is the
        // superclass field set by the call above, so this line must stay after super.
        setContainedBinding(this.headerDivider);
        this.textCoberturaTarget.setTag(null);
        this.textCoberturaTendencia.setTag(null);
        this.textVolumenTarget.setTag(null);
        this.textVolumenTendencia.setTag(null);
        this.textTotalTarget.setTag(null);
        this.textTotalTendencia.setTag(null);
        // Records this binding on the root view so it can be found later from that view.
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll replaces
        // it with 0x100 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x100 is in every mask that executeBindings
                // tests before reading, so it alone forces all six values to be re-read.
                mDirtyFlags = 0x100L;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
        headerDivider.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags or the header binding's are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Flag 0x80 is in all six read masks. The next executeBindings therefore re-reads every field
     * from the new model and moves each observer registration to it. Passing null leaves every
     * value null.
     */
    @Override
    public void setViewModel(@Nullable com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change on observable slot localFieldId to the handler that sets that slot's dirty
     * bit. Slot ids are the ones given to updateRegistration in executeBindings: slot 0 is
     * viewModel.getTotalTarget(), so a set() on that field reaches onChangeSaldo and marks 0x1.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSaldo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTotalTendencia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObjetivos((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeaderDivider((HeaderDividerBinding) object, fieldId);
            case 4 :
                return onChangeVariable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTotalValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTendencia((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slot ids return false, which requests no rebind.
        return false;
    }
    /**
     * Slot 3 sets 0x8. That bit lies outside the 0x1f7 mask in executeBindings, so it updates none
     * of this binding's text views. It only keeps hasPendingBindings true until the next pass
     * clears it.
     */
    public final boolean onChangeHeaderDivider(HeaderDividerBinding HeaderDivider, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0, registered to viewModel.getTotalTarget(). fieldId 0 is what an ObservableField
     * reports on set(); it marks 0x1, so only the 0x181 read block and the textTotalTarget write
     * run again. Any other fieldId is ignored.
     */
    public final boolean onChangeSaldo(androidx.databinding.ObservableField<java.lang.String> Saldo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, registered to viewModel.getTotalTendencia(); marks 0x2, which selects the 0x182
     * blocks.
     */
    public final boolean onChangeTotalTendencia(androidx.databinding.ObservableField<java.lang.String> TotalTendencia, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, registered to viewModel.getVolumenTarget(); marks 0x4, which selects the 0x184
     * blocks.
     */
    public final boolean onChangeObjetivos(androidx.databinding.ObservableField<java.lang.String> Objetivos, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, registered to viewModel.getVolumenTendencia(); marks 0x10, which selects the 0x190
     * blocks.
     */
    public final boolean onChangeVariable(androidx.databinding.ObservableField<java.lang.String> Variable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, registered to viewModel.getCoberturaTarget(); marks 0x20, which selects the 0x1a0
     * blocks.
     */
    public final boolean onChangeTotalValue(androidx.databinding.ObservableField<java.lang.String> TotalValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, registered to viewModel.getCoberturaTendencia(); marks 0x40, which selects the 0x1c0
     * blocks.
     */
    public final boolean onChangeTendencia(androidx.databinding.ObservableField<java.lang.String> Tendencia, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one bind pass over the flags pending at entry. Each of the six values has one mask made
     * of its own bit plus 0x80 (view model replaced) and 0x100 (invalidate all); for example,
     * 0x1a0 = 0x100 | 0x80 | 0x20. A value whose mask misses the snapshot is neither read nor
     * written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A change that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTarget = null;
        java.lang.String stringValueOfTotalTargetGet = null;
        java.lang.String viewModelTotalTargetGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalTendencia = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVolumenTarget = null;
        java.lang.String stringValueOfVolumenTargetGet = null;
        java.lang.String stringValueOfTotalTendenciaGet = null;
        java.lang.String viewModelVolumenTargetGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVolumenTendencia = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoberturaTarget = null;
        java.lang.String stringValueOfCoberturaTargetGet = null;
        java.lang.String viewModelVolumenTendenciaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoberturaTendencia = null;
        // The view model is read once into a local, so every block in this pass uses the same
        // instance.
        com.fenmelor.pic.cmqaxum2.garnetor.GarneTorViewModel viewModel = mViewModel;
        java.lang.String stringValueOfCoberturaTendenciaGet = null;
        java.lang.String stringValueOfVolumenTendenciaGet = null;
        java.lang.String viewModelTotalTendenciaGet = null;
        java.lang.String viewModelCoberturaTargetGet = null;
        java.lang.String viewModelCoberturaTendenciaGet = null;

        // 0x1f7 is the union of the six masks. It leaves out 0x8, so a header-only change skips
        // every read below.
        if ((dirtyFlags & 0x1f7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTarget
                        viewModelTotalTarget = viewModel.getTotalTarget();
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the field
                    // or view model is null. Later set() calls on a replaced field then stop
                    // marking this binding.
                    updateRegistration(0, viewModelTotalTarget);


                    // With no view model or no value the local stays null, and the concatenation
                    // below yields "$null"; a value of "1500" becomes "$1500".
                    if (viewModelTotalTarget != null) {
                        // read viewModel.totalTarget.get()
                        viewModelTotalTargetGet = viewModelTotalTarget.get();
                    }


                    // read ("$") + (viewModel.totalTarget.get())
                    stringValueOfTotalTargetGet = ("$") + (viewModelTotalTargetGet);
            }
            // Same sequence for slot 1: read the field, re-register it, get the value, prefix "$".
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalTendencia
                        viewModelTotalTendencia = viewModel.getTotalTendencia();
                    }
                    updateRegistration(1, viewModelTotalTendencia);


                    if (viewModelTotalTendencia != null) {
                        // read viewModel.totalTendencia.get()
                        viewModelTotalTendenciaGet = viewModelTotalTendencia.get();
                    }


                    // read ("$") + (viewModel.totalTendencia.get())
                    stringValueOfTotalTendenciaGet = ("$") + (viewModelTotalTendenciaGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumenTarget
                        viewModelVolumenTarget = viewModel.getVolumenTarget();
                    }
                    updateRegistration(2, viewModelVolumenTarget);


                    if (viewModelVolumenTarget != null) {
                        // read viewModel.volumenTarget.get()
                        viewModelVolumenTargetGet = viewModelVolumenTarget.get();
                    }


                    // read ("$") + (viewModel.volumenTarget.get())
                    stringValueOfVolumenTargetGet = ("$") + (viewModelVolumenTargetGet);
            }
            // This block registers slot 4, not 3, because slot 3 belongs to the header binding.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.volumenTendencia
                        viewModelVolumenTendencia = viewModel.getVolumenTendencia();
                    }
                    updateRegistration(4, viewModelVolumenTendencia);


                    if (viewModelVolumenTendencia != null) {
                        // read viewModel.volumenTendencia.get()
                        viewModelVolumenTendenciaGet = viewModelVolumenTendencia.get();
                    }


                    // read ("$") + (viewModel.volumenTendencia.get())
                    stringValueOfVolumenTendenciaGet = ("$") + (viewModelVolumenTendenciaGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coberturaTarget
                        viewModelCoberturaTarget = viewModel.getCoberturaTarget();
                    }
                    updateRegistration(5, viewModelCoberturaTarget);


                    if (viewModelCoberturaTarget != null) {
                        // read viewModel.coberturaTarget.get()
                        viewModelCoberturaTargetGet = viewModelCoberturaTarget.get();
                    }


                    // read ("$") + (viewModel.coberturaTarget.get())
                    stringValueOfCoberturaTargetGet = ("$") + (viewModelCoberturaTargetGet);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coberturaTendencia
                        viewModelCoberturaTendencia = viewModel.getCoberturaTendencia();
                    }
                    updateRegistration(6, viewModelCoberturaTendencia);


                    if (viewModelCoberturaTendencia != null) {
                        // read viewModel.coberturaTendencia.get()
                        viewModelCoberturaTendenciaGet = viewModelCoberturaTendencia.get();
                    }


                    // read ("$") + (viewModel.coberturaTendencia.get())
                    stringValueOfCoberturaTendenciaGet = ("$") + (viewModelCoberturaTendenciaGet);
            }
        }
        // Each write uses exactly its read block's mask. A broader mask would pass a local that
        // this pass never filled.
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewUtils.setTextIfChanged(this.textCoberturaTarget, stringValueOfCoberturaTargetGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewUtils.setTextIfChanged(this.textCoberturaTendencia, stringValueOfCoberturaTendenciaGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewUtils.setTextIfChanged(this.textVolumenTarget, stringValueOfVolumenTargetGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewUtils.setTextIfChanged(this.textVolumenTendencia, stringValueOfVolumenTendenciaGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewUtils.setTextIfChanged(this.textTotalTarget, stringValueOfTotalTargetGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewUtils.setTextIfChanged(this.textTotalTendencia, stringValueOfTotalTendenciaGet);
        }
        // The included header binding runs its own pending bindings after this binding's text
        // writes.
        executeBindingsOn(headerDivider);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalTarget
        flag 1 (0x2L): viewModel.totalTendencia
        flag 2 (0x4L): viewModel.volumenTarget
        flag 3 (0x8L): headerDivider
        flag 4 (0x10L): viewModel.volumenTendencia
        flag 5 (0x20L): viewModel.coberturaTarget
        flag 6 (0x40L): viewModel.coberturaTendencia
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
