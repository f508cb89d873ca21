/*
 * Shows a read-only list of investment alerts for the client currently held in the session.
 * onCreate picks the theme and toolbar colours and binds an adapter to an empty list. It then
 * reads the client's name and address from the intent extras and the client itself from the
 * session manager. Finally it fills the header and builds the rows on the UI thread from the
 * session's filtered investments.
 */
package com.fenmelor.pic.views;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners2.ColorUtil;
import app.session.BaseActivity;
import app.ui.adapter.InversionItemFactory;
import app.ui.adapter.InversionesAdapter;
import app.row.AlertaInversionItem;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.Inversion;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class ListaAlertasInversiones extends BaseActivity {

    private TextView nameView;

    public String clientCode;

    private String clientName;
    private String clientAddress;

    private ListView listView;

    private ArrayList<AlertaInversionItem> items = null;

    private InversionesAdapter adapter;

    private Cliente client;

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses it; the
        // first-launch flag picks between the two themes.
        if (MyApp.getInstance().isFirstLaunch) {
            setTheme(R.style.beesTheme);
        } else {
            setTheme(R.style.AppThemeAxNoActionBar);
        }
        setContentView(R.layout.a_lista_alertas);

        // Set a Toolbar to replace the ActionBar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (MyApp.getInstance().isFirstLaunch) {
            toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_bees));
            toolbar.getContext().setTheme(R.style.ToolbarDarkOverflowBees);
        } else {
            toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_masuno));
            toolbar.getContext().setTheme(R.style.ToolbarDarkOverflow);
        }
        setSupportActionBar(toolbar);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.lvAlerta);
        nameView = (TextView) findViewById(R.id.tvNombreAlerta);

        items = new ArrayList<>();
        adapter = new InversionesAdapter(this, R.layout.row_item_inversiones_alerta,items);

        listView.setItemsCanFocus(true);
        listView.setAdapter(adapter);

        // Extras can be absent; then client stays null and loadInversiones leaves the list empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clientName = bundle.getString("nombreCliente");
            clientAddress = bundle.getString("direCliente");
            clientCode = bundle.getString("codigoCliente");

            // The client comes from the session, not from the code passed in the extras, so
            // codigoCliente is only stored here.
            client = MyApp.getInstance().sessionManager.getClienteActual();
        }

        showHeader();
        loadInversiones();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Lista_Alerta_Inversiones");
    }

    /**
     * Adds one row per investment the session manager returns for the client's code; a null client
     * or a null list leaves the list empty.
     */
    private void loadInversiones() {
        if (client == null) {
            return;
        }
        List<Inversion> list = MyApp.getInstance().sessionManager.filtrarInversiones(client.codigo);
        if (list == null) return;
        // The position counter is 1-based and increments for every investment, including ones the
        // factory rejects with null, so with three investments where the second is rejected the
        // rows get positions 1 and 3.
        int i = 0;
        for (Inversion item: list) {
            i++;
            AlertaInversionItem alertItem = InversionItemFactory.create(item, i);
            if (alertItem != null) {
                adapter.add(alertItem);
            }

        }
        // Refreshes the ListView once, after all rows have been added.
        adapter.notifyDataSetChanged();
    }

    private void showHeader() {
        setTitle(clientName);
        toolbar.setSubtitle(clientAddress);
        nameView.setText("Inversiones");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
