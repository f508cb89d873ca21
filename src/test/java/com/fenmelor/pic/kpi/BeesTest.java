package com.fenmelor.pic.kpi;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.progress.ProgressSteps;

import org.junit.Test;

/** The BEES KPIs (digitalisation, invoicing, CCC), the PDVs of a section and a PDV's orders. */
public class BeesTest extends ProgressSteps {

    @Test
    public void showsTheBeesKpisThePdvsAndAPdvOrders() {
        toHome();
        // Nothing in the app opens the BEES screen (its destination has no action): it is opened as a deep link would.
        host(current()).getNavController().navigate(R.id.beesFragment);
        assertTrue(waitFor(() -> destination() == R.id.beesFragment));
        // The month's BEES figures the download brought (the organisation's App.InfoOrganization): 2 clients bought
        // through BEES (40 %), and BEES took 28 % of the invoicing.
        assertTrue(texts(screen(current()).getView()).toString(), waitFor(() -> texts(screen(current()).getView()).containsAll(java.util.List.of("2 CLIENTES\n(40%)", "28%"))));
        open(R.id.pdvs_link, R.id.beesPDVsFragment);
        RecyclerView pdvs = items(R.id.recycler_view, 1);
        assertTrue(texts(row(pdvs, 0)).contains("1001 - ALMACEN DON PEPE"));
        row(pdvs, 0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.beesPedidosFragment));
        // Client 1001 has no BEES order today.
        assertTrue(waitFor(() -> texts(screen(current()).getView()).contains("Sin pedidos en el día")));
    }
}
