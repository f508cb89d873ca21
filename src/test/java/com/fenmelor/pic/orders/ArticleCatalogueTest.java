package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** J23: the article catalogue from Home: the list, its search, and an article's detail. */
public class ArticleCatalogueTest extends AppTestCase {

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
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("Agua", false);
        assertTrue(waitFor(() -> shown() == 2));

        // An article opens its detail.
        RecyclerView list = view(current(), R.id.recycler_view_articles);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(() -> destination() == R.id.articleListSimpleDetailFragment));
        assertTrue(waitFor(() -> ((TextView) view(current(), R.id.tv_codigo)).getText().length() > 0));
        assertEquals("#1105", ((TextView) view(current(), R.id.tv_codigo)).getText().toString());
    }
}
