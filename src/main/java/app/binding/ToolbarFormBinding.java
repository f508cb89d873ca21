/*
 * Holds typed references to the views of a form with a toolbar: a button, a checkbox, text and
 * edit fields, seven linear containers and a progress bar. Unlike the other view-holder bindings
 * here, it declares no inflate method and names no layout resource. An instance therefore has to
 * come from a concrete subclass created by the data binding library for a layout that uses this
 * type. The constructor only stores the views it receives.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The Toolbar held here is the AppCompat widget, not the platform android.widget.Toolbar.
 */
public abstract class ToolbarFormBinding extends ViewDataBinding {

    public final AppCompatButton buttonPrimary;

    public final CheckBox checkBox;

    public final TextView textFirst;

    public final TextView textSecond;

    public final LinearLayout linearFirst;

    public final LinearLayout linearSecond;

    public final LinearLayout linearThird;

    public final LinearLayout linearFourth;

    public final LinearLayout linearFifth;

    public final LinearLayout linearSixth;

    public final LinearLayout linearSeventh;

    public final ProgressBar progressBar;

    public final EditText editTextFirst;

    public final EditText editTextSecond;

    public final Toolbar toolbar;

    public final TextView textTitle;

    /**
     * Sixteen views are matched by position. The seven LinearLayout and two EditText parameters
     * share types, so a misordered argument compiles but binds the wrong view.
     */
    public ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton buttonPrimary
        , CheckBox checkBox
        , TextView textFirst
        , TextView textSecond
        , LinearLayout linearFirst
        , LinearLayout linearSecond
        , LinearLayout linearThird
        , LinearLayout linearFourth
        , LinearLayout linearFifth
        , LinearLayout linearSixth
        , LinearLayout linearSeventh
        , ProgressBar progressBar
        , EditText editTextFirst
        , EditText editTextSecond
        , Toolbar toolbar
        , TextView textTitle
    ) {
        // The base records the root and the number of observed fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.checkBox = checkBox;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.linearFourth = linearFourth;
        this.linearFifth = linearFifth;
        this.linearSixth = linearSixth;
        this.linearSeventh = linearSeventh;
        this.progressBar = progressBar;
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
    }
}
