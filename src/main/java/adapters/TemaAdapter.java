/*
 * Draws each ArticleItem as a row with its own background colour, text colour, title and optional
 * icon. It reuses recycled views and inflates the layout given to the constructor.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.axum2.R;

import java.util.List;

import items.ArticleItem;

/** Rows of a themed list: each item's icon and title on its own background and text colours. */
public class TemaAdapter extends ArrayAdapter<ArticleItem> {
    private final int layout;

    public TemaAdapter(Context context, int layout, List<ArticleItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates the layout only when there is no recycled view to reuse.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ArticleItem item = getItem(position);
        TextView title = row.findViewById(R.id.txtTema);
        ImageView icon = row.findViewById(R.id.imgTema);
        title.setText(item.getTitle());
        title.setTextColor(item.getTextColor());
        // The colour is set on the whole row, not on the title alone, and is set on every bind so
        // recycled rows take the new item's colour.
        row.setBackgroundColor(item.getBackgroundColor());
        // A resource id of 0 or less hides the icon, so a recycled row does not show the previous
        // one.
        if (item.getIconRes() > 0) {
            icon.setImageResource(item.getIconRes());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return row;
    }
}
