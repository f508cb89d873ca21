/*
 * Lists the alert actions of the session's current client, under a toolbar showing the client's
 * name and address. onCreate applies one of two themes, sets up the toolbar and an empty adapter,
 * and reads the name and address from the intent. bindHeader then fills the header, and
 * loadAcciones fills the list from the session manager.
 */
package com.fenmelor.pic.views;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Accion;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

import app.row.AccionRow;
import app.session.BaseActivity;
import app.ui.adapter.ActionMapper;
import app.ui.adapter.AlertActionAdapter;
import app.listeners2.ColorUtil;

/**
 * Actividad que muestra el listado de acciones de alerta para un Cliente
 */
public class ListaAlertasAcciones extends BaseActivity {

    public Toolbar toolbar;
    public String clientName, clientAddress, clientCode;

    public ListView listView;
    public Cliente client;
    public TextView titleView;

    public AlertActionAdapter accionesAdapter;
    public ArrayList<AccionRow> items = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout uses it; the same
        // isFirstLaunch flag then picks the matching toolbar color and overflow style.
        if (MyApp.getInstance().isFirstLaunch) {
            setTheme(R.style.beesTheme);
        } else {
            setTheme(R.style.AppThemeAxNoActionBar);
        }

        // Set the content view
        setContentView(R.layout.a_lista_alertas);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (MyApp.getInstance().isFirstLaunch) {
            toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_bees));
            toolbar.getContext().setTheme(R.style.ToolbarDarkOverflowBees);
        } else {
            toolbar.setBackgroundColor(ColorUtil.getColor(this, R.color.toolbar_masuno));
            toolbar.getContext().setTheme(R.style.ToolbarDarkOverflow);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.lvAlerta);
        titleView = (TextView) findViewById(R.id.tvNombreAlerta);

        // The list starts empty; loadAcciones adds rows through the adapter only after the header
        // has been bound.
        this.items = new ArrayList<>();
        accionesAdapter = new AlertActionAdapter(this, R.layout.row_item_acciones_alerta, items);

        listView.setItemsCanFocus(true);
        listView.setAdapter(accionesAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            this.clientName = bundle.getString("nombreCliente");
            this.clientAddress = bundle.getString("direCliente");
            this.clientCode = bundle.getString("codigoCliente");
            // The client object comes from the session rather than from the extras, and it is what
            // loadAcciones filters by.
            this.client = MyApp.getInstance().sessionManager.getClienteActual();
        }

        bindHeader();
        loadAcciones();


    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void bindHeader()
    {
        setTitle(clientName);
        toolbar.setSubtitle(clientAddress);
        titleView.setText("Acciones");
    }

    public final void loadAcciones () {
        // The list stays empty if there is no client, either because extras were absent or the
        // session has none, or if the session returns a null action list.
        if (this.client == null) return;

        List<Accion> acciones = MyApp.getInstance().sessionManager.filtrarAcciones(client.codigo);
        if (acciones == null) return;

        // i counts every action, including those the mapper turns into null, so with three actions
        // whose second maps to null, the second row added is built with index 3.
        int i = 1;
        for(Accion a : acciones)
        {
            AccionRow row = ActionMapper.mapAction(a, i);
            if (row != null){
                this.accionesAdapter.add(row);
            }
            i++;
        }
        // A single notify after the loop refreshes the list once for the whole batch.
        this.accionesAdapter.notifyDataSetChanged();
    }





    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Lista_Alerta_Acciones");
    }
}
