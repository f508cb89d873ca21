/*
 * Shows combo components in a RecyclerView, each with code, description, stock, a suggestion icon
 * and a selected count between minus and plus buttons. Taps on the buttons or on the count go to
 * the QuantityListener this adapter was built with, together with the row position. The per-row
 * counts shown come from each row object on bind. The adapter also keeps a running total in
 * quantity, changed by each tap, and a maxQuantity that each bind sets from that row's stock.
 * Because bind runs before onBindViewHolder checks maxQuantity, the plus-button limit uses the
 * stock of the row being bound.
 */
package app.ui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo;

import java.util.List;

public class ComboItemAdapter extends RecyclerView.Adapter<ComboItemAdapter.ComboViewHolder> {

    public List<RowComboComponenteArticulo> articles;
    /**
     * Static, so it holds the listener of the last adapter constructed. Holders report to their
     * own adapter's listener.
     */
    public static QuantityListener listener;
    private final QuantityListener ownListener;

    public Handler handler = new Handler();
    public boolean expanded = false;
    public boolean selected = false;
    /**
     * Upper bound for one row's selection. Every bind rewrites it to that row's pack stock, or to
     * 100000000 when the stock is unknown.
     */
    public int maxQuantity;
    /**
     * Compared with quantity on each bind. While the two are equal, the plus button is disabled on
     * every row bound.
     */
    public int lockedPosition;
    /**
     * Running total moved by one on each plus or minus tap through this adapter's holders, or set
     * directly through setQuantity. It is not read from row data.
     */
    public int quantity;

    public ComboItemAdapter(List<RowComboComponenteArticulo> articles, int lockedPosition, QuantityListener listener) {
        this.articles = articles;
        ComboItemAdapter.listener = listener;
        this.ownListener = listener;
        this.lockedPosition = lockedPosition;
    }

