/*
 * Exercises the client-list filters through the full app, reading the shown client codes from the
 * list's adapter. A search for "esquina" leaves only 1002, and the zone-day filter "Sur" leaves
 * only 1003. Signed in as a supervisor, picking vendor 102 in the vendor spinner leaves only that
 * vendor's clients, all coded 1004 and up.
 */
package com.fenmelor.pic.clients;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The filters of the client list: search, zone and visit day, and the supervisor's vendor filter. */
public class ClientFiltersTest extends AppTestCase {

    /** The client codes the list shows. */
    static List<String> shown() {
        ListView list = current().findViewById(R.id.lvCustomTema);
        List<String> out = new ArrayList<>();
        // Each adapter item is an ArticleItem whose tag holds the client code.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((rows.ArticleItem) list.getAdapter().getItem(i)).getTag());
        return out;
    }

    @Test
    public void searchAndZoneDayFilterNarrowTheRoute() {
        ClientSteps.toClientList();
        assertTrue(shown().toString(), shown().containsAll(List.of("1001", "1002")));

        android.view.MenuItem search = current().getToolbar().getMenu().findItem(R.id.action_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("esquina", false);
        assertTrue(waitFor(() -> shown().equals(List.of("1002"))));
        // The search is closed before the zone filter is chosen.
        search.collapseActionView();

        ClientSteps.chooseZoneDay("Sur - Todos los días");
        boolean sur3 = waitFor(() -> shown().equals(List.of("1003")));
        assertTrue(shown().toString(), sur3);
    }

    @Test
    public void theSupervisorFiltersTheListByVendor() {
        ClientSteps.toHomeAsSupervisor();
        ClientSteps.toClientList();
        ClientSteps.chooseZoneDay("Z2 - Todos los días"); // the zone of vendor 102's clients
        Spinner vendors = view(current(), R.id.vendor_filter_view_spinner);
        // Polls until the spinner is enabled and holds more than two entries, then reports both
        // values if it never does.
        boolean loaded = waitFor(() -> vendors.isEnabled() && vendors.getAdapter() != null && vendors.getAdapter().getCount() > 2);
        assertTrue(vendors.isEnabled() + " " + (vendors.getAdapter() == null ? "no adapter" : vendors.getAdapter().getCount()), loaded);
        int bruno = -1;
        // Finds the spinner index of the vendor whose codigo is 102.
        for (int i = 0; i < vendors.getAdapter().getCount(); i++)
            if ("102".equals(((com.fenmelor.pic.model.Vendedor) vendors.getAdapter().getItem(i)).codigo)) bruno = i;
        vendors.setSelection(bruno);
        // The filtered list must not be empty, and every code in it must start with "100" and be
        // 1004 or more.
        assertTrue(waitFor(() -> !shown().isEmpty() && shown().stream().allMatch(c -> c.startsWith("100") && Integer.parseInt(c) >= 1004)));
    }
}
