package com.fenmelor.pic.p11;

import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Update;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.model.Setting;
import com.fenmelor.pic.p10.ProgressSteps;

import org.junit.Test;

/** J30: a client's coverage by business unit (focus and IP coverage), from the client's profile. */
public class PdvCoverageTest extends ProgressSteps {

    @Test
    public void showsTheClientCoverageByBusinessUnit() {
        ClientSteps.toHome();
        // With check-in (Pedidos.CheckIn) on, the coverage card lists the coverage alerts instead.
        new Update(Setting.class).set("value = ?", "0").where("name = ?", "Pedidos.CheckIn").execute();
        ClientSteps.toClientList();
        ClientSteps.openClient("1001");
        open(R.id.cardViewCobertura, R.id.profilePdvCoberturaFragment);
        // The client's IP coverage lists its product groups (server data: Gaseosas, Aguas, Snacks).
        assertTrue(waitFor(() -> texts(screen(current()).getView()).contains("Gaseosas")));
        // One tab per business unit (Bebidas, Alimentos), each page listing the unit's brands.
        com.google.android.material.tabs.TabLayout tabs = view(current(), R.id.tab_layout);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertTrue(texts(screen(current()).getView()).toString(), waitFor(() -> texts(screen(current()).getView()).contains("Cola Demo")));
    }
}
