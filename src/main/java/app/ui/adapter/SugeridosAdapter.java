/*
 * Binds each suggested-article item to one row of the layout id given to the constructor. getView
 * reuses the recycled row when the list passes one, otherwise it inflates a new one. It then fills
 * the traffic-light image, name, code and a combined figures line from the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import java.util.List;

import items.ArticuloSugeridoItem;

/** Client rows of the suggested-articles progress: traffic light, name, code and the three figures. */
public class SugeridosAdapter extends ArrayAdapter<ArticuloSugeridoItem> {
    private final int layout;

    public SugeridosAdapter(Context context, int layout, List<ArticuloSugeridoItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout must contain all four ids looked up below. Every view is set again on each
        // call, so a recycled row keeps nothing from its earlier item.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ArticuloSugeridoItem item = getItem(position);
        ImageView semaforo = row.findViewById(R.id.img_sugerido_semaforo);
        TextView nombre = row.findViewById(R.id.txt_sugerido_nombre);
        TextView codigo = row.findViewById(R.id.txt_sugerido_codigo);
        TextView datos = row.findViewById(R.id.txt_sugerido_datos);
        semaforo.setImageDrawable(item.getSemaforo());
        nombre.setText(item.getNombre());
        codigo.setText(item.getCodigo());
        // The three values are joined as text with " / ", for example today 3, historic 10 and
        // target 12 give "3 / 10 / 12". The colour from getColorDato applies to the whole line.
        datos.setText(item.getHoy() + " / " + item.getHistorico() + " / " + item.getTarget());
        datos.setTextColor(item.getColorDato());
        return row;
    }
}
