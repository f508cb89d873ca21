/*
 * Drives Home's articles card to the catalogue list, narrows it with the toolbar search, opens the
 * first row's enlarged photo and its detail, then applies a line from the Rubros chooser. Each
 * step waits on the navigation destination or on shown(), since the list fills asynchronously. The
 * photo and line-chooser activities are built by hand from the intents the catalogue started,
 * while current() stays on the catalogue.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.clients.ClientSteps;
import com.fenmelor.pic.views.FotoAmpliada;
import com.fenmelor.pic.views.ListaArticulos_Lineas;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The article catalogue from Home: the list, its search, an article's photo and detail, and the line filter. */
public class ArticleCatalogueTest extends AppTestCase {

    /**
     * Returns -1 while the list has no adapter, so checks such as shown() > 0 or shown() == 3 stay
     * false until data is bound.
     */
    private static int shown() {
        RecyclerView list = view(current(), R.id.recycler_view_articles);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void searchesTheCatalogueAndOpensAnArticle() {
        OrderSteps.toHome();
        view(current(), R.id.card_articles).performClick();
        assertTrue(waitFor(() -> destination() == R.id.articleListSimpleFragment));
        assertTrue(waitFor(() -> shown() > 0));

        // The toolbar's search narrows the list to the two waters.
        MenuItem search = ((androidx.appcompat.widget.Toolbar) current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search view exists only once the action is expanded; setQuery with false changes the
        // text without submitting, and the list is expected to narrow from that alone.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Agua", false);
        assertTrue(waitFor(() -> shown() == 2));

        // An article's photo opens enlarged, with its code and description.
        RecyclerView list = view(current(), R.id.recycler_view_articles);
        // Robolectric does not lay views out by itself; without measure and layout the recycler
        // binds no rows and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.article_image).performClick();
        // The started photo activity does not run on its own, so it is built from the captured
        // intent to read its fields.
        FotoAmpliada photo = Robolectric.buildActivity(FotoAmpliada.class, shadowOf(current()).getNextStartedActivity()).setup().get();
        assertEquals("#1105", ((TextView) photo.findViewById(R.id.txtFotoActivityCod)).getText().toString());
        assertEquals("Agua sin gas 2L", ((TextView) photo.findViewById(R.id.txtFotoActivityDescrip)).getText().toString());

        // An article opens its detail.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> destination() == R.id.articleListSimpleDetailFragment));
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.tv_codigo)).getText().length() > 0));
        assertEquals("#1105", ((TextView) view(current(), R.id.tv_codigo)).getText().toString());
        assertEquals("$800,00", ((TextView) view(current(), R.id.tv_precio_venta)).getText().toString());

        // Back on the list, the line filter (Rubros > Lineas) narrows it to the line chosen there.
        current().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(waitFor(() -> destination() == R.id.articleListSimpleFragment));
        ClientSteps.menu(R.id.mi_rubros);
        Intent started = shadowOf(current()).getNextStartedActivityForResult().intent;
        ListaArticulos_Lineas lines = Robolectric.buildActivity(ListaArticulos_Lineas.class, started).setup().get();
        ExpandableListView tree = lines.findViewById(R.id.lvExp);
        android.widget.ExpandableListAdapter rows = tree.getExpandableListAdapter();
        // Rows are maps, and the first group's view must show that group's NAME entry.
        assertTrue(texts(rows.getGroupView(0, false, null, tree)).contains(((Map<?, ?>) rows.getGroup(0)).get("NAME").toString()));
        // Holds the packed position of a child whose NAME contains Gaseosas; a later match
        // overwrites an earlier one, and -1 remains if none matches.
        long gaseosas = -1;
        for (int g = 0; g < tree.getExpandableListAdapter().getGroupCount(); g++)
            for (int c = 0; c < tree.getExpandableListAdapter().getChildrenCount(g); c++)
                if (((Map<?, ?>) tree.getExpandableListAdapter().getChild(g, c)).get("NAME").toString().contains("Gaseosas"))
                    gaseosas = ExpandableListView.getPackedPositionForChild(g, c);
        // getFlatListPosition maps a child only when its group is expanded, so the group is opened
        // before the click.
        tree.expandGroup(ExpandableListView.getPackedPositionGroup(gaseosas));
        tree.performItemClick(tree, tree.getFlatListPosition(gaseosas), 0);
        assertTrue(lines.isFinishing());
        // The catalogue gets a cancelled result with no data, yet the check below still expects
        // three articles.
        shadowOf(current()).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue("shown " + shown(), waitFor(() -> shown() == 3));
    }
}
