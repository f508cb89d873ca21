package com.fenmelor.pic.kpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.progress.ProgressSteps;
import com.fenmelor.pic.zenteRex.nordeto.PDVNordeToFragment;
import com.fenmelor.pic.zenteRex.volumen_mix_general.SolsaBexNegocioCervezaFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

/** A client's volume (total and per business unit) and its beer mix, from the client's profile. */
public class PdvVolumeTest extends ProgressSteps {

    /** The list with the id in the page (the pager's "f" + position child) of a screen, once it holds `count` rows. */
    static RecyclerView pageList(Fragment screen, String tag, int id, int count) {
        RecyclerView[] found = new RecyclerView[1];
        if (!waitFor(() -> {
            Fragment page = screen.getChildFragmentManager().findFragmentByTag(tag);
            View v = page == null || page.getView() == null ? null : page.getView().findViewById(id);
            found[0] = v instanceof RecyclerView ? (RecyclerView) v : null;
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() >= count;
        })) throw new AssertionError("no page " + tag + " with " + count + " rows");
        return found[0];
    }

    @Test
    public void showsTheClientVolumeAndMix() {
        ClientSteps.toHome();
        ClientSteps.toProfile("1001");
        open(R.id.cardViewVolumen, R.id.profilePdvVolumenFragment);

        // Volume: a total tab, then one per business unit of the server.
        open(R.id.profile_pdv_vol_fragment_btn_vol_general, R.id.PDVNordeToFragment);
        PDVNordeToFragment volume = (PDVNordeToFragment) screen(current());
        TabLayout units = volume.binding.tabLayout;
        assertTrue(waitFor(() -> units.getTabCount() == 3));
        assertEquals("Total", units.getTabAt(0).getText());
        assertEquals("Bebidas", units.getTabAt(1).getText());
        assertEquals("Alimentos", units.getTabAt(2).getText());
        // The total's months, over both units: this month's trend (no sale yet), the month before (40 + 10 HL of
        // Bebidas and 5 of Alimentos in the server's history of 1001) and the same month a year before (40 + 4).
        Fragment total = volume.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView months = pageList(total, "f101", R.id.recycler_view, 3);
        assertEquals("0,00 HL", texts(row(months, 0)).get(1));
        assertEquals("55,00 HL", texts(row(months, 1)).get(1));
        assertEquals("44,00 HL", texts(row(months, 2)).get(1));
        assertTrue(texts(row(months, 1)).get(0).startsWith("Real "));
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.profilePdvVolumenFragment));

        // Mix: the groups of the beer business (Bebidas) and their share of its volume, per month.
        open(R.id.profile_pdv_vol_fragment_btn_vol_cerveza, R.id.solsaBexNegocioCervezaFragment);
        SolsaBexNegocioCervezaFragment mix = (SolsaBexNegocioCervezaFragment) screen(current());
        assertTrue(waitFor(() -> mix.binding.tabLayout.getTabCount() == 3));
        RecyclerView thisMonth = pageList(mix, "f0", R.id.rv_group_products, 2);
        RecyclerView yearBefore = pageList(mix, "f1", R.id.rv_group_products, 2);
        assertEquals(List.of("Gaseosas", "0,00 HL  (0,0%)"), texts(row(thisMonth, 0)));
        // A year before: 32 HL of Gaseosas and 8 of Aguas, 80 % and 20 % of the unit's 40 HL.
        assertEquals(List.of("Gaseosas", "32,00 HL  (80,0%)"), texts(row(yearBefore, 0)));
        assertEquals(List.of("Aguas", "8,00 HL  (20,0%)"), texts(row(yearBefore, 1)));
        assertTrue(texts(mix.getChildFragmentManager().findFragmentByTag("f1").getView()).contains("40,00 HL"));
        // A group of this month opens the volume of its articles: none sold yet.
        row(thisMonth, 0).performClick();
        assertTrue(waitFor(() -> destination() == R.id.mixGralDetailArticlesFragment));
        assertTrue(waitFor(() -> texts(screen(current()).getView()).equals(List.of("No existen datos para mostrar.", "Volumen Gaseosas"))));
    }
}
