/*
 * Shows an Android screen of sales progress grouped by rubro, linea and individual articulo, for a
 * period that starts at a saved day offset (0 for today, or a negative number of days) and ends at
 * the calendar moved one day forward. onCreate binds the views and clamps the saved offset to the
 * filters that the session's day range allows. It then fills the articulo table before it builds
 * the rubro and linea pie charts and their tables, each from its own ReportQueries cursor. The
 * articulo pass resets and sums the static totals shown in the summary fields, and it refills the
 * two combo total maps that the rubro and linea builders read, so that pass must run first;
 * refreshCharts keeps the same order. The day filter buttons store their offset in AppPreferences,
 * highlight themselves and call refreshCharts, while the hidePrices setting removes the sales
 * column from headers and rows alike.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.session.BaseActivity;
import app.listeners2.ColorUtil;
import app.result.AppPreferences;
import app.data2.ReportQueries;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.rowsimples.RowComboComponente;
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.IntPair;
import com.fenmelor.pic.util.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that holds the report screen; every view field is assigned in onCreate or bindViews
 * before any method that uses it runs.
 */
@SuppressLint("NewApi")
public class AvanceVentaArticulos extends BaseActivity
{
    public Toolbar toolbar;
    /**
     * Two pie charts are styled once in onCreate; later refreshes only swap their data.
     */
    public PieChart rubroChart;
    public PieChart lineaChart;
    /**
     * Each table is rebuilt from scratch on every refresh: its builder removes all rows, then adds
     * a header row followed by one row per cursor record.
     */
    public TableLayout tableRubro;
    public TableLayout tableLinea;
    public TableLayout tableArticulo;
    /**
     * Summary fields, written at the end of populateArticuloTable from the static totals below.
     */
    public TextView totalCasesText;
    public TextView totalUnitsText;
    public TextView totalCapacityText;
    public TextView totalSalesText;
    /**
     * Filter containers; updateFilterLayout hides the ones whose period exceeds the session's day
     * range.
     */
    public LinearLayout filterContainer;
    public LinearLayout sevenDaysContainer;
    public LinearLayout fifteenDaysContainer;
    public LinearLayout thirtyDaysContainer;
    public LinearLayout fortyFiveDaysContainer;
    /**
     * Filter buttons; the one that matches the saved offset gets the darker background in
     * highlightDayFilter.
     */
    public Button todayButton;
    public Button sevenDaysButton;
    public Button fifteenDaysButton;
    public Button thirtyDaysButton;
    public Button fortyFiveDaysButton;
    /**
     * Labels under the 7, 15, 30 and 45 day buttons; only the selected one is shown, holding the
     * start date of the period.
     */
    public TextView sevenDaysLabel;
    public TextView fifteenDaysLabel;
    public TextView thirtyDaysLabel;
    public TextView fortyFiveDaysLabel;

    /**
     * Static, so every instance of the activity shares them; populateArticuloTable zeroes them
     * before summing, and the summary fields print them with default double formatting, so 12
     * cases appear as 12.0.
     */
    public static double totalCases = 0;
    public static double totalUnits = 0;
    public static double totalCapacity = 0;
    public static double totalSales = 0;

    /**
     * Combo cases and units summed in populateArticuloTable, keyed by combo group code;
     * buildRubroData reads them to replace a combo row's quantities.
     */
    public HashMap<String, IntPair> comboTotalsByCode = new HashMap<>();
    /**
     * The same totals keyed by combo group name (column 11 of the articulo cursor); buildLineaData
     * looks them up by column 10 of the linea cursor.
     */
    public HashMap<String, IntPair> comboTotalsByPack = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // setTheme runs before setContentView so the inflated layout picks up the chosen theme;
        // the same first-launch flag also picks the toolbar colors below.
        if (MyApp.getInstance().isFirstLaunch)
            setTheme(R.style.beesTheme);
        else
            setTheme(R.style.AppThemeAxNoActionBar);

        setContentView(R.layout.a_avance_articulos_chart);
        this.toolbar = ((Toolbar)findViewById(R.id.toolbar));

