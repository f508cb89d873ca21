/*
 * Binds each investment to a reused row view: the title on the main line, the serial number and
 * business through one format string, and the due text, repayment and monthly consumption through
 * another. Missing texts show as a dash through value(), while the two integers are passed as they
 * are.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import java.util.List;

import app.row.AlertaInversionItem;

/**
 * Rows of the client's investments: product, serial number and business, and the due date with the
 * fixed repayment and monthly consumption.
 */
public class InversionesAdapter extends ArrayAdapter<AlertaInversionItem> {
    private final int resource;

    public InversionesAdapter(Context context, int resource, List<AlertaInversionItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given, so every text must be set again on each call.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        AlertaInversionItem item = getItem(position);
        if (item == null) return row;
        ((TextView) row.findViewById(R.id.tvRowItemTextoPrincipalAlerta)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tvRowItemTextoSecundarioAlerta)).setText(
                getContext().getString(R.string.inversion_row_serie, value(item.getSerialNumber()), value(item.getNegocio())));
        ((TextView) row.findViewById(R.id.tvRowItemDatosExtraAlerta)).setText(
                getContext().getString(R.string.inversion_row_vencimiento, value(item.getDueDateText()), item.getRepago(), item.getConsumoMensual()));
        return row;
    }

    /**
     * Null or empty text becomes "-", so a missing serial number shows as a dash instead of an
     * empty gap.
     */
    private static String value(String text) {
        return text == null || text.isEmpty() ? "-" : text;
    }
}