    @NonNull
    @Override
    public ComboViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_combo_item, parent, false);
        return new ComboViewHolder(view);
    }

    /**
     * Minus is active only when the row's selection is not zero. Plus is disabled when the total
     * equals lockedPosition or the row's selection has reached maxQuantity. Disabled buttons are
     * dimmed to 0.4 alpha. Example: with a pack stock of 5 and 5 selected, plus is dimmed and
     * cannot be tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull ComboViewHolder holder, int pos) {
        RowComboComponenteArticulo article = articles.get(pos);
        holder.bind(article.getArticulo(), article.getQuantitySelected());
        if (article.getQuantitySelected() != 0) {
            holder.minusButton.setAlpha(1f);
            holder.minusButton.setClickable(true);
        } else {
            holder.minusButton.setAlpha(0.4f);
            holder.minusButton.setClickable(false);
        }
        if (lockedPosition == getQuantity() || article.getQuantitySelected() >= maxQuantity) {
            holder.plusButton.setAlpha(0.4f);
            holder.plusButton.setClickable(false);
        } else {
            holder.plusButton.setAlpha(1f);
            holder.plusButton.setClickable(true);
        }
    }

    public void setQuantity (int quantity) {
        this.quantity = quantity;
    }
    public int getQuantity() {
        return quantity;
    }
    /**
     * Static, but it writes the field of the adapter it is given. The holders pass their own
     * adapter.
     */
    public static void setMaxQuantity (ComboItemAdapter adapter, int maxQuantity) {
        adapter.maxQuantity = maxQuantity;
    }
    public static QuantityListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public class ComboViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText;
        public TextView descriptionText;
        public ImageButton minusButton;
        public ImageButton plusButton;
        public TextView quantityText;
        public LinearLayout containerLayout;
        public TextView stockUnitsText;
        public TextView stockBultosText;
        public ImageView iconView;

        /**
         * Looks up the row's views once and wires the taps. The click listeners are set here,
         * before any bind, so the setClickable calls made later in onBindViewHolder stay in
         * effect.
         */
        public ComboViewHolder(View itemView) {
            super(itemView);

            codeText        = (TextView) itemView.findViewById(R.id.component_code);
            descriptionText = (TextView) itemView.findViewById(R.id.component_description);
            minusButton     = (ImageButton) itemView.findViewById(R.id.minus_button);
            plusButton      = (ImageButton) itemView.findViewById(R.id.plus_button);
            quantityText    = (TextView) itemView.findViewById(R.id.quantity_of_product);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.product_item_container);
            stockBultosText = (TextView) itemView.findViewById(R.id.product_stock_B);
            stockUnitsText = (TextView) itemView.findViewById(R.id.product_stock_U);
            iconView = (ImageView) itemView.findViewById(R.id.ivIconArtSug);

            minusButton.setOnClickListener(view -> onMinusClick(view));
            plusButton.setOnClickListener(view -> onPlusClick(view));
            quantityText.setOnClickListener(view -> {
                // A tap on the count asks for removal only while at least one button is clickable.
                // It does nothing when both are disabled.
                if (plusButton.isClickable() || minusButton.isClickable()) {
                    onQuantityClick(view);
                }
            });
        }

        /**
         * Shows the code, description and selected count, and the pack stock when it is known. The
         * units view is hidden in every case. Both stock views get the no-stock background when
         * sinStock is true or the article is blocked.
         */
        public void bind(Articulo articulo, int quantitySelected) {
            codeText.setText(articulo.codigo);
            descriptionText.setText(articulo.descripcion);
            quantityText.setText(String.valueOf(quantitySelected));

            String               stockB="";
            String               stockU="";

            if (articulo.bultosEnStock!=null) {
                stockB = "" + String.valueOf(articulo.bultosEnStock);
            }

            // The units text stays empty when the count is null or zero.
            if ((articulo.unidadesEnStock!=null)&&(articulo.unidadesEnStock!=0)) {
                stockU = "" + String.valueOf(articulo.unidadesEnStock);
            }

            boolean              isSSINStock= MyApp.getInstance().sessionManager.sinStock(articulo);
            boolean              isLockBuy= articulo.bloqueado;

            // true when there is no pack count, which hides the packs view.
            boolean actualizarB = stockB.length() == 0;
            stockBultosText.setText(stockB);
            stockUnitsText.setText(stockU);

            if (isSSINStock || isLockBuy ) {//Sin stock
                stockBultosText.setBackgroundResource(R.drawable.selector_btn_sinstock);
                stockUnitsText.setBackgroundResource(R.drawable.selector_btn_sinstock);
            } else {
                stockBultosText.setBackgroundResource(R.drawable.selector_btn_bulto);
                stockUnitsText.setBackgroundResource(R.drawable.selector_btn_unidad);
            }

            stockBultosText.setVisibility(actualizarB ? View.GONE : View.VISIBLE);
            stockUnitsText.setVisibility(View.GONE);

            // A pack count that Integer.parseInt rejects is ignored, leaving maxQuantity as the
            // previously bound row set it.
            try{
                if (stockB.length()!=0)
                    ComboItemAdapter.setMaxQuantity (ComboItemAdapter.this, Integer.parseInt(stockB));
                else
                    ComboItemAdapter.setMaxQuantity (ComboItemAdapter.this, 100000000);
            }catch(Exception e){

            }

            // The icon shows only when there is a current client and the database marks the
            // article as suggested for that client.
            Cliente clienteActual = MyApp.getInstance().sessionManager.getCliente();
            boolean mostrarIconoArtSug = clienteActual != null && MyApp.getInstance().dbService.isArticuloSugerido(articulo, clienteActual);
            iconView.setVisibility(mostrarIconoArtSug ? View.VISIBLE : View.GONE);

        }

        /**
         * Ignored when there is no listener or the holder is not bound to a position
         * (NO_POSITION). Otherwise the shared total moves by one before the listener is called.
         * increment works the same way upward.
         */
        public final void decrement(View view) {
            if (ownListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                setQuantity (getQuantity() -1);
                ownListener.onDecrement(view, getAdapterPosition());
            }
        }
        public final void increment(View view) {
            if (ownListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                setQuantity (getQuantity() +1);
                ownListener.onIncrement(view, getAdapterPosition());
            }
        }
        /**
         * Leaves the total unchanged and only tells the listener.
         */
        public final void notifyRemove(View view) {
            if (ownListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                ownListener.onRemove(view, getAdapterPosition());
            }
        }

        private void onMinusClick(View v) {
            decrement(v);
        }

        private void onPlusClick(View v) {
            increment(v);
        }

        private void onQuantityClick (View v){
            notifyRemove(v);
        }

    }

    /**
     * Each callback receives the tapped view and the holder's adapter position at the time of the
     * tap.
     */
    public interface QuantityListener {
        void onDecrement(View selectedView, int position);
        void onIncrement(View selectedView, int position);
        void onRemove(View selectedView, int position);
    }

}
