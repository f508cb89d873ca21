/*
 * Shows coverage per rubro for a client; when opened with the preferences extra, it instead edits
 * and saves per-rubro minimums. Outside preferences mode, onCreate first has loadArticleRows and
 * loadSuggestedRows fill rowsByRubro with one text line per product. fillRubroRows then adds one
 * adapter row per rubro, combining its minimum, its sold count and that text. Adapter edits set
 * hasChanges, which makes back navigation ask whether to save. Saving writes each row's rubro and
 * minimum to preferences and closes the screen.
 */
package com.fenmelor.pic.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Rubro;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.DateUtils2;

import app.result.AppPreferences;
import app.ui.adapter.ComboItemFactory;
import app.ui.adapter.CoberturaAdapter;
import app.data2.ReportQueries;
import app.row.CoberturaRow;
import app.session.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListaAlertasCobertura extends BaseActivity {

    /**
     * Ids shared by the save menu item (1) and the unsaved-changes dialog (0).
     */
    public final int optionOne = 1;
    public final int optionZero= 0;

    public Toolbar toolbar;
    public String clientName, clientAddress, clientCode;

    public ListView listView;
    public Cliente client;
    public TextView titleView;

    public CoberturaAdapter coberturaAdapter;
    public ArrayList<CoberturaRow> rows = null;
    /**
     * Read once when the instance is created; the suggested-value map and fillRubroRows both
     * iterate this same list.
     */
    public List<Rubro> rubros = MyApp.getInstance().sessionManager.getRubros();
    public boolean fromPreferences = false, flagA = false;
    public boolean hasChanges = false;
    /**
     * Maps an upper-cased rubro name, or "SUGERIDOS", to the product lines shown under that rubro.
     */
    public HashMap<String, List<String>> rowsByRubro = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content view
        setContentView(R.layout.a_lista_alertas);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            this.clientName = bundle.getString("nombreCliente");
            this.clientAddress = bundle.getString("direCliente");
            this.clientCode = bundle.getString("codigoCliente");
            this.client = MyApp.getInstance().sessionManager.getClienteActual();
            this.fromPreferences = bundle.getBoolean("preferences");
        }

        listView = (ListView) findViewById(R.id.lvAlerta);
        titleView = (TextView) findViewById(R.id.tvNombreAlerta);

        // Built from the rubro list; it supplies each row's minimum and, in preferences mode, is
        // also used as the sold map.
        HashMap<String, Integer> hmapSuggestedSold = MyApp.getInstance().sessionManager.getValoresPorRubro(getApplicationContext(), rubros);

        this.rows = new ArrayList<>();
        coberturaAdapter = new CoberturaAdapter(this, R.layout.row_item_cobertura_x_rubro_alerta, rows);

        listView.setItemsCanFocus(true);
        listView.setAdapter(coberturaAdapter);

        setHeaderTexts();


        // Sino viene desde preferencias, hay cargar los productos con sus cantidades
        if (!fromPreferences) {
            // Both loaders must finish before fillRubroRows runs, because it reads rowsByRubro to
            // build each row's text.
            loadArticleRows();
            loadSuggestedRows();
        }

        fillRubroRows(fromPreferences, hmapSuggestedSold);

        // Any change the adapter reports marks the screen dirty, so back navigation asks before
        // leaving.
        coberturaAdapter.setOnAdapterChangedListener(new CoberturaAdapter.OnAdapterChangedListener() {
            @Override
            public void onAdapterChanged() {
                hasChanges = true;
            }
        });

        coberturaAdapter.setOnRowSelectedListener(new CoberturaAdapter.OnRowSelectedListener() {
            @Override
            public void onRowSelected(boolean hasFocus, final int position, String rubro) {

                // Only the suggested-products row does this; the selection is posted 150 ms later
                // so it runs after the current focus change, then scrolls the list to that row.
                if (hasFocus && rubro.equalsIgnoreCase("SUGERIDOS")) {

                    listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.requestFocusFromTouch();
                            listView.setSelection(position);
                        }
                    }, 150);
                }
            }
        });


    }
    private void setHeaderTexts()
    {
        setTitle(clientName);
        toolbar.setSubtitle(clientAddress);
        titleView.setText("Cobertura por Rubro");
    }

    public final void loadArticleRows() {

        // Rows sharing a rubro are collected as consecutive runs, so the query's row order decides
        // the grouping.
        Cursor dbc = ReportQueries.queryRubroProductosByCliente(this.clientCode);

        try {

            int articulosVendidosTot = dbc.getCount();

            //Cant de artículos vendidos
            if (articulosVendidosTot == 0)
                return;

            int numVendidosTmp = 0;

            int iRubro = dbc.getColumnIndex("rubro");
            int iProd = dbc.getColumnIndex("producto");
            int iCantVend = dbc.getColumnIndex("cant");
            int iDesc = dbc.getColumnIndex("descripcion");

            int iB = dbc.getColumnIndex("b");
            int iU = dbc.getColumnIndex("u");
            int iBMU = dbc.getColumnIndex("bultosMasUnidades");


            // Moves onto the first row and loads its values; from here on these variables always
            // hold the next row not yet added.
            dbc.moveToNext();

            String prodCodigo = "", prodDescrip = "";
            int b = 0, u = 0, bmu = 0;

            String rubro;

            if (articulosVendidosTot > 0) {
                rubro = dbc.getString(iRubro).toString().toUpperCase();
                prodCodigo = dbc.getString(iProd);
                prodDescrip = dbc.getString(iDesc);
                dbc.getString(iCantVend);

                b = dbc.getInt(iB);
                u = dbc.getInt(iU);
                bmu = dbc.getInt(iBMU);
            }
            else{

                rubro = "";
            }


            // The outer loop opens one list per run of equal rubro. The inner loop appends the
            // held row, reads one row ahead, and stops when that row's rubro differs. For rubros
            // A, A, B, the first pass stores two lines under A and leaves B held for the second
            // pass. On the last row moveToNext fails, so the counter alone ends both loops.
            while (numVendidosTmp < articulosVendidosTot ) {

                List<String> products = new ArrayList<>();
                String rubroTemp = rubro;

                while (numVendidosTmp < articulosVendidosTot && rubro.equals(rubroTemp)) {

                    String productLine = prodCodigo + " - " + prodDescrip + ":   " +
                            formatQuantity(b, u, bmu);

                    products.add(productLine);

                    if (dbc.moveToNext()) {
                        rubroTemp = dbc.getString(iRubro).toUpperCase();
                        prodCodigo = dbc.getString(iProd);
                        prodDescrip = dbc.getString(iDesc);
                        dbc.getString(iCantVend);

                        b = dbc.getInt(iB);
                        u = dbc.getInt(iU);
                        bmu = dbc.getInt(iBMU);
                    }

                    numVendidosTmp++;
                }

                // If the same rubro appears again in a later run, the list from the first run is
                // kept and the later one is not stored.
                if(!rowsByRubro.containsKey(rubro)){
                    rowsByRubro.put(rubro, products);
                }

                rubro = rubroTemp;
            }
        }

        catch (Exception err)
        {
            // Any failure, including a null cursor, is shown in a long toast, and the finally
            // block still closes a non-null cursor.
            Toast.makeText(getApplicationContext(), "Error cargando lista de articulos.\n"+err.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            if (dbc != null)
                dbc.close();
        }
    }

    /**
     * Adds one row per entry in rubros, in that order, so every rubro gets a row even when it has
     * no product lines.
     */
    public final void fillRubroRows(boolean preferences, HashMap<String, Integer> hmapSuggestedSold) {
        String rubroTemp;
        int totalSuggestedSold = 0, sold = 0, min = 0;
        HashMap<String, Integer> hmapSold = hmapSuggestedSold;

        try {
            // Outside preferences mode, sold comes from cantidadesDelDia per rubro, except
            // SUGERIDOS, which uses contarSugeridos; in preferences mode sold stays 0.
            if (!preferences)
                hmapSold = MyApp.getInstance().sessionManager.cantidadesDelDia(client);

            if (!preferences)
                totalSuggestedSold = MyApp.getInstance().sessionManager.contarSugeridos(client);

            int totalRubros = rubros != null ? rubros.size() : 0;

            for (int i = 0; i < totalRubros; i++) {
                rubroTemp = rubros.get(i).name.toUpperCase();
                if (!preferences) {
                    if (rubroTemp.equalsIgnoreCase("SUGERIDOS")) {
                        sold = totalSuggestedSold;
                    } else {
                        sold = hmapSold.get(rubroTemp) != null ? hmapSold.get(rubroTemp) : 0;
                    }
                }
                // The minimum is the rubro's value in the suggested map, or 0 when the rubro is
                // missing from it.
                min = hmapSuggestedSold.get(rubroTemp) != null ? hmapSuggestedSold.get(rubroTemp) : 0;

                List<String> items = null;

                if (rowsByRubro.containsKey(rubroTemp)) {
                    items = rowsByRubro.get(rubroTemp);
                }

                // Joins the rubro's product lines with newlines and drops the final one; two lines
                // give "L1\nL2", and no lines give an empty string.
                StringBuilder sb = new StringBuilder();

                if (items != null) {
                    for (String item : items) {
                        sb.append(item);
                        sb.append("\n");
                    }
                }

                String list = sb.toString();

                if (list.length() > 0) {
                    list = list.substring(0, list.length() - 1);
                }

                CoberturaRow row = ComboItemFactory.create(rubroTemp, min, sold, 0, fromPreferences, list);
                coberturaAdapter.add(row);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        coberturaAdapter.notifyDataSetChanged();
    }

    public final void loadSuggestedRows() {

        // The window runs from getDiasArticulosSugeridos days before to one day after, as computed
        // by getDateWithOffset; with 7 the offsets are -7 and 1.
        long fechaDesde = DateUtils2.getDateWithOffset(-MyApp.getInstance().sessionManager.getDiasArticulosSugeridos()).getTimeInMillis();
        long fechaHasta = DateUtils2.getDateWithOffset(1).getTimeInMillis();

        List<String> sugeridosVendidos = new ArrayList<>();

        Cursor query = ReportQueries.queryProductosSugeridosPorCliente(null, fechaDesde, fechaHasta, this.clientCode);
        try {


        int articulosVendidosTot = query.getCount();

        //Cant de artículos sugeridos vendidos
        if (articulosVendidosTot == 0)
            return;

        int iProd = query.getColumnIndex("producto");
        int iDesc = query.getColumnIndex("descripcion");
        int iB = query.getColumnIndex("b");
        int iU = query.getColumnIndex("u");
        int iBMU = query.getColumnIndex("bultosMasUnidades");

            while (query.moveToNext()){
                String prodCodigo = query.getString(iProd);
                String prodDescrip = query.getString(iDesc);

                int b = query.getInt(iB);
                int u = query.getInt(iU);
                int bmu = query.getInt(iBMU);

                String productLine = prodCodigo + " - " + prodDescrip + ":   " + formatQuantity(b, u, bmu);
                sugeridosVendidos.add(productLine);
            }

            // The list is stored only when the key is absent; an empty result returns earlier and
            // adds no entry at all.
            if(!rowsByRubro.containsKey("SUGERIDOS")){
                rowsByRubro.put("SUGERIDOS", sugeridosVendidos);
            }
        }

        catch (Exception err)
        {
            Toast.makeText(getApplicationContext(), "Error cargando art. sugeridos vendidos.\n"+err.getMessage(), Toast.LENGTH_LONG).show();
        }
        finally
        {
            if (query != null)
                query.close();
        }
    }

    /**
     * A positive bmu replaces the unit count and the bundle count shows 0: b=2, u=5, bmu=0 gives
     * "B.2  U.5", while bmu=17 gives "B.0  U.17".
     */
    public final String formatQuantity(int b, int u, int bmu){

        String bundle = bmu > 0 ? "B.0": "B."+String.valueOf(b);
        String units = bmu > 0 ? "U."+String.valueOf(bmu) : "U."+String.valueOf(u);
        return bundle + "  " + units;
    }

    public final void saveAndExit(){

        // Serializes rows as rubro,minimum pairs joined by semicolons, with the trailing semicolon
        // removed; rows A with 3 and B with 0 give "A,3;B,0", and an empty adapter saves an empty
        // string.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < coberturaAdapter.getCount(); i++) {

            CoberturaRow r = coberturaAdapter.getItem(i);

            sb.append(r.getRubro());
            sb.append(",");
            sb.append(r.getMinimum());
            sb.append(";");
        }

        String data = sb.toString();
        if (data.length() > 0) {
            data = data.substring(0, data.length() - 1);
        }


        AppPreferences.setMinSalesByLine(getApplicationContext(), data);
        Toast.makeText(getApplicationContext(), "Guardado con exito", Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, back opens dialog 0 instead of leaving the screen.
        if (hasChanges) {
            showDialog(optionZero);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {

        AlertDialog dialog = null;
        switch (id) {
            case optionZero:
                AlertDialog.Builder builder = new AlertDialog.Builder(ListaAlertasCobertura.this, R.style.QuestionAlertDialogTheme);
                builder.setTitle("Advertencia!");
                builder.setMessage("¿Desea guardar los cambios realizados?")
                        .setCancelable(true);
                // "Si" saves and exits, "No" discards and finishes, and "Cancelar" only closes the
                // dialog and stays on the screen.
                builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveAndExit();

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        finish();

                    }
                });
                builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
                break;

            default:
                dialog = null;
                break;
        }

        return dialog;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action exists only in preferences mode; other modes add no items but still
        // return true.
        if (fromPreferences){
            MenuItem item2 = menu.add(0, optionOne, 0, "Guardar");
            MenuItemCompat.setShowAsAction(item2, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            item2.setIcon(R.mipmap.ic_menu_save);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        switch (id)
        {
            case optionOne:
                saveAndExit();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Lista_Alerta_Cobertura");
    }
}