        if (MyApp.getInstance().isFirstLaunch) {
            this.toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_bees));
            // Sets the theme on the toolbar's own context as well, so the overflow style agrees
            // with the toolbar color chosen on the line before.
            this.toolbar.getContext().setTheme(R.style.ToolbarDarkOverflowBees);
        } else {
            this.toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_masuno));
            this.toolbar.getContext().setTheme(R.style.ToolbarDarkOverflow);
        }

        // The toolbar must be the support action bar before getSupportActionBar is used for the up
        // arrow, which onSupportNavigateUp handles.
        setSupportActionBar(this.toolbar);
        setTitle(getResources().getString(R.string.avancediario));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.rubroChart = ((PieChart)findViewById(R.id.chart_avance_rubro));
        this.lineaChart = ((PieChart)findViewById(R.id.chart_avance_linea));
        this.totalCasesText = ((TextView)findViewById(R.id.tv_cantidadBultosArticulos));
        this.totalUnitsText = ((TextView)findViewById(R.id.tv_cantidadUnidadesArticulos));
        this.totalCapacityText = ((TextView)findViewById(R.id.tv_capacidadTotalArticulos));
        this.totalSalesText = ((TextView)findViewById(R.id.tv_ventaTotalArticulos));
        this.tableRubro = ((TableLayout)findViewById(R.id.tablelayoutR));
        this.tableLinea = ((TableLayout)findViewById(R.id.tablelayoutL));
        this.tableArticulo = ((TableLayout)findViewById(R.id.tablelayoutA));

        // bindViews must run before the filter calls below, which use the buttons and labels it
        // assigns. Clamping runs before the saved offset is read for the data and the highlighted
        // button, so both follow a filter that is visible.
        bindViews();
        updateFilterLayout();
        // Start of the period: the calendar moved by the saved offset, read after
        // updateFilterLayout may have clamped it.
        long timestamp = DateUtils2.getCalendarWithDayOffset(getSavedDayNumber(getApplicationContext())).getTimeInMillis();

        // Runs before the chart builders because it refills the combo total maps they read; if it
        // ran after them, they would see empty maps on first creation.
        populateArticuloTable(timestamp);

        // Besides returning the chart data, the builder also fills tableRubro.
        this.rubroChart.setData(buildRubroData(timestamp));
        this.rubroChart.setCenterText(toSpannable(getResources().getString(R.string.rubro) + "\n" + getResources().getString(R.string.cantidades)));
        this.rubroChart.setHoleRadius(30f);
        this.rubroChart.setTransparentCircleRadius(50f);
        // Percent values, together with the PercentFormatter set in the builders, show each slice
        // as its share of the total; for example, slices of 3.5 and 1.5 read 70% and 30%.
        this.rubroChart.setUsePercentValues(true);
        this.rubroChart.setExtraOffsets(5.0f, 10.0f, 5.0f, 10.0f);
        this.rubroChart.setDescription(new Description());
        this.rubroChart.getDescription().setEnabled(false);
        // Slice labels are not drawn on the chart; category names appear only in the legend and in
        // the table.
        this.rubroChart.setDrawSliceText(false);
        this.rubroChart.setNoDataText("");
        this.rubroChart.setTouchEnabled(false);

        // The legend sits at the top right as a vertical list with no extra spacing; it carries
        // the labels set on each PieEntry.
        Legend rubroLegend = this.rubroChart.getLegend();
        rubroLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        rubroLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        rubroLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        rubroLegend.setYEntrySpace(0f);
        rubroLegend.setYOffset(0f);

        // The charts animate only on creation; refreshCharts calls invalidate without animating.
        this.rubroChart.animateXY(2000, 2000);
        this.rubroChart.invalidate();

        // Besides returning the chart data, the builder also rebuilds tableLinea.
        this.lineaChart.setData(buildLineaData(timestamp));
        this.lineaChart.setCenterText(toSpannable(getResources().getString(R.string.linea) + "\n" + getResources().getString(R.string.cantidades)));
        this.lineaChart.setHoleRadius(30f);
        this.lineaChart.setTransparentCircleRadius(50f);
        this.lineaChart.setUsePercentValues(true);
        this.lineaChart.setExtraOffsets(5.0f, 10.0f, 5.0f, 10.0f);
        this.lineaChart.setDescription(new Description());
        this.lineaChart.getDescription().setEnabled(false);
        this.lineaChart.setDrawSliceText(false);
        this.lineaChart.setNoDataText("");
        this.lineaChart.setTouchEnabled(false);

        Legend lineaLegend = this.lineaChart.getLegend();
        lineaLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineaLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineaLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        lineaLegend.setYEntrySpace(0f);
        lineaLegend.setYOffset(0f);

        this.lineaChart.animateXY(2000, 2000);
        this.lineaChart.invalidate();
        // Highlights the button for the saved offset; an offset outside the five filter values
        // leaves every button unhighlighted.
        selectFilterForDays(getSavedDayNumber(getApplicationContext()));
        // Wires the five buttons so that each saves its offset, highlights itself and refreshes.
        setupFilterClicks();
    }


    /**
     * Looks up the day filter containers, buttons and labels; updateFilterLayout,
     * selectFilterForDays and setupFilterClicks all need these assigned first.
     */
    public void bindViews()
    {
        this.filterContainer = ((LinearLayout)findViewById(R.id.llBotoneraFiltroDiasTemplate));
        this.sevenDaysContainer = ((LinearLayout)findViewById(R.id.llBotoneraFiltroDiasTemplate7D));
        this.fifteenDaysContainer = ((LinearLayout)findViewById(R.id.llBotoneraFiltroDiasTemplate15D));
        this.thirtyDaysContainer = ((LinearLayout)findViewById(R.id.llBotoneraFiltroDiasTemplate30D));
        this.fortyFiveDaysContainer = ((LinearLayout)findViewById(R.id.llBotoneraFiltroDiasTemplate45D));
        this.todayButton = ((Button)findViewById(R.id.btFiltroDiaHoy));
        this.sevenDaysButton = ((Button)findViewById(R.id.btFiltroDia7d));
        this.fifteenDaysButton = ((Button)findViewById(R.id.btFiltroDia15d));
        this.thirtyDaysButton = ((Button)findViewById(R.id.btFiltroDia30d));
        this.fortyFiveDaysButton = ((Button)findViewById(R.id.btFiltroDia45d));
        this.sevenDaysLabel = ((TextView)findViewById(R.id.tvFiltroDia7d));
        this.fifteenDaysLabel = ((TextView)findViewById(R.id.tvFiltroDia15d));
        this.thirtyDaysLabel = ((TextView)findViewById(R.id.tvFiltroDia30d));
        this.fortyFiveDaysLabel = ((TextView)findViewById(R.id.tvFiltroDia45d));
    }

    /**
     * Wraps plain text for setCenterText; no spans are added.
     */
    public final SpannableString toSpannable(String text)
    {
        return new SpannableString(text);
    }

    /**
     * Queries linea totals from the period start up to the calendar one day ahead, rewrites
     * tableLinea with one row per linea and returns pie data with one slice per row. Each slice's
     * value is its cases plus its units taken as a fraction of the pack size.
     */
    public final PieData buildLineaData(long date)
    {
        // Upper bound used by all three queries: the calendar moved one day forward.
        long lastInvoiceDate = DateUtils2.getCalendarWithDayOffset(1).getTimeInMillis();
        ArrayList<PieEntry> lintes = new ArrayList<>();
        Cursor cursor = ReportQueries.queryTotalesPorLinea(date, lastInvoiceDate);
        tableLinea.removeAllViews();
        // Column 0 holds the linea name and may shrink so the numeric columns keep their width.
        tableLinea.setColumnShrinkable(0, true);
        // Uses the rubro headers because rows come from buildRubroRowValues, which has the same
        // columns.
        String[] columns = getRubroHeaders();
        addTableRow(tableLinea, columns, true);
        // Declared outside the loop, so once one row falls back to the kg capacity, every later
        // row also gets the kg suffix.
        boolean usesKg = false;
        int sliceIndex = 0;
        // Cursor columns: 0 name, 1 cases, 2 units, 3 pack, 4 capacity, 5 fallback capacity, 6
        // pack size used as divisor, 7 sales, 8 salesHl, 9 combo piece count, 10 combo key.
        while(cursor.moveToNext())
        {
            int cases = cursor.getInt(1);
            int units = cursor.getInt(2);
            int pack = cursor.getInt(3);
            double capacity = cursor.getDouble(4);
            double capacityHl = cursor.getDouble(5);
            int packResult = cursor.getInt(6);
            double totalSales = cursor.getDouble(7);
            double salesHl = cursor.getDouble(8);
            int cantidadPieces = cursor.getInt(9);
            String comboGroupCode = cursor.getString(10);

            // A row with no capacity but a positive salesHl takes column 5 as its capacity and
            // switches to kg.
            if (salesHl > 0 && capacity == 0)
            {
                capacity = capacityHl;
                usesKg = true;
            }

            // A combo row (combos enabled, pack size 1, more than one piece) takes its cases and
            // units from the articulo pass when comboTotalsByPack has its key. The piece count
            // then becomes the divisor, and pack is zeroed so the row prints cases and units. For
            // example, totals (2, 2) with 4 pieces give a slice of 2 + 2/4 = 2.5.
            if (MyApp.getInstance().sessionManager.isComboEnabled() && packResult == 1 && cantidadPieces > 1)
            {
                boolean existeEnTotales = comboTotalsByPack.containsKey(comboGroupCode);
                // Without a stored total, the cursor's own cases and units remain, but the divisor
                // still becomes the piece count.
                if (existeEnTotales)
                {
                    IntPair totales = comboTotalsByPack.get(comboGroupCode);
                    cases = totales.getFirst();
                    units = totales.getSecond();
                }
                packResult = cantidadPieces;
                pack = 0;
            }

            // A pack size of 0 counts cases only, which avoids dividing by zero. For example, 3
            // cases and 6 units with pack size 12 give 3 + 0.5 = 3.5.
            float divisionResult = packResult == 0 ? 0.0f : (float) units / packResult;
            // The second argument is the slice's data object, a running index; the label set next
            // is what the legend shows.
            PieEntry pieEntry = new PieEntry(cases + divisionResult, sliceIndex++);
            pieEntry.setLabel(cursor.getString(0));
            lintes.add(pieEntry);
            String[] tab = buildRubroRowValues(cursor, cases, units, pack, capacity, totalSales, usesKg);
            addTableRow(tableLinea, tab, false);
        }

        // Closed after the loop; the values read from it are already in the entries and table
        // rows.
        cursor.close();

        PieDataSet pieDataSet = new PieDataSet(lintes, "");
        pieDataSet.setSliceSpace(2f);
        // The chart cycles through this fixed color list when there are more slices than colors.
        pieDataSet.setColors(ColorTemplate.PASTEL_COLORS);

        PieData pieData = new PieData(pieDataSet);
        // Formats slice values as percentages, matching setUsePercentValues in onCreate.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12.0f);
        pieData.setValueTextColor(Color.WHITE);

        return pieData;
    }

    /**
     * Follows the same steps as buildLineaData, applied to the rubro query and tableRubro; the
     * combo lookup uses comboTotalsByCode instead.
     */
    public final PieData buildRubroData(long date)
    {
        long lastInvoiceDate = DateUtils2.getCalendarWithDayOffset(1).getTimeInMillis();
        ArrayList<PieEntry> rubroEntries = new ArrayList<>();
        Cursor cursor = ReportQueries.queryTotalesPorRubro(date, lastInvoiceDate);
        tableRubro.removeAllViews();
        tableRubro.setColumnShrinkable(0, true);
        String[] columns = getRubroHeaders();
        addTableRow(tableRubro, columns, true);
        int sliceIndex = 0;
        boolean usesKg = false;
        // Same column layout as the linea cursor: 0 name through 10 combo group code.
        while(cursor.moveToNext())
        {
            int cases = cursor.getInt(1);
            int units = cursor.getInt(2);
            int pack = cursor.getInt(3);
            double capacity = cursor.getDouble(4);
            double capacityHl = cursor.getDouble(5);
            int packResult = cursor.getInt(6);
            double totalSales = cursor.getDouble(7);
            double salesHl = cursor.getDouble(8);
            int cantidadPieces = cursor.getInt(9);
            String comboGroupCode = cursor.getString(10);

            if (salesHl > 0 && capacity == 0)
            {
                capacity = capacityHl;
                usesKg = true;
            }

            // Combo rows read comboTotalsByCode, keyed by the same group code that
            // populateArticuloTable stores from its column 10.
            if (MyApp.getInstance().sessionManager.isComboEnabled() && packResult == 1 && cantidadPieces > 1)
            {
                boolean existeEnTotales = comboTotalsByCode.containsKey(comboGroupCode);
                if (existeEnTotales)
                {
                    IntPair totales = comboTotalsByCode.get(comboGroupCode);
                    cases = totales.getFirst();
                    units = totales.getSecond();
                }
                packResult = cantidadPieces;
                pack = 0;
            }

            // For example, a combo of 3 pieces with stored totals (1, 2) becomes 1 + 2/3, about
            // 1.67, in the slice.
            float divisionResult = packResult == 0 ? 0.0f : (float) units / packResult;
            PieEntry pieEntry = new PieEntry(cases + divisionResult, sliceIndex++);
            pieEntry.setLabel(cursor.getString(0));
            rubroEntries.add(pieEntry);
            String[] tab = buildRubroRowValues(cursor, cases, units, pack, capacity, totalSales, usesKg);
            addTableRow(tableRubro, tab, false);
        }

        cursor.close();

        PieDataSet pieDataSet = new PieDataSet(rubroEntries, "");
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setColors(ColorTemplate.PASTEL_COLORS);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12.0f);
        pieData.setValueTextColor(Color.WHITE);

        return pieData;
    }

    /**
     * Appends one row of equal-width TextViews to the table, one per string, and gives header rows
     * a gray background. Only the first value of ellipsizeColumns is read; the cell at that index
     * is cut with an ellipsis at its end.
     */
    public void addTableRow(TableLayout table, String[] columns, boolean isHeader, int... ellipsizeColumns)
    {
        TableRow tableRow = new TableRow(this);


        if (isHeader)
            tableRow.setBackgroundColor(Color.parseColor("#c0c0c0"));

        tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

        for (int columnIndex = 0; columnIndex < columns.length; ++columnIndex)
        {
            String columnText = columns[columnIndex];
            TextView textView = new TextView(this);

            // Width 0 with weight 1 splits the row evenly among the cells, whatever the length of
            // their text.
            textView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1));
            textView.setTextSize(14.0f);
            textView.setPadding(8, 8, 8, 8);

            textView.setText(columnText);
            textView.setTextColor(ColorUtil.getColor(this, R.color.black));

            // The length check keeps calls with no extra arguments from indexing an empty array.
            if (ellipsizeColumns.length > 0 && columnIndex == ellipsizeColumns[0])
                textView.setEllipsize(TextUtils.TruncateAt.END);

            // Caps every cell at three lines; in the ellipsized column, text beyond that is cut at
            // the end.
            textView.setMaxLines(3);
            tableRow.addView(textView);
        }

        table.addView(tableRow);
    }

    /**
     * Rebuilds tableArticulo for the period starting at todayTimestamp, resets and sums the static
     * totals, refills both combo total maps, then writes the summary fields. A free group article
     * expands into one row per component article chosen in its order items; any other article
     * gives one row.
     */
    public final void populateArticuloTable(long todayTimestamp)
    {
        tableArticulo.removeAllViews();
        // Column 1 is the description; it may shrink, matching the ellipsis that each row requests
        // for it.
        tableArticulo.setColumnShrinkable(1, true);
        totalCases = 0.0f;
        totalUnits = 0.0f;
        totalCapacity = 0.0f;
        totalSales = 0.0f;
        // Cleared so that totals from an earlier period do not add to this one; the rubro and
        // linea builders read the maps only after this method.
        comboTotalsByCode.clear();
        comboTotalsByPack.clear();
        long lastInvoiceDate = DateUtils2.getCalendarWithDayOffset(1).getTimeInMillis();
        Cursor cursor = ReportQueries.queryTotalesPorArticulo(todayTimestamp, lastInvoiceDate);
        String[] columns = getArticuloHeaders();
        addTableRow(tableArticulo, columns, true);
        // Shared across rows and free groups: once any row falls back to the kg capacity, the
        // summary and every later row use kg.
        boolean usesKg = false;

        // Cursor columns: 0 code, 1 description, 2 cases, 3 units, 4 pack, 5 capacity, 6 pack
        // size, 7 sales, 8 salesHl, 9 piece count, 10 combo group code, 11 combo group name.
        while(cursor.moveToNext())
        {
            String articuloCodigo = cursor.getString(0);
            String descripcion = cursor.getString(1);
            int cases = cursor.getInt(2);
            int units = cursor.getInt(3);
            int pack = cursor.getInt(4);
            double capacity = cursor.getDouble(5);
            int packResult = cursor.getInt(6);
            double totalSales = cursor.getDouble(7);
            double salesHl = cursor.getDouble(8);
            int cantidadPieces = cursor.getInt(9);
            String comboGroupCode = cursor.getString(10);
            String nombreGrupoCombo = cursor.getString(11);

            // A row with zero capacity and a positive salesHl uses salesHl itself as the capacity
            // and switches to kg.
            if (salesHl > 0 && capacity == 0)
            {
                capacity = salesHl;
                usesKg = true;
            }

            // Capacity for the row is capacity per case times cases, plus the fraction of a case
            // that the loose units make up. For example, capacity 0.5, 2 cases, 6 units and pack
            // size 12 give 1.0 + 0.25 = 1.25. With a pack size of 0 or 1, units add nothing.
            double articuloCapacity = 0.0;

            if (packResult == 0 || packResult == 1) articuloCapacity = (capacity * cases);
            else
            {
                articuloCapacity += (capacity * units) / packResult;
                articuloCapacity += capacity * cases;
            }

            // For combos, StringUtils.splitComboQuantity splits the pack value by the piece count
            // into cases and units, and pack is set to 0 so the row shows those two numbers.
            boolean esCombo = MyApp.getInstance().sessionManager.isComboEnabled() && packResult == 1 && cantidadPieces > 1;
            if (esCombo)
            {
                IntPair cantidades = StringUtils.splitComboQuantity(cantidadPieces, pack);
                cases = cantidades.getFirst();
                units = cantidades.getSecond();

                pack = 0;
            }
            else
            {
                // For other articles the piece count takes the pack size, so the cases check below
                // treats an article sold by single units as having no cases.
                cantidadPieces = packResult;
            }

            // Rows with no code add neither rows nor totals, including sales.
            if (articuloCodigo != null && !articuloCodigo.isEmpty())
            {
                //verificar si articulo es un grupo libre.
                boolean grupoLibre = MyApp.getInstance().sessionManager.isGrupoLibre(articuloCodigo);

                if (grupoLibre)
                {
                    // Keyed by component article code, the two maps hold summed counts and summed
                    // capacity, so an article picked in several orders produces a single row.
                    Map<String, ProductTotals> productTotalsMap = new HashMap<>();
                    Map<String, Double> productCapacityMap = new HashMap<>();
                    // the group's sales are the sum of its order item prices
                    totalSales = 0.0;
                    // Declared outside the try so the finally block can close it whether the loop
                    // succeeds or fails.
                    Cursor cursor2 = null;
                    try
                    {
                        cursor2 = ReportQueries.queryPedidoItemsPorProducto(todayTimestamp, lastInvoiceDate, articuloCodigo);
                        double comboCapacity = 0.0;
                        double articuloCapacity2 = 0.0;
                        while (cursor2.moveToNext())
                        {
                            // Column 0 is the order item id, used to load the item and its combo
                            // components.
                            long idPedido = cursor2.getLong(0);
                            cursor2.getString(1);
                            PedidoItem pedidoItem = MyApp.getInstance().dataService.findPedidoItemById(idPedido);
                            List<RowComboComponente> componentes = MyApp.getInstance().dataService.getComboComponents(pedidoItem);
                            // The group's sales come from item prices; the component rows below
                            // are printed with a sales value of 0.
                            totalSales += pedidoItem.precio;

                            for (RowComboComponente component : componentes)
                            {
                                for (RowComboComponenteArticulo option : component.getOptionList())
                                {
                                    Articulo articulo = option.getArticulo();
                                    // Options without an article, or with nothing selected, are
                                    // skipped.
                                    if (articulo == null || option.getQuantitySelected() == 0) continue;
                                    String packVal = articulo.pack;
                                    // A null or empty pack counts as 1 and an empty capacidad as
                                    // 0; a non-numeric value throws and is handled by the catch
                                    // below.
                                    int packResult2 = packVal != null && !packVal.isEmpty() ? Integer.parseInt(articulo.pack) : 1;
                                    double capacity2 = articulo.peso;
                                    String capacidadVal = articulo.capacidad;
                                    double capacidadVar = capacidadVal != null && !capacidadVal.isEmpty() ? Double.parseDouble(articulo.capacidad) : 0.0f;
                                    // The selected quantity goes to cases when the article's pack
                                    // is above 1, and to units when it is exactly 1; a pack of 0
                                    // adds neither. For example, pack 6 with 2 selected gives 2
                                    // cases and 0 units.
                                    cases = 0;
                                    if (packResult2 > 1) cases = option.getQuantitySelected();
                                    units = 0;
                                    if (packResult2 == 1) units = option.getQuantitySelected();
                                    int totalQuantity = 0;
                                    // totalQuantity carries only single units; because cases is 0
                                    // whenever pack is 1, it equals units.
                                    if (packResult2 == 1) totalQuantity = cases + units;

                                    // Capacity comes from capacidad; when that is 0 and peso is
                                    // positive, peso is used instead and the summary switches to
                                    // kg.
                                    comboCapacity = capacidadVar;
                                    if(capacity2 > 0 && capacidadVar == 0)
                                    {
                                        comboCapacity = capacity2;
                                        usesKg = true;
                                    }

                                    // With pack 0 or 1, capacity is per unit times the quantity;
                                    // otherwise it is per case times cases, since units is then 0.
                                    // For example, capacity 0.35 with 2 cases gives 0.7.
                                    if(packResult2 == 0 || packResult2 == 1) articuloCapacity2 = (comboCapacity * (cases + units));
                                    else articuloCapacity2 = comboCapacity * cases + (comboCapacity * units) / packResult2;

                                    ProductTotals totals = new ProductTotals(articulo.descripcion, cases, units, totalQuantity);
                                    // A repeated article code gets a new ProductTotals that holds
                                    // the sums of the old and new counts.
                                    if (productTotalsMap.containsKey(articulo.codigo))
                                    {
                                        ProductTotals previousCount = productTotalsMap.get(articulo.codigo);
                                        productTotalsMap.put(articulo.codigo, new ProductTotals(articulo.descripcion, cases + previousCount.cases, units + previousCount.units, totalQuantity + previousCount.totalUnits));
                                    }
                                    else productTotalsMap.put(articulo.codigo, totals);

                                    // Adds cases only for packs above 1, and single units from
                                    // either totalQuantity or units, which are equal for pack 1
                                    // and both 0 otherwise.
                                    totalCases += packResult2 > 1 ? (double) cases : 0.0;
                                    totalUnits += totalQuantity > 0 ? (double) totalQuantity : units;
                                    totalCapacity += articuloCapacity2;
                                    Double previousCapacity = productCapacityMap.get(articulo.codigo);
                                    // A missing key counts as 0 capacity before this option's
                                    // capacity is added.
                                    productCapacityMap.put(articulo.codigo, articuloCapacity2 + (previousCapacity != null ? previousCapacity : 0.0));
                                }
                            }
                        }

                        // HashMap order: the component rows appear in no defined order.
                        for (Map.Entry<String, ProductTotals> entry : productTotalsMap.entrySet())
                        {
                            String grupoLibreCodigo = entry.getKey();
                            String descripcionLibre = (entry.getValue()).description;
                            int casesLibre = (entry.getValue()).cases;
                            int unitsLibre = (entry.getValue()).units;
                            int totalUnitsLibre = (entry.getValue()).totalUnits;
                            double totalSalesLibre = 0.0;

                            // totalUnits fills the pack slot, so when it is above 0 the cases cell
                            // shows 0 and the units cell shows it; otherwise the cases cell shows
                            // cases. The group's own code fills the combo column.
                            String[] tab = buildArticuloRowValues(grupoLibreCodigo, descripcionLibre, casesLibre, unitsLibre, totalUnitsLibre, productCapacityMap.get(grupoLibreCodigo), totalSalesLibre, usesKg, articuloCodigo);
                            addTableRow(tableArticulo, tab, false, 1);
                        }
                    }
                    catch (Exception exception)
                    {
                        // Any exception in the group stops its processing and shows the message as
                        // a long toast; rows, totals and item prices added before it remain.
                        Toast.makeText(getApplicationContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    finally
                    {
                        if (cursor2 != null) cursor2.close();
                    }
                }
                else
                {
                    // Regular and combo articles produce one row each, with the combo column left
                    // empty.
                    String[] tab = buildArticuloRowValues(articuloCodigo, descripcion, cases, units, pack, articuloCapacity, totalSales, usesKg, "");
                    addTableRow(tableArticulo, tab, false, 1);

                    // Runs after the row is built: cases count only when the piece count is above
                    // 1, and units count as pack when it is positive, else as loose units. For
                    // example, a combo split into 1 case and 2 units, with pack 0, adds 1 case and
                    // 2 units.
                    if (cantidadPieces <= 1) cases = 0;
                    if (pack <= 0) pack = units;

                    totalCases += (double) cases;
                    totalUnits += (double) pack;

                    totalCapacity += articuloCapacity;

                    // Combo quantities are summed under both the group code and the group name,
                    // for the rubro and linea passes respectively.
                    if(esCombo)
                    {
                        if (!comboTotalsByCode.containsKey(comboGroupCode)) comboTotalsByCode.put(comboGroupCode, new IntPair(cases, units));
                        else
                        {
                            IntPair par = comboTotalsByCode.get(comboGroupCode);
                            int newCases = par.getFirst() + cases;
                            int newUnits = par.getSecond() + units;
                            IntPair nuevoPar = new IntPair(newCases, newUnits);
                            comboTotalsByCode.put(comboGroupCode, nuevoPar);
                        }

                        if (!comboTotalsByPack.containsKey(nombreGrupoCombo)) comboTotalsByPack.put(nombreGrupoCombo, new IntPair(cases, units));
                        else
                        {
                            IntPair par = comboTotalsByPack.get(nombreGrupoCombo);
                            int newCases = par.getFirst() + cases;
                            int newUnits = par.getSecond() + units;
                            IntPair nuevoPar = new IntPair(newCases, newUnits);
                            comboTotalsByPack.put(nombreGrupoCombo, nuevoPar);
                        }
                    }
                }

                // Qualified by class because the local totalSales shadows the static field; for a
                // free group this adds the summed item prices.
                AvanceVentaArticulos.totalSales += totalSales;
            }
        }

        // Totals print as doubles, so 12 cases show as 12.0.
        totalCasesText.setText(getResources().getString(R.string.bultos) + ":\n" + totalCases);
        totalUnitsText.setText(getResources().getString(R.string.unidades) + ":\n" + totalUnits);
        TextView textView = totalCapacityText;
        // Three decimals, with kg or hl chosen by the shared flag; String.format uses the default
        // locale for the decimal separator.
        String capText = "Cap.:\n" + String.format(" %.3f", totalCapacity) + (usesKg ? " kg" : " hl");
        textView.setText(capText);
        totalSalesText.setText(getResources().getString(R.string.ventat) + ":\n" + String.format(" $%.2f", totalSales));

        // Only the summary field is hidden here; the tables drop the sales value in their own
        // builders.
        if(MyApp.getInstance().sessionManager.hidePrices())
        {
            this.totalSalesText.setVisibility(View.GONE);
        }

        cursor.close();
    }

    /**
     * Header for the rubro and linea tables: description, cases, units, capacity and total.
     * Without prices the total column is dropped, so the header matches buildRubroRowValues.
     */
    public final String[] getRubroHeaders()
    {
        String desc = "DESC.";
        String bultos = getResources().getString(R.string.bultosUC);
        String unidades = getResources().getString(R.string.unidUC);
        String capacidad = getResources().getString(R.string.capUC);
        String total = getResources().getString(R.string.totalUC);

        String[] columns = new String[]{desc, bultos, unidades, capacidad, total};

        if(MyApp.getInstance().sessionManager.hidePrices())
            columns = Arrays.copyOf(columns, columns.length - 1);

        return columns;
    }

    /**
     * Code, description, cases, units, capacity, total and combo. When prices are hidden, the
     * combo header replaces the total header, giving six columns; otherwise combo is appended,
     * giving seven. Both counts match buildArticuloRowValues.
     */
    public final String[] getArticuloHeaders()
    {
        String codigo = getResources().getString(R.string.codUC);
        String desc = "DESC.";
        String bultos = getResources().getString(R.string.bultosUC);
        String unidades = getResources().getString(R.string.unidUC);
        String capacidad = getResources().getString(R.string.capUC);
        String total = getResources().getString(R.string.totalUC);

        String[] columns = new String[]{codigo, desc, bultos, unidades, capacidad, total};

        if(MyApp.getInstance().sessionManager.hidePrices())
        {
            columns[columns.length - 1] = getResources().getString(R.string.comboUC);
        }
        else
        {
            columns = Arrays.copyOf(columns, columns.length + 1);
            columns[columns.length - 1] = getResources().getString(R.string.comboUC);
        }

        return columns;
    }

    /**
     * Builds the cells for one rubro or linea row; column 0 is read at the cursor's current
     * position, so the call must come before moveToNext. With pack above 0 the cases cell shows 0
     * and the units cell shows pack; otherwise it shows cases and units, so pack 0 with 2 cases
     * and 3 units gives 2 and 3. Capacity has three decimals, with kg appended only when usesKg is
     * set.
     */
    public final String[] buildRubroRowValues(Cursor cursor, int cases, int units, int pack, double capacity, double totalSales, boolean usesKg)
    {
        String[] columns = new String[]{cursor.getString(0),
                pack > 0 ? "0" : String.valueOf(cases),
                pack > 0 ? String.valueOf(pack) : String.valueOf(units),
                (!usesKg) ? String.format(" %.3f", capacity) : String.format(" %.3f", capacity) + " kg",
                String.format(" $%.2f", totalSales)};

        if (MyApp.getInstance().sessionManager.hidePrices())
            columns = Arrays.copyOf(columns, columns.length - 1);

        return columns;
    }

    /**
     * Seven cells: code, description, cases, units, capacity, sales and combo group. Pack decides
     * the count cells as in buildRubroRowValues, so pack 5 gives cases 0 and units 5. The last
     * argument fills the combo column.
     */
    public final String[] buildArticuloRowValues(
            String codigo, String descripcion, int cases, int units, int pack, double capacity, double totalSales, boolean usesKg, String totalCombo)
    {
        String[] columns = new String[]{codigo, descripcion,
                pack <= 0 ? String.valueOf(cases) : "0",
                pack > 0 ? String.valueOf(pack) : String.valueOf(units),
                (!usesKg) ? String.format(" %.3f", capacity)
                        : String.format(" %.3f", capacity) + " kg",
                String.format(" $%.2f", totalSales), totalCombo};

        // without prices the sales column is left out, the combo column stays
        if (MyApp.getInstance().sessionManager.hidePrices())
            columns = new String[]{columns[0], columns[1], columns[2], columns[3], columns[4], columns[6]};

        return columns;
    }

    /**
     * Reads the offset that the filters store; a stored -1 is read as 0, meaning today. Any other
     * value is returned unchanged, normally 0, -7, -15, -30 or -45.
     */
    public int getSavedDayNumber(Context context) {
        int dayNumber = AppPreferences.getIntegerPref(context, "avance_diario_btn_day_number_saved");
        if (dayNumber == -1)
            return 0;
        else
            return dayNumber;
    }

    /**
     * Shows the filters that fit in the session's day range, sizes their labels to the number
     * shown, and clamps the saved offset to the widest visible filter. For example, a range of 10
     * with a saved -30 hides the 15, 30 and 45 day filters and saves -7.
     */
    public void updateFilterLayout()
    {
        int dayNumber = getSavedDayNumber(getApplicationContext());
        int rangoDias = MyApp.getInstance().sessionManager.getDayRange();

        if (rangoDias < 8) //si el rango no supera los 7 días
        {
            // The weight sum rises by 20 for each extra filter that stays visible.
            filterContainer.setWeightSum(20f);

            sevenDaysContainer.setVisibility(View.GONE);
            fifteenDaysContainer.setVisibility(View.GONE);
            thirtyDaysContainer.setVisibility(View.GONE);
            fortyFiveDaysContainer.setVisibility(View.GONE);
            // Only today remains, so the offset is reset unconditionally.
            saveDayNumber(getApplicationContext(), 0);
        }
        else if (rangoDias >= 8 && rangoDias < 16) //si el rango supera los 7 pero no los 15 días.
        {
            filterContainer.setWeightSum(40f);

            fifteenDaysContainer.setVisibility(View.GONE);
            thirtyDaysContainer.setVisibility(View.GONE);
            fortyFiveDaysContainer.setVisibility(View.GONE);

            sevenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_smallerer));

            // Math.abs is used because offsets are stored as negative numbers.
            if(Math.abs(dayNumber) > 7)
                saveDayNumber(getApplicationContext(), -7);
        }
        else if (rangoDias >= 16 && rangoDias < 31) //si el rango supera los 15 pero no los 30 días.
        {
            filterContainer.setWeightSum(60f);

            thirtyDaysContainer.setVisibility(View.GONE);
            fortyFiveDaysContainer.setVisibility(View.GONE);

            sevenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_smallerer));
            fifteenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_smallerer));

            if(Math.abs(dayNumber) > 15)
                saveDayNumber(getApplicationContext(), -15);
        }
        else if (rangoDias >= 31 && rangoDias < 46) //si el rango supera los 30 días pero no los 45 días.
        {
            filterContainer.setWeightSum(80f);

            fortyFiveDaysContainer.setVisibility(View.GONE);

            sevenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro_2));
            fifteenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro_2));
            thirtyDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro_2));

            if(Math.abs(dayNumber) > 30)
                saveDayNumber(getApplicationContext(), -30);
        }
        else          //si el rango supera los 45 días
        {
            // From 46 days on, every filter stays and no offset is clamped; -45 is the widest
            // value the buttons store.
            filterContainer.setWeightSum(100f);

            sevenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro));
            fifteenDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro));
            thirtyDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro));
            fortyFiveDaysLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.text_size_micro));
        }
    }

    /**
     * Reloads everything for a new offset in the same order as onCreate: the articulo table comes
     * first because it refills the combo maps that the rubro and linea builders read. Chart
     * styling from onCreate stays; only the data is swapped, without animation.
     */
    public void refreshCharts(int dayNumber)
    {
        long dateMillis = DateUtils2.getCalendarWithDayOffset(dayNumber).getTimeInMillis();

        populateArticuloTable(dateMillis);

        rubroChart.setData(buildRubroData(dateMillis));
        rubroChart.invalidate();

        lineaChart.setData(buildLineaData(dateMillis));
        lineaChart.invalidate();
    }

    /**
     * Writes under the same key that getSavedDayNumber reads, so every later read and refresh uses
     * this offset.
     */
    public void saveDayNumber(Context context, int dayNumber)
    {
        AppPreferences.setIntegerPref(context, "avance_diario_btn_day_number_saved", dayNumber);
    }

    /**
     * Each button saves its offset, then highlights itself and refreshes using the value read back
     * from preferences.
     */
    public void setupFilterClicks()
    {

        todayButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveDayNumber(getApplicationContext(),0);
                // Today passes null labels, which makes highlightDayFilter hide all four date
                // labels.
                highlightDayFilter(todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysButton,
                        null,
                        null,
                        null,
                        null,
                        getSavedDayNumber(getApplicationContext()));
                refreshCharts(getSavedDayNumber(getApplicationContext()));
            }
        });


        sevenDaysButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveDayNumber(getApplicationContext(), -7);
                // The selected button and label come first, followed by the other four buttons and
                // three labels.
                highlightDayFilter(sevenDaysButton,
                 todayButton,
                fifteenDaysButton,
                thirtyDaysButton,
                fortyFiveDaysButton,
                 sevenDaysLabel,
                fifteenDaysLabel,
                 thirtyDaysLabel,
                fortyFiveDaysLabel,
                 getSavedDayNumber(getApplicationContext()));
                 refreshCharts(getSavedDayNumber(getApplicationContext()));
            }
        });


        fifteenDaysButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveDayNumber(getApplicationContext(), -15);
                highlightDayFilter(fifteenDaysButton,
                        todayButton,
                        sevenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysButton,
                        fifteenDaysLabel,
                        sevenDaysLabel,
                        thirtyDaysLabel,
                        fortyFiveDaysLabel,
                        getSavedDayNumber(getApplicationContext()));
                refreshCharts(getSavedDayNumber(getApplicationContext()));
            }
        });


        thirtyDaysButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveDayNumber(getApplicationContext(), -30);
                highlightDayFilter(thirtyDaysButton,
                        todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        fortyFiveDaysButton,
                        thirtyDaysLabel,
                        sevenDaysLabel,
                        fifteenDaysLabel,
                        fortyFiveDaysLabel,
                        getSavedDayNumber(getApplicationContext()));
                refreshCharts(getSavedDayNumber(getApplicationContext()));
            }
        });


        fortyFiveDaysButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                saveDayNumber(getApplicationContext(), -45);
                highlightDayFilter(fortyFiveDaysButton,
                        todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysLabel,
                        sevenDaysLabel,
                        fifteenDaysLabel,
                        thirtyDaysLabel,
                        getSavedDayNumber(getApplicationContext()));
                refreshCharts(getSavedDayNumber(getApplicationContext()));
            }
        });
    }

    /**
     * Sets the button and label state for a saved offset without saving or refreshing; the
     * argument order matches the listeners in setupFilterClicks. An offset other than the five
     * listed leaves every button untouched.
     */
    public void selectFilterForDays(int dayNumber)
    {
        switch (dayNumber)
        {
            case 0:
                highlightDayFilter(
                        todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysButton,
                        null,
                        null,
                        null,
                        null,
                        0);
                break;
            case -7:
                highlightDayFilter(sevenDaysButton,
                        todayButton,
                        fifteenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysButton,
                        sevenDaysLabel,
                        fifteenDaysLabel,
                        thirtyDaysLabel,
                        fortyFiveDaysLabel,
                        dayNumber);
                break;
            case -15:
                highlightDayFilter(fifteenDaysButton,
                        todayButton,
                        sevenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysButton,
                        fifteenDaysLabel,
                        sevenDaysLabel,
                        thirtyDaysLabel,
                        fortyFiveDaysLabel,
                        dayNumber);
                break;
            case -30:
                highlightDayFilter(thirtyDaysButton,
                        todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        fortyFiveDaysButton,
                        thirtyDaysLabel,
                        sevenDaysLabel,
                        fifteenDaysLabel,
                        fortyFiveDaysLabel,
                        dayNumber);
                break;
            case -45:
                highlightDayFilter(fortyFiveDaysButton,
                        todayButton,
                        sevenDaysButton,
                        fifteenDaysButton,
                        thirtyDaysButton,
                        fortyFiveDaysLabel,
                        thirtyDaysLabel,
                        sevenDaysLabel,
                        fifteenDaysLabel,
                        dayNumber);
                break;
        }
    }


    /**
     * Gives the selected button the darker gray background and the other four the light one. With
     * a label, it shows the period's start date there and hides the other three labels. With a
     * null label, it hides all four label fields directly, because the disabled labels are null
     * then as well. The four disabled buttons must not be null.
     */
    public void highlightDayFilter(Button selectedButton,
                                   Button disabledButton1,
                                   Button disabledButton2,
                                   Button disabledButton3,
                                   Button disabledButton4,
                                   TextView selectedLabel,
                                   TextView disabledLabel1,
                                   TextView disabledLabel2,
                                   TextView disabledLabel3,
                                   int dayNumber)
    {
        // Start of the period for the label, computed the same way as in refreshCharts.
        long timestamp = DateUtils2.getCalendarWithDayOffset(dayNumber).getTimeInMillis();
        selectedButton.setBackground(
                getResources().getDrawable(R.drawable.selector_btn_gray));
        disabledButton1.setBackground(
                getResources().getDrawable(R.drawable.selector_btn_light_gray));
        disabledButton2.setBackground(
                getResources().getDrawable(R.drawable.selector_btn_light_gray));
        disabledButton3.setBackground(
                getResources().getDrawable(R.drawable.selector_btn_light_gray));
        disabledButton4.setBackground(
                getResources().getDrawable(R.drawable.selector_btn_light_gray));

        if (selectedLabel != null)
        {
            selectedLabel.setText(DateUtils2.formatDate(timestamp, false));

            selectedLabel.setVisibility(View.VISIBLE);
            disabledLabel1.setVisibility(View.INVISIBLE);
            disabledLabel2.setVisibility(View.INVISIBLE);
            disabledLabel3.setVisibility(View.INVISIBLE);
        }
        else
        {
            sevenDaysLabel.setVisibility(View.INVISIBLE);
            fifteenDaysLabel.setVisibility(View.INVISIBLE);
            thirtyDaysLabel.setVisibility(View.INVISIBLE);
            fortyFiveDaysLabel.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Logs the screen view on every resume, including the first one after onCreate.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Avance_Venta_Articulos");
    }

    /**
     * Closes the screen when the toolbar's up arrow is pressed.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        finish();
        return true;
    }

    /**
     * Counts for one component article of a free group. On a repeat, the map entry is replaced by
     * a new instance with summed fields instead of being changed in place. totalUnits holds units
     * from single-unit packs.
     */
    public class ProductTotals
    {
        public String description;
        public int cases;
        public int units;
        public int totalUnits;

        public ProductTotals(String description, int cases, int units, int totalUnits)
        {
            this.description = description;
            this.cases = cases;
            this.units = units;
            this.totalUnits = totalUnits;
        }
    }
}
