/*
 * Shows the negotiated articles and quantities for the session's current client as a searchable
 * alert list. onCreate sets the theme and toolbar, reads the header text from the intent extras
 * and the client from the session, then starts LoadNegociacionesTask. The ListView has no adapter
 * until that task finishes. The task builds the adapter through buildAdapter and stores it in the
 * adapter field, which the search box filters through getAdapterOf. Until the task has stored an
 * adapter, typing in the search box does nothing.
 */
package com.fenmelor.pic.views;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import app.listeners2.ColorUtil;
import app.session.BaseActivity;
import app.ui.adapter.ArticleItemFactory;
import app.ui.adapter.NegotiationAlertAdapter;
import app.row.ArticleItem2;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ListaAlertasNegociaciones extends BaseActivity {

    private TextView nameView;

    public String clientCode;

    private String clientName;
    private String clientAddress;

    private ListView listView;

    private ProgressBar progressBar;

    private ArrayList<ArticleItem2> items = null;

    private final int viewMode = 1;

    private NegotiationAlertAdapter adapter;

    /**
     * Context handed to the adapter built in buildAdapter; it is assigned once in onCreate.
     */
    private Activity activity;

    private Cliente client;

    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView for the layout to use it.
        if (MyApp.getInstance().isFirstLaunch) {
            setTheme(R.style.beesTheme);
        } else {
            setTheme(R.style.AppThemeAxNoActionBar);
        }
        setContentView(R.layout.a_lista_alertas);
        activity = ListaAlertasNegociaciones.this;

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

        // Shown while LoadNegociacionesTask runs and hidden when it finishes.
        progressBar = (ProgressBar) findViewById(R.id.pbAlertas);

        listView = (ListView) findViewById(R.id.lvAlerta);
        nameView = (TextView) findViewById(R.id.tvNombreAlerta);

        listView.setItemsCanFocus(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clientName = bundle.getString("nombreCliente");
            clientAddress = bundle.getString("direCliente");
            clientCode = bundle.getString("codigoCliente");

            client = MyApp.getInstance().sessionManager.getClienteActual();
        }

        showHeader();
        // Started after showHeader, so the title and subtitle are already set while the rows load.
        new LoadNegociacionesTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Lista_Alerta_Negociaciones");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the article menu: the search item is wired to the adapter filter, and the other
        // items fetched below are hidden.
        getMenuInflater().inflate(R.menu.m_articulos, menu);

        MenuItem mSearchItem = menu.findItem(R.id.action_search);
        SearchView mSearchView =
                (SearchView)  MenuItemCompat.getActionView(mSearchItem);

        mSearchView.setQueryHint("Buscar...");
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                // this is your adapter that will be filtered
                if (getAdapterOf(ListaAlertasNegociaciones.this) != null) {
                    getAdapterOf(ListaAlertasNegociaciones.this).getFilter().filter(newText);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit takes no extra action, because filtering already happened on each text
                // change.
                return false;
            }
        });

        MenuItem mMenuRubros = menu.findItem(R.id.mi_rubros);
        MenuItem mMenuVerTodos = menu.findItem(R.id.mi_articulos_vertodos);
        MenuItem mMenuActualizar = menu.findItem(R.id.mi_actualizar);
        MenuItem mMenuActualizarStock = menu.findItem(R.id.mi_actualizarStock);
        MenuItem mMenuActualizarImagenes = menu.findItem(R.id.mi_actualizarimagenes);


        //Ocultamos los rubros
        mMenuRubros.setVisible(false);
        //Ocultamos el ver todos
        mMenuVerTodos.setVisible(false);
        //Ocultamos actualizar
        mMenuActualizar.setVisible(false);
        //Ocultamos actualizar stock
        mMenuActualizarStock.setVisible(false);
        //Ocultamos actualizar imagenes
        mMenuActualizarImagenes.setVisible(false);

        return true;
    }

    /**
     * Loads the rows off the UI thread: onPreExecute shows the spinner, doInBackground builds and
     * stores the adapter, and onPostExecute attaches it to the list.
     */
    private class LoadNegociacionesTask extends AsyncTask<String, Void, NegotiationAlertAdapter> {

        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        protected NegotiationAlertAdapter doInBackground(String... params) {

            // Stores the new adapter in the field before returning it, so the search listener can
            // reach it; with no client this stores null.
            adapter=loadAdapterOf(ListaAlertasNegociaciones.this);
            return getAdapterOf(ListaAlertasNegociaciones.this);

        }

        protected void onPostExecute(NegotiationAlertAdapter adapter) {
            progressBar.setVisibility(View.GONE);
            // A null adapter means no client was available; the spinner is still hidden, but the
            // list stays without an adapter.
            if (adapter != null) {
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            super.onPostExecute(adapter);
        }
    }

    private static NegotiationAlertAdapter loadAdapterOf(ListaAlertasNegociaciones activity) {
        return activity.buildAdapter();
    }
    /**
     * Builds a fresh adapter over a new items list from the session's negotiations for the
     * client's bonus id and price list. It adds one row per map entry, keyed by article and
     * carrying its quantity as the value.
     */
    private NegotiationAlertAdapter buildAdapter() {
        items = new ArrayList<>();
        NegotiationAlertAdapter adapter = new NegotiationAlertAdapter(activity, R.layout.row_item_negociaciones_alerta, items);
        // Returns null before any lookup when onCreate set no client.
        if (client == null) return null;
        String bonifId = client.bonifId;
        String lista = client.lista;
        HashMap<String, String> list = MyApp.getInstance().sessionManager.getNegociaciones(bonifId, lista);
        // Any exception while iterating, including a null map from the session manager, is
        // printed, and the adapter is returned with the rows added so far.
        try {
            int i = 0;
            Iterator it = list.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pairs = (Map.Entry)it.next();
                String articulo = (String) pairs.getKey();
                String cant = (String)pairs.getValue();

                // Row positions are 1-based and follow the HashMap's iteration order; an entry for
                // which the factory returns null still uses up a position.
                i++;
                ArticleItem2 articleItem = ArticleItemFactory.create(articulo, i, cant);
                if (articleItem != null) {
                    adapter.add(articleItem);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return adapter;
    }

    /**
     * Static accessor the search listener and load task use to read the current adapter field.
     */
    private static NegotiationAlertAdapter getAdapterOf(ListaAlertasNegociaciones activity) {
        return activity.adapter;
    }
    private static void setAdapterOf(ListaAlertasNegociaciones instance, NegotiationAlertAdapter adapter) {
        instance.adapter = adapter;
    }

    private void showHeader() {
        setTitle(clientName);
        toolbar.setSubtitle(clientAddress);
        nameView.setText("Negociaciones");
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
