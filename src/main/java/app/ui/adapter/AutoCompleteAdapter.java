/*
 * Feeds an autocomplete field with article suggestions and lays out each suggestion row. The list
 * given to the constructor is the ArrayAdapter's own backing list, so clear and addAll in
 * publishResults change sourceItems, which getView then reads; allItems keeps a separate copy of
 * the full set that every filter pass searches. Matching itself is left to
 * PedidoUtils.filterSuggestions with the order fragment's current filter mode, and a registered
 * ResultsListener hears about a publish only after setNotifyPending(true) was called.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.orders.AddOrderFragment;
import com.fenmelor.pic.util.PedidoUtils;

import app.listeners2.ColorUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<ArticuloSuggestion> {

    public boolean favoritesEnabled;
    public Context context;

    public List<ArticuloSuggestion> sourceItems;
    /**
     * Holds the output of the latest filter pass; performFiltering reassigns it on the filtering
     * thread.
     */
    public List<ArticuloSuggestion> filteredItems;
    public List<ArticuloSuggestion> allItems;
    /**
     * One-shot flag: publishResults resets it after calling the listener, so each
     * setNotifyPending(true) yields at most one onResultsPublished call.
     */
    public boolean notifyPending;
    public ResultsListener listener;
    public int maxResults;

    public interface ResultsListener {
        void onResultsPublished(List<ArticuloSuggestion> results);
    }

    public void setNotifyPending(boolean notifyPending) {
        this.notifyPending = notifyPending;
    }

    public void setListener(ResultsListener listener) {
        this.listener = listener;
    }

    public AutoCompleteAdapter(@NonNull Context context, @NonNull List<ArticuloSuggestion> sourceItems) {
        super(context, 0, sourceItems);
        this.context = context;
        this.sourceItems = sourceItems;
        // A copy, not the same list: publishResults empties the backing list before refilling it,
        // and the filter must still search the full set.
        this.allItems = new ArrayList<>(sourceItems);
        this.filteredItems = new ArrayList<>();
        notifyPending = false;

        // Both settings are read once from the session at construction, so later changes are not
        // seen by this adapter.
        this.favoritesEnabled = MyApp.getInstance().sessionManager.isFavoritesEnabled();
        this.maxResults = MyApp.getInstance().sessionManager.getMaxResults();
    }


    /**
     * Both lists are refilled so the shown rows and the searchable set stay the same until the
     * next filter pass.
     */
    public void replaceItems(List<ArticuloSuggestion> totalItems) {
        sourceItems.clear();
        sourceItems.addAll(totalItems);
        allItems.clear();
        allItems.addAll(totalItems);
        notifyDataSetChanged();
    }

    public Filter itemFilter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Returning the article code means picking a suggestion puts its code, not its
            // description, into the text field.
            return resultValue != null ?((ArticuloSuggestion)resultValue).getCodigoArticulo() : "";
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty FilterResults, values null and count 0;
            // publishResults then adds nothing and passes null to the listener.
            if (constraint != null) {
                filteredItems = new ArrayList<>();
                // The text is lower-cased before matching; how it is matched against allItems is
                // decided by filterSuggestions.
                String searchStr = constraint.toString().toLowerCase();

                filteredItems = PedidoUtils.INSTANCE.filterSuggestions(searchStr, allItems, AddOrderFragment.Companion.getFilterMode());

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<ArticuloSuggestion> filteredList = (ArrayList<ArticuloSuggestion>) results.values;
            // clear and addAll act on the backing list, sourceItems, which getView reads by
            // position.
            clear();

            // A single result equal to the typed text is not shown.
            if(results.count != 1 || filteredList.size() <= 0 || !filteredList.get(0).getCodigoArticulo().equals(constraint.toString())) {
                // Example: typing A12 when only A12 matches leaves the dropdown empty, while two
                // matches show both; the comparison uses the typed text as entered, not
                // lower-cased, so typing a12 still shows A12.
                if(results.count >= 1) {
                    addAll((List<ArticuloSuggestion>) results.values);
                }
            }
            notifyDataSetChanged();

            // The listener gets the full filtered list even when the single exact match was kept
            // out of the dropdown.
            if (listener != null) {
                if (notifyPending) {
                    notifyPending = false;
                    listener.onResultsPublished(filteredList);
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        AutoCompleteViewHolder viewHolder;
        // A new row is inflated and its views looked up once; a recycled row gets them back from
        // its tag.
        if (convertView == null) {
            viewHolder = new AutoCompleteViewHolder();
            LayoutInflater li = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.two_line_list_item_custom,
                    parent, false);
            viewHolder.description = convertView
                    .findViewById(R.id.tvItemAutoComplete_Descr);
            viewHolder.code = convertView.findViewById(R.id.tvItemAutoComplete_Codigo);
            viewHolder.stockB = convertView.findViewById(R.id.tvItemAutoComplete_stock_B);
            viewHolder.stockU = convertView.findViewById(R.id.tvItemAutoComplete_stock_U);
            viewHolder.favoriteIcon = convertView.findViewById(R.id.ivIconFavoritesArtSug);
            viewHolder.barcode = convertView.findViewById(R.id.tvItemAutoComplete_BarCode);
            viewHolder.container = convertView.findViewById(R.id.ll_BarCodeProduct);

            viewHolder.price = convertView.findViewById(R.id.tvItemAutoComplete_Precio);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AutoCompleteViewHolder) convertView.getTag();
        }

        // Read from sourceItems by position, the same list ArrayAdapter counts, so positions line
        // up with the published results.
        ArticuloSuggestion actSuggest = sourceItems.get(position);
        if (actSuggest != null) {

            // The rest of the row is bound only when the layout has the code view.
            if (viewHolder.code != null) {
                viewHolder.code.setText("#" + actSuggest.getCodigoArticulo());
                viewHolder.price.setText(actSuggest.getPrecio());


                if (viewHolder.description != null) {
                    viewHolder.description.setText(actSuggest.getDescripcion());
                }

                // The barcode row is visible only for a non-empty barcode and is hidden when the
                // layout has no barcode view, so recycled rows never show a stale code.
                if(viewHolder.container != null){
                    if(viewHolder.barcode != null){
                        if(actSuggest.getBarCode() != null && !actSuggest.getBarCode().equals("")){
                            viewHolder.container.setVisibility(View.VISIBLE);
                            viewHolder.barcode.setText(actSuggest.getBarCode());
                        }else{
                            viewHolder.container.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.container.setVisibility(View.GONE);
                    }
                }
                // Out of stock means stockB is empty or equals "no disp"; for example "" and "no
                // disp" give true, "3" gives false.
                boolean isOutOfStock = actSuggest.getStockB().length() == 0
                        && actSuggest.getStockB().length() == 0 || actSuggest.getStockB().equals("no disp");

                if (viewHolder.stockB != null) {
                    viewHolder.stockB.setText(actSuggest.getStockB().isEmpty() || actSuggest.getStockB().equals("") ? "" : actSuggest.getStockB());
                    // When getVisible is true stockB is always shown with the no-stock background,
                    // even out of stock; otherwise it is hidden when out of stock and shown with
                    // the bulk background.
                    if (actSuggest.getVisible()) {
                        viewHolder.stockB.setBackgroundDrawable(ColorUtil.getDrawable(context, R.drawable.selector_btn_sinstock));
                        viewHolder.stockB.setVisibility(View.VISIBLE);
                    } else {
                        if (isOutOfStock)
                            viewHolder.stockB.setVisibility(View.GONE);
                        else {
                            viewHolder.stockB.setBackgroundDrawable(ColorUtil.getDrawable(context, R.drawable.selector_btn_bulto));
                            viewHolder.stockB.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // stockU shows only when the article is in stock and stockU is non-empty, with the
                // no-stock or unit background chosen by getVisible as for stockB.
                if (!isOutOfStock) {
                    if (viewHolder.stockU != null) {
                        if (actSuggest.getStockU() != null) {
                            viewHolder.stockU.setText(
                                    actSuggest.getStockU().equals("") || actSuggest.getStockU().isEmpty() ? "" : actSuggest.getStockU());
                        }

                        if (!actSuggest.getStockU().equals("")) {
                            if (actSuggest.getVisible()) {
                                viewHolder.stockU.setBackgroundDrawable(ColorUtil.getDrawable(context, R.drawable.selector_btn_sinstock));
                            } else {
                                viewHolder.stockU.setBackgroundDrawable(ColorUtil.getDrawable(context, R.drawable.selector_btn_unidad));
                            }
                            viewHolder.stockU.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.stockU.setVisibility(View.GONE);
                        }
                    }
                } else {
                    viewHolder.stockU.setVisibility(View.GONE);
                }


                if (viewHolder.favoriteIcon != null) {
                    // Both branches set visibility, so a recycled row never keeps the icon of a
                    // previous favourite.
                    if (actSuggest.getEsFavorito()) {
                        viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
                        viewHolder.favoriteIcon.setImageDrawable(ColorUtil.getDrawable(context, R.mipmap.ic_favorites_yellow));
                    } else {
                        viewHolder.favoriteIcon.setVisibility(View.GONE);
                    }
                }
            }

        }
        return convertView;
    }


    /**
     * Caches the row's view lookups; any field stays null when the inflated layout lacks that
     * view.
     */
    public static class AutoCompleteViewHolder {
        public TextView code;
        public TextView description;
        public TextView barcode;
        public TextView price;
        public LinearLayout container;
        public TextView stockB;
        public TextView stockU;
        public ImageView favoriteIcon;
    }
}
