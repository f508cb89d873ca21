/*
 * Shows a list of action rows, each as a title and subtitle, and narrows that list by text typed
 * into its filter. The adapter reads from the same list object it hands to its parent, and the
 * filter rewrites that list's contents in place. On the first filter pass a copy of the full list
 * is kept in originalItems, so each later query runs against all rows rather than the last result.
 * clear() drops that copy. The lock guards the copy and the swap of the shown rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.row.AccionRow;

import com.fenmelor.axum2.R;

import java.util.ArrayList;
import java.util.TreeSet;

public class AlertActionAdapter extends ArrayAdapter<AccionRow> {

    /**
     * Guards originalItems and the contents of items, since Android runs performFiltering on a
     * worker thread while publishResults and clear run on the main thread.
     */
    public final Object lock = new Object();
    /**
     * items is the list being shown and is the same object passed to the parent. originalItems is
     * the unfiltered copy, which is null until the first filter pass or after clear().
     */
    public ArrayList<AccionRow> items, originalItems = null;
    public boolean dirty = false;

    public Context context;
    public LayoutInflater inflater;

    public boolean selectionMode = false;
    /**
     * Positions in this set get view type 1 in getItemViewType, and every other position gets 0.
     */
    public TreeSet<Integer> selectedPositions = new TreeSet<Integer>();

    public AlertFilter filter;

    public AccionRow currentItem;

    public AlertActionAdapter(Context context, int rowResourceId, ArrayList<AccionRow> items) {
        super(context, rowResourceId, items);
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Also drops the saved full copy, so the next filter pass snapshots whatever list is current
     * then instead of bringing back the old rows.
     */
    @Override
    public void clear() {
        synchronized (lock) {
            originalItems = null;
            super.clear();
        }
    }

    /**
     * Reads the list that the filter rewrites, so positions always refer to the rows currently
     * shown.
     */
    @Override
    public AccionRow getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AlertFilter();
        }
        return filter;
    }

    /**
     * Pairs with getViewTypeCount returning 2. Both types inflate the same row layout in getView.
     */
    @Override
    public int getItemViewType(int position) {
        if (selectedPositions.contains(position)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public static class AlertViewHolder {
        public TextView titleText;
        public TextView subtitleText;
    }

    /**
     * Reuses a recycled row when one is given and reads its cached holder from the tag. Otherwise
     * it inflates the row and caches its two text views. A null item or a missing text view leaves
     * that text as it was.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlertViewHolder holder;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            holder = new AlertViewHolder();
            convertView = inflater.inflate(R.layout.row_item_acciones_alerta, parent, false);
            holder.titleText = (TextView)convertView.findViewById(R.id.tvRowItemTextoPrincipalAlerta);
            holder.subtitleText = (TextView)convertView.findViewById(R.id.tvRowItemTextoSecundarioAlerta);
            convertView.setTag(holder);
        } else {
            holder = (AlertViewHolder) convertView.getTag();
        }
        // currentItem is a shared field, overwritten by every call to getView.
        currentItem = items.get(position);
        if (currentItem != null) {
            if (holder.titleText != null) {
                holder.titleText.setText(currentItem.getTitle());
            }
            if (holder.subtitleText != null) {
                holder.subtitleText.setText(currentItem.getSubtitle());
            }

        }
        return convertView;
    }

    public class AlertFilter extends Filter {

        /**
         * Takes the full snapshot under the lock, then matches titles outside it. Matching ignores
         * case because both the query and each title are lower-cased. A null or empty prefix
         * returns every row.
         */
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            ArrayList<AccionRow> snapshot;
            synchronized (lock) {
                // Copies only on the first pass. Later passes reuse this copy, so a query never
                // narrows an already filtered list.
                if (originalItems == null) {
                    originalItems = new ArrayList<AccionRow>(items);
                }
                snapshot = originalItems;
            }

            if (prefix != null && prefix.length() != 0) {
                String filterString = prefix.toString().toLowerCase();

                ArrayList<AccionRow> values = snapshot;
                int             count = values.size();
                ArrayList<AccionRow> newValues = new ArrayList<AccionRow>(count);

                AccionRow       value;
                String						valueText;

                StringBuffer							buffer					= new StringBuffer();

                boolean										isMultiWordFilter= false;
                String[]									filterStringList	= null;
                int												number;
                int												stringListSize;

                // A query containing '*' or whitespace is split into parts that must appear in
                // order. For example, "co*ro" splits into "co" and "ro".
                if (filterString.contains("*")||filterString.contains(" ")) {
                    filterStringList	= filterString.split("\\*|\\s");
                    isMultiWordFilter	= true;
                    stringListSize		= filterStringList.length;
                } else {
                    filterStringList	= null;
                    isMultiWordFilter	= false;
                    stringListSize		= 0;
                }

                for (int i = 0; i < count; i++) {
                    value = values.get(i);

                    buffer.setLength(0);
                    buffer.append(value.getTitle().toLowerCase());

                    valueText = buffer.toString();

                    // A title that starts with the whole query matches at once. Otherwise each
                    // part is looked up with indexOf, starting from the position where the
                    // previous part was found. Example: title "control remoto" with query "con
                    // rem": "con" is found at 0, then "rem" is searched from 0 and found at 8, so
                    // the row matches.
                    if (isMultiWordFilter) {//Filtro que permite buscar por partes, separando por espacio
                        // A query made only of separators, such as "*", splits into no parts, and
                        // then every row passes.
                        if (filterStringList.length!=0&&!valueText.startsWith(filterString)) {
                            number	= -1;
                            // number ends up as the first part's index, or stays -1 when the title
                            // lacks that part, which skips the loop and rejects the row.
                            if ((valueText.startsWith(filterStringList[0]))||((valueText.indexOf(filterStringList[0])>-1))){
                                number = valueText.indexOf(filterStringList[0]);
                            }
                            for (int j=1;(j<stringListSize)&&(number>-1);j++) {
                                number = valueText.indexOf(filterStringList[j], number);
                            }
                            if (number>-1) {
                                newValues.add(value);
                            }
                        } else {
                            newValues.add(value);
                        }
                    } else {//Filtro que filtra empezando por la palabra ingresada
                        if (valueText.startsWith(filterString)) {
                            newValues.add(value);
                        } else {
                            final String[] words = valueText.split("[,\\s\\-:]");

                            for (String word : words) {
                                if (word.startsWith(filterString)) {
                                    newValues.add(value);
                                    break;
                                }
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                // For an empty query, returns a new list holding every saved row rather than the
                // saved copy itself.
                synchronized (lock) {
                    ArrayList<AccionRow> list = new ArrayList<AccionRow>(snapshot);

                    results.values = list;
                    results.count = list.size();
                }
            }
            return results;
        }

        /**
         * Replaces the contents of items rather than the reference, because the parent holds the
         * same list object, then notifies so the list redraws. The cast relies on performFiltering
         * always putting an ArrayList of rows in values.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            synchronized (lock) {
                items.clear();
                items.addAll((ArrayList<AccionRow>) results.values);
            }
            notifyDataSetChanged();
        }

    }
}
