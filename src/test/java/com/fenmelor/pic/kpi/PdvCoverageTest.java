package com.fenmelor.pic.kpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Update;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.model.Setting;
import com.fenmelor.pic.model.brand.BrandsCoverageVolumeClient;
import com.fenmelor.pic.progress.ProgressSteps;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.Locale;

/** A client's coverage by business unit (focus and IP coverage), from the client's profile. */
public class PdvCoverageTest extends ProgressSteps {

    /** A brand row as the coverage page shows it: name, this month's volume and its change on the month before. */
    static String brand(String name, double hl, double change) {
        return String.format(Locale.getDefault(), "%s  %.2f hl  %.0f%%", name, hl, change);
    }

    /** From Home to client 1001's coverage, with check-in off (with it on, the card lists the coverage alerts instead). */
    static void toCoverage() {
        new Update(Setting.class).set("value = ?", "0").where("name = ?", "Pedidos.CheckIn").execute();
        ClientSteps.toClientList();
        ClientSteps.openClient("1001");
        open(R.id.cardViewCobertura, R.id.profilePdvCoberturaFragment);
    }

    /** The covered and total brand counts a business unit's page shows ("0/2"). */
    static String counts(int page) {
        RecyclerView brands = items(R.id.product_list, 0, page);
        android.view.View root = (android.view.View) brands.getParent();
        return ((TextView) root.findViewById(R.id.subtitle_text)).getText() + "" + ((TextView) root.findViewById(R.id.empty_text)).getText();
    }

    @Test
    public void showsTheClientCoverageByBusinessUnit() {
        ClientSteps.toHome();
        toCoverage();
        // The client's IP coverage lists its product groups (server data: Gaseosas, Aguas, Snacks).
        assertTrue(waitFor(() -> texts(screen(current()).getView()).contains("Gaseosas")));
        // One tab per business unit of the server (Bebidas, Alimentos), each page listing the unit's brands.
        TabLayout tabs = view(current(), R.id.tab_layout);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2));
        assertEquals("Bebidas", tabs.getTabAt(0).getText());
        assertEquals("Alimentos", tabs.getTabAt(1).getText());
        // Client 1001 bought none of them this month; the month before it took 40 HL of Gaseosas (Cola Demo),
        // 10 of Aguas (Agua Demo) and 5 of Snacks (Crocantes). The starred brand comes first.
        RecyclerView bebidas = items(R.id.product_list, 2, 0);
        assertEquals(brand("Cola Demo", 0, -100), texts(row(bebidas, 0)).get(0));
        assertEquals(brand("Agua Demo", 0, -100), texts(row(bebidas, 1)).get(0));
        assertEquals("0/2", counts(0));
        RecyclerView alimentos = items(R.id.product_list, 1, 1);
        assertEquals(brand("Crocantes", 0, -100), texts(row(alimentos, 0)).get(0));
        assertEquals("0/1", counts(1));
    }

    @Test
    public void comparesEachBrandWithTheMonthBefore() {
        ClientSteps.toHome();
        // This month's sales as the server would send them once orders came in: Cola Demo 250 HL (200 the month
        // before), Agua Demo 5 HL (none before); Crocantes none, and none before.
        sold(1, 250, 200);
        sold(2, 5, 0);
        new Update(BrandsCoverageVolumeClient.class).set("volumenMesAnterior = 0").where("idBrand = 3 AND idClient = ?", "1001").execute();
        toCoverage();
        RecyclerView bebidas = items(R.id.product_list, 2, 0);
        // The change is (this month - month before) / month before; with nothing before it counts as 100 %.
        assertEquals(brand("Cola Demo", 250, 25), texts(row(bebidas, 0)).get(0));
        assertEquals(brand("Agua Demo", 5, 100), texts(row(bebidas, 1)).get(0));
        assertEquals("2/2", counts(0));
        // Crocantes: nothing this month and nothing before is no change.
        assertEquals(brand("Crocantes", 0, 0), texts(row(items(R.id.product_list, 1, 1), 0)).get(0));
        assertEquals("0/1", counts(1));
    }

    private static void sold(long brand, double hl, double before) {
        new Update(BrandsCoverageVolumeClient.class).set("volumenMes = ?, volumenMesAnterior = ?, cubiertoMes = 1", hl, before)
                .where("idBrand = ? AND idClient = ?", brand, "1001").execute();
    }
}
