/*
 * Holds typed references to a selector layout made of eleven material buttons inside a card and a
 * linear container. The buttons are stored in declaration order as public final fields, and
 * callers attach click handling to them after inflating. The inflate overloads are the intended
 * way to create an instance. The shorter one uses the default binding component, and the
 * deprecated one inflates the layout resource and casts it to this abstract type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.axum2.R;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract because the data binding library supplies the concrete class that is bound to the
 * layout and returned by inflate.
 */
public abstract class GestionVentasSelectorBinding extends ViewDataBinding {

    public final MaterialButton buttonFirst;

    public final MaterialButton buttonSecond;

    public final MaterialButton buttonThird;

    public final MaterialButton buttonFourth;

    public final MaterialButton buttonFifth;

    public final MaterialButton buttonSixth;

    public final MaterialButton buttonSeventh;

    public final MaterialButton buttonEighth;

    public final MaterialButton buttonNinth;

    public final MaterialButton buttonTenth;

    public final MaterialButton buttonEleventh;

    public final CardView cardContainer;

    public final LinearLayout linearContainer;

    /**
     * Arguments are matched by position, so swapping two button parameters of the same type
     * compiles but binds the wrong views. The order must match what the concrete subclass passes.
     */
    public GestionVentasSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton buttonFirst
        , MaterialButton buttonSecond
        , MaterialButton buttonThird
        , MaterialButton buttonFourth
        , MaterialButton buttonFifth
        , MaterialButton buttonSixth
        , MaterialButton buttonSeventh
        , MaterialButton buttonEighth
        , MaterialButton buttonNinth
        , MaterialButton buttonTenth
        , MaterialButton buttonEleventh
        , CardView cardContainer
        , LinearLayout linearContainer
    ) {
        // Runs before any assignment, so the base class records the root and field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.buttonEighth = buttonEighth;
        this.buttonNinth = buttonNinth;
        this.buttonTenth = buttonTenth;
        this.buttonEleventh = buttonEleventh;
        this.cardContainer = cardContainer;
        this.linearContainer = linearContainer;
    }

    /**
     * When attachToRoot is true, the view is added to root during inflation, and adding it again
     * would throw.
     */
    public static GestionVentasSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static GestionVentasSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast would fail only if the layout were bound to a type outside this hierarchy.
        return (GestionVentasSelectorBinding)inflateInternal(inflater, R.layout.fragment_gestion_ventas_selector, root, attachToRoot, bindingComponent);
    }
}
