/*
 * Checks two paths out of Home, each starting from HomeSteps.toHome with the seller signed in and
 * the day downloaded. Under Robolectric a tap on a Home card only records the Intent it would
 * start. Each test takes that Intent from the activity's shadow and builds the target activity
 * itself with Robolectric.buildActivity(...).setup() to check what it shows.
 */
package com.fenmelor.pic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.views.FormNovedades;
import com.fenmelor.pic.webviewform.WebViewFormActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Home shows the seller; its actions card opens the news; its entries open their pages. Home's sales card reaches the HTML report viewer. */
public class HomeNewsTest extends AppTestCase {

    @Test
    public void actionsCardOpensTheNewsAndItsPage() {
        MainActivity a = HomeSteps.toHome();
        // the seller's name, from the sign-in, with the code in the toolbar and the drawer
        assertTrue(waitFor(() -> "Ana Perez  -  101".contentEquals(a.getToolbar().getSubtitle())));
        assertEquals("Ana Perez - 101", ((TextView) a.findViewById(R.id.textViewDrawerEmpresaVendedor)).getText().toString());
        click(a, R.id.card_general1);
        // getNextStartedActivity pops the recorded Intent; nothing runs it, so the news screen is
        // built by hand below.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(FormNovedades.class.getName(), started.getComponent().getClassName());

        FormNovedades news = Robolectric.buildActivity(FormNovedades.class, started).setup().get();
        ListView list = news.findViewById(R.id.lvCustomTema);
        assertEquals("Canal Facebook", news.adapter.getItem(0).getTitle());
        assertEquals("Club de los perfeccionistas", news.adapter.getItem(1).getTitle()); // the organisation's App.Club
        // performItemClick needs a row view: getView(0, null, list) inflates one for position 0,
        // so the first entry's click handler runs.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // peek waits without consuming, leaving the Intent for the next line to take.
        assertTrue(waitFor(() -> shadowOf(news).peekNextStartedActivity() != null));
        assertEquals(Intent.ACTION_VIEW, shadowOf(news).getNextStartedActivity().getAction());
    }

    @Test
    public void dailyProfitabilityOpensInTheReportViewer() {
        MainActivity a = HomeSteps.toHome();
        click(a, R.id.card_general2);
        assertTrue(waitFor(() -> destination(a) == R.id.gestionVentasSelectorFragment));
        click(a, R.id.button_tenth);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewFormActivity.class.getName(), started.getComponent().getClassName());

        WebViewFormActivity viewer = Robolectric.buildActivity(WebViewFormActivity.class, started).setup().get();
        assertEquals("Rentabilidad Diaria", viewer.getTitle().toString());
        // The viewer's WebView is found as the first child of the content frame, with no id.
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // A Robolectric WebView renders nothing; its shadow keeps the last loadDataWithBaseURL
        // call, so this only shows that markup was handed over.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<"));
    }
}
