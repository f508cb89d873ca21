package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import java.util.List;

import app.ui.item.ArticleItem;

/**
 * Rows of the visit-order screen: the position in the visit order (1 first), the client code, its
 * name and address; the code is drawn in the row's colour (blue once moved).
 */
public class ClientesOrdenAdapter extends ArrayAdapter<ArticleItem> {
    private final int resource;

    public ClientesOrdenAdapter(Context context, int resource, List<ArticleItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ArticleItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tvNumCliPos)).setText(String.valueOf(position + 1));
        TextView code = row.findViewById(R.id.tvRowResultadoEnvioTitle);
        code.setText(item != null ? item.getCode() : "");
        if (item != null) code.setTextColor(item.getColor());
        ((TextView) row.findViewById(R.id.tvRowClienteModPosNombre)).setText(item != null ? item.getTitle() : "");
        ((TextView) row.findViewById(R.id.tvRowClienteModPosDireccion)).setText(item != null ? item.getSubtitle() : "");
        return row;
    }
}
