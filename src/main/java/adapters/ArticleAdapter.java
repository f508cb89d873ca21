/*
 * Fills survey rows from ArticleItem data in a plain ArrayAdapter. Rows are added through addItem,
 * found again by tag through getItemByTag, and drawn by getView into the layout given to the
 * constructor, reusing recycled views.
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

/** Rows of the survey list: icon, title in the row's colour, subtitle and answered / total questions. */
public class ArticleAdapter extends ArrayAdapter<ArticleItem> {
    private final int layout;

    public ArticleAdapter(Context context, int layout, List<ArticleItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    /**
     * Goes through ArrayAdapter.add, which notifies the list of the change unless notifyOnChange
     * has been turned off.
     */
    public void addItem(ArticleItem item) {
        add(item);
    }

    /** The row with this tag, or null. */
    public ArticleItem getItemByTag(String tag) {
        for (int i = 0; i < getCount(); i++) {
            ArticleItem item = getItem(i);
            if (item != null && tag != null && tag.equals(item.getTag())) return item;
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates the layout only when there is no recycled view to reuse.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ArticleItem item = getItem(position);
        ImageView icon = row.findViewById(R.id.row_simple_icon);
        TextView title = row.findViewById(R.id.row_simple_title);
        TextView subtitle = row.findViewById(R.id.row_simple_subtitle);
        TextView count = row.findViewById(R.id.row_simple_count);
        title.setText(item.getTitle());
        title.setTextColor(item.getColor());
        subtitle.setText(item.getSubtitle());
        // Shows answered over total, for example "3/10".
        count.setText(item.getAnsweredCount() + "/" + item.getQuestionCount());
        // A resource id of 0 or less means no icon. The view is then hidden so a recycled row does
        // not keep the previous icon.
        if (item.getIconRes() > 0) {
            icon.setImageResource(item.getIconRes());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        return row;
    }
}
