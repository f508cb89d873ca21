/*
 * Shows one of two dialog layouts, chosen by the layout id passed to the constructor. For the
 * general layout, it puts the title in the large header and splits the message into styled
 * observation rows. For the tax layout, it fills the order's amounts, formatted as currency, plus
 * parcel and unit counts read from the order's item query. The constructor only stores values.
 * Views are looked up in onCreate, so the public view fields stay null until the dialog is
 * created. Every click on the OK button closes the dialog.
 */
package com.fenmelor.pic.util;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.util.enums.ConditionOrder;
import com.fenmelor.pic.util.enums.TaxCode;

import app.data2.ReportQueries;
import formatting.CurrencyFormatter;

public class CustomDialog
        extends Dialog
        implements View.OnClickListener {
    public TextView titleText;
    public TextView titleMajorText;

    public ImageView iconView;
    public RelativeLayout mainLayout;
    public Button okButton;
    public LinearLayout titleLayout;
    public LinearLayout observationsLayout;
    public String message;
    public int layoutId;
    public int orderType;
    public String title;
    /**
     * Filled by loadItemTotals and shown only by the tax layout as "(B: x  U: y)". They stay 0 if
     * totals are never loaded, or if the query fails before the values are assigned.
     */
    public double bultoTotal = 0;
    public double unitTotal = 0;
    public boolean dismissable = true;
    public Activity ownerActivity;
    public Pedido order;
    public boolean showPerception;
    public boolean fromOrderList;

    /**
     * Builds no views. layoutId later decides which onCreate branch runs, and orderType only
     * matters for the tax layout.
     */
    public CustomDialog(Activity activity,
                        String message,
                        int layoutId,
                        int orderType,
                        String title,
                        Pedido order,
                        boolean showPerception,
                        boolean fromOrderList) {
        super(activity);
        ownerActivity = activity;
        this.message = message;
        this.layoutId = layoutId;
        this.orderType = orderType;
        this.title = title;
        this.order = order;
        this.showPerception = showPerception;
        this.fromOrderList = fromOrderList;
    }

    /**
     * Needs observationsLayout, which onCreate looks up before it calls this method. Each call
     * appends one full-width row below the rows already added, with a 20px bottom margin.
     */
    public final void addObservationRow(String s) {
        TextView rowText;
        //we use a textview
        rowText = new TextView(ownerActivity);
        rowText.setText(s);
        rowText.setTextColor(ownerActivity.getResources().getColor(R.color.togo));
        rowText.setTextSize(17);
        rowText.setPadding(10, 3, 10, 3);
        rowText.setTypeface(null, Typeface.NORMAL);
        rowText.setGravity(Gravity.CENTER | Gravity.LEFT);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 0, 10, 20); // (Left, top, Right, Bottom)
        rowText.setLayoutParams(lp);

        rowText.setBackground(ownerActivity.getResources()
                .getDrawable(R.drawable.rounded_textview_custom_dialog_observaciones));
        observationsLayout.addView(rowText);

    }

    /**
     * Reads the order's item rows from the cursor: column 2 holds parcels, column 3 units and
     * column 4 the pending amount. An item with a pending amount counts only that many units and
     * no parcels. Otherwise it counts its own parcels and units.
     */
    public final void loadItemTotals(Pedido pedido) {
        long startDay = DateUtils2.getDayBoundary(0).getTimeInMillis();
        long endDay = DateUtils2.getDayBoundary(1).getTimeInMillis();
        Cursor c = null;
        double bulto = 0;
        double unidades = 0;
        try {
            c = ReportQueries.queryArticulosPorPedido(pedido.getId());
            while (c.moveToNext()) {
                int bultoPA = c.getInt(2);
                int unitPA = c.getInt(3);
                int pendiente = c.getInt(4);

                // Example: rows (2, 5, 0) and (1, 3, 4) give 2 parcels and 5 + 4 = 9 units. The
                // second row has 4 pending, so its own parcels and units are skipped.
                bulto += pendiente > 0 ? 0 : bultoPA;
                unidades += pendiente > 0 ? pendiente : unitPA;
            }

            // Assigned only after the whole cursor is read. A failure partway through keeps the
            // earlier totals instead of storing a partial sum.
            bultoTotal = bulto;
            unitTotal = unidades;

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {

            if (c != null) {
                c.close();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Every view that uses this listener closes the dialog. Only okButton registers it here.
        switch (v.getId()) {
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android only accepts window feature requests before any content is set, so this must
        // come before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Clears the window's default background, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(layoutId);
        titleText = (TextView) findViewById(
                R.id.tvCustomDialogTitulo);
        titleMajorText = (TextView) findViewById(
                R.id.tvCustomDialogTitleMayor);
        iconView = (ImageView) findViewById(
                R.id.ivCustomDialogIcon);
        mainLayout = (RelativeLayout) findViewById(
                R.id.rlPrincipal);
        titleLayout = (LinearLayout) findViewById(
                R.id.llTituloAndIconCustomDialog);

        observationsLayout = (LinearLayout) findViewById(
                R.id.llObservacionCustomDialog);

        okButton = (Button) findViewById(
                R.id.btCustomDialogOK);
        // This lookup runs for both layouts, so each layout must contain btCustomDialogOK, or this
        // call fails.
        okButton.setOnClickListener(this);


        if (layoutId == R.layout.custom_dialog) {

            mainLayout.setBackgroundResource(R.color.greyVeryLgt);

            titleMajorText.setText(title);
            // The small title is hidden but still filled, so the large header is the only visible
            // title.
            titleText.setVisibility(View.GONE);
            titleText.setBackgroundResource(R.color.greyMed);
            titleText.setText(title);

            String mostrarTxtObservaciones = this.message;

            if (mostrarTxtObservaciones != null) {

                // Example: "a|b{NewLine}c__d" becomes "a-b|c|d" and gives the rows "a-b", "c" and
                // "d".
                if (mostrarTxtObservaciones.contains("{NewLine}")
                        || mostrarTxtObservaciones.contains("__")) {
                    //show multRows
                    mostrarTxtObservaciones =
                            mostrarTxtObservaciones.replace("|", "-");
                    mostrarTxtObservaciones =
                            mostrarTxtObservaciones.replace("{NewLine}", "|");
                    mostrarTxtObservaciones =
                            mostrarTxtObservaciones.replace("__", "|");
                    // A "|" at index 0, as with "{NewLine}X", gives an empty first row.
                    // split drops trailing empty rows but keeps leading ones.
                    if (mostrarTxtObservaciones.indexOf("|") >= 0) {
                        String[] rows = mostrarTxtObservaciones.split("\\|");
                        int size = rows.length;
                        for (int i = 0; i < size; i++) {
                            addObservationRow(rows[i]);
                        }
                    }

                } else {
                    // A message without markers becomes one row. A null message adds no rows.
                    addObservationRow(mostrarTxtObservaciones);
                }
            }
        } else if (layoutId == R.layout.dialog_impuestos) {
            TextView tvNeto = (TextView) findViewById(R.id.tvDialogNeto);
            TextView tvDesc = (TextView) findViewById(R.id.tvDialogDesc);
            TextView tvIva = (TextView) findViewById(R.id.tvDialogIva);
            TextView tvImpInt = (TextView) findViewById(R.id.tvDialogImpInt);
            TextView tvPercep = (TextView) findViewById(R.id.tvDialogPercep);
            TextView tvPercepIva = (TextView) findViewById(R.id.tvDialogPercepIva);
            TextView tvPerceptionIva3529 = (TextView) findViewById(R.id.tvDialogPerceptionIva3529);
            TextView tvTotal = (TextView) findViewById(R.id.tvDialogTotal);
            TextView tvBultoUnidad = (TextView) findViewById(R.id.tvDialogBultoUnidad);

            // Every field stays empty when order is null. The labels are then blank, and the count
            // line shows "(B: 0.0  U: 0.0)".
            String desc = "", iva = "", impInt = "", percep = "",percepIva = "",
                    perceptionIva3529 = "",
                    neto = "", total = "";

            if (order != null) {
                // Orders marked byPed360WS hide every breakdown card and show only the total
                // discount and total tax. Their breakdown strings stay empty and are still written
                // into the hidden views below.
                if (order.byPed360WS) {
                    findViewById(R.id.cvDesc).setVisibility(View.GONE);
                    findViewById(R.id.cvIVA).setVisibility(View.GONE);
                    findViewById(R.id.cvImpInt).setVisibility(View.GONE);
                    findViewById(R.id.cvPercep).setVisibility(View.GONE);
                    findViewById(R.id.cvPercepIVA).setVisibility(View.GONE);
                    findViewById(R.id.cvPercepIVA3529).setVisibility(View.GONE);
                    findViewById(R.id.tvTotalDesc).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvDialogTotalDesc).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvTotalImp).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvDialogTotalImp).setVisibility(View.VISIBLE);
                    TextView tvTotalDesc = (TextView) findViewById(R.id.tvDialogTotalDesc);
                    CurrencyFormatter curFormatter = CurrencyFormatter.INSTANCE;
                    tvTotalDesc.setText(curFormatter.format(NumberUtils.normalize(order.totalDesc)));
                    ((TextView) findViewById(R.id.tvDialogTotalImp)).setText(curFormatter.format(
                            NumberUtils.normalize(order.totalIVA)));
                } else
                {//mostramos los demas
                    CurrencyFormatter curFormatter = CurrencyFormatter.INSTANCE;
                    desc = curFormatter.format(NumberUtils.normalize(order.totalDesc));
                    iva = curFormatter.format(NumberUtils.normalize(order.totalIVA));
                    impInt = curFormatter.format(NumberUtils.normalize(order.totalImpInt));
                    percep = curFormatter.format(NumberUtils.normalize(order.totalPercep));
                    percepIva = curFormatter.format(NumberUtils.normalize(order.totalPercepIva));


                    // Calcular total de Percepción IVA 3529 a partir de los impuestos del pedido
                    if ( (showPerception
                            && fromOrderList
                            && order.condition != ConditionOrder.IN_PROGRESS.getId())
                            || (showPerception && !fromOrderList) ) {

                        // Reached only when showPerception is set and either the dialog is not
                        // opened from the order list, or the order's condition is not IN_PROGRESS.
                        // The sum uses the order's taxes with the PERCEPTION_IVA3529 code.
                        double totalPercepIva35 = PriceCalculator.INSTANCE.sumTaxAmountByCode(
                                order,
                                TaxCode.PERCEPTION_IVA3529.getCode());
                            perceptionIva3529 = curFormatter.format(
                                NumberUtils.normalize(totalPercepIva35));
                        // This card becomes visible only here. In every other case it keeps the
                        // visibility the layout gives it.
                        findViewById(R.id.cvPercepIVA3529).setVisibility(View.VISIBLE);
                    }
                }
                // Must run before tvBultoUnidad is set below, because that label reads the totals
                // this call stores.
                loadItemTotals(order);
                CurrencyFormatter curFormatter = CurrencyFormatter.INSTANCE;
                total = curFormatter.format(NumberUtils.normalize(order.total));
                neto = curFormatter.format(NumberUtils.normalize(order.totalNeto));
            }

            tvNeto.setText(neto);
            tvDesc.setText(desc);
            tvIva.setText(iva);
            tvImpInt.setText(impInt);
            tvPercep.setText(percep);
            tvPercepIva.setText(percepIva);
            tvTotal.setText(total);
            tvPerceptionIva3529.setText(perceptionIva3529);
            // String.valueOf on a double always prints a decimal part, so 3 parcels show as "3.0".
            tvBultoUnidad.setText("(B: " + String.valueOf(bultoTotal) + "  U: " + String.valueOf(unitTotal) + ")");

            // 1: pedido, 2: presupuesto, 4: devolución
            if (orderType == 1) {
                // Any orderType other than 1, 2 or 4 keeps the button background set by the
                // layout.
                okButton.setBackgroundResource(R.drawable.selector_color_pedidos_con_radio);
            }
            if (orderType == 2) {
                okButton.setBackgroundResource(R.drawable.selector_color_presupuesto_con_radio);
            }
            if (orderType == 4) {
                okButton.setBackgroundResource(R.drawable.selector_color_devolucion_con_radio);
            }
        }


    }
}
