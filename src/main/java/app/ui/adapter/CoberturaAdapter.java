/*
 * Fills each coverage row in one of two modes, chosen by the row's editable flag. In edit mode
 * only the enabled minimum field shows; typed values go straight into the CoberturaRow and are
 * reported to the change listener, and focus changes report the position and rubro. In view mode
 * the field is disabled, sold against minimum is shown in colour, and a tap expands or collapses
 * the products. Both listeners are optional, and each callback is skipped while its listener is
 * null.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import java.util.List;

import app.row.CoberturaRow;

/**
 * Rows of the coverage alert: the product line, sold against its minimum (green when covered, red
 * when not) and the products sold; from the preferences the minimum is typed in (the listener hears
 * of each change). A tap on a row shows or hides its products.
 */
public class CoberturaAdapter extends ArrayAdapter<CoberturaRow> {

    /** A minimum was changed. */
    public interface OnAdapterChangedListener {
        void onAdapterChanged();
    }

    /** The minimum field of a row gained or lost focus. */
    public interface OnRowSelectedListener {
        void onRowSelected(boolean hasFocus, int position, String rubro);
    }

    private final int resource;
    private OnAdapterChangedListener adapterChangedListener;
    private OnRowSelectedListener rowSelectedListener;

    public CoberturaAdapter(Context context, int resource, List<CoberturaRow> rows) {
        super(context, resource, rows);
        this.resource = resource;
    }

    public void setOnAdapterChangedListener(OnAdapterChangedListener listener) {
        this.adapterChangedListener = listener;
    }

    public void setOnRowSelectedListener(OnRowSelectedListener listener) {
        this.rowSelectedListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are not recycled: each minimum field keeps its own watcher.
        View view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final CoberturaRow row = getItem(position);
        // A null item returns the newly inflated view with nothing filled in.
        if (row == null) return view;
        ((TextView) view.findViewById(R.id.tvCoberturaRubro)).setText(row.getTitle());
        TextView sold = view.findViewById(R.id.tvCoberturaVendidos);
        final TextView products = view.findViewById(R.id.tvCoberturaProductos);
        EditText minimum = view.findViewById(R.id.etCoberturaMinimo);
        // The text is set before the watcher is attached, so this setText reports no change.
        minimum.setText(String.valueOf(row.getMinimum()));
        if (row.isEditable()) {
            sold.setVisibility(View.GONE);
            products.setVisibility(View.GONE);
            minimum.setEnabled(true);
            minimum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int value;
                    try {
                        // Empty text counts as 0. Text that does not parse, such as an overflowing
                        // "99999999999" or only spaces, is ignored, and the row keeps its last
                        // minimum.
                        value = s.length() == 0 ? 0 : Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only a real change is stored and reported: typing "05" over a minimum of 5
                    // triggers nothing.
                    if (value != row.getMinimum()) {
                        row.setMinimum(value);
                        if (adapterChangedListener != null) adapterChangedListener.onAdapterChanged();
                    }
                }
            });
            minimum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Called on both gaining and losing focus; hasFocus tells which.
                    if (rowSelectedListener != null) rowSelectedListener.onRowSelected(hasFocus, position, row.getRubro());
                }
            });
        } else {
            minimum.setEnabled(false);
            sold.setVisibility(View.VISIBLE);
            // The colour follows isCovered: 3 sold against a minimum of 3 is green, and 2 against
            // 3 is red.
            sold.setText(getContext().getString(R.string.cobertura_row_vendidos, row.getSold(), row.getMinimum()));
            sold.setTextColor(row.isCovered() ? Color.parseColor("#2E8B57") : Color.parseColor("#B11F24"));
            products.setText(row.getProducts());
            // Products are shown only when expanded and non-empty, so a null or empty list stays
            // hidden even when expanded.
            products.setVisibility(row.isExpanded() && row.getProducts() != null && !row.getProducts().isEmpty() ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row.setExpanded(!row.isExpanded());
                    // The expanded state lives on the row, not on the view, so it survives the
                    // redraw that notifyDataSetChanged causes.
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }
}
