package com.fenmelor.pic.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The download after the sign-in fills the local database from the server stand-in. */
public class UpdateTest extends AppTestCase {

    /** The end of the download hands the seller's database, region and code only to apps holding the app's login permission. */
    @Test
    public void downloadsTheDayIntoTheDatabase() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String login = app.getPackageName() + ".login";
        java.util.List<String> heard = new java.util.ArrayList<>();
        app.registerReceiver(new android.content.BroadcastReceiver() {
            @Override public void onReceive(android.content.Context c, android.content.Intent i) { heard.add(i.getStringExtra("data")); }
        }, new android.content.IntentFilter(login), android.content.Context.RECEIVER_EXPORTED);
        signInAndDownload();
        assertTrue(new Select().from(com.fenmelor.pic.model.Cliente.class).count() > 0);
        assertTrue(new Select().from(com.fenmelor.pic.model.Articulo.class).count() > 0);
        assertTrue(org.robolectric.Shadows.shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> login.equals(i.getAction()) && i.getStringExtra("data") != null));
        assertEquals(java.util.List.of(), heard);
    }

    /** At the end of the download every group the screen lists is checked; then the article pictures come when asked for. */
    @Test
    @Config(qualifiers = "h3000dp") // every group's row laid out
    public void downloadsTheArticlePicturesWhenAsked() {
        signIn("101", "1234");
        String pictures = current().getString(com.fenmelor.axum2.R.string.ask_for_images_download);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(pictures), 60_000));
        androidx.recyclerview.widget.RecyclerView rows = view(current(), com.fenmelor.axum2.R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String group = texts(rows.getChildAt(i)).get(0);
            assertEquals(group, com.fenmelor.axum2.R.drawable.ic_check_circle_on, icon(group));
        }
        clickText(current(), current().getString(com.fenmelor.axum2.R.string.accept));
        assertTrue(waitFor(() -> destination() == com.fenmelor.axum2.R.id.updateSuccessfulFragment, 60_000));
        String[] files = new java.io.File(com.fenmelor.pic.model.MyApp.getArticlePhotosDir()).list();
        assertTrue(files != null && files.length > 0);
    }

    /** The banks' request fails (500): its row shows the error icon, the groups after it still download, and the end is reported. */
    @Test
    @Config(qualifiers = "h3000dp") // every group's row laid out
    public void aFailingGroupIsMarkedAndTheOthersGoOn() throws Exception {
        java.util.Map<String, Object> routes = routes();
        Object legacy = routes.get("controllerjme.aspx");
        routes.put("controllerjme.aspx", inFrontOf(legacy, (p, m, a) -> {
            java.lang.reflect.Field q = a[0].getClass().getDeclaredField("q");
            q.setAccessible(true);
            if ("B_BancosPIC".equals(((java.util.Map<?, ?>) q.get(a[0])).get("cmd"))) throw new IllegalStateException("banks down");
            return m.invoke(legacy, a);
        }));
        try {
            signIn("101", "1234");
            // A failed download of an Axum 2 organisation ends in the access warning unless the update had Axum 2 access
            // (StartUpdateRunner's needsBackup, false on this first download; UpdateFragment.processResultData).
            String noAccess = current().getString(com.fenmelor.axum2.R.string.axum2_access_error);
            assertTrue(waitFor(() -> dialogTexts(current()).contains(noAccess), 180_000));
            assertEquals(com.fenmelor.axum2.R.drawable.ic_error_circle, icon("Bancos"));
            assertEquals(com.fenmelor.axum2.R.drawable.ic_check_circle_on, icon("Valores"));
            assertEquals(com.fenmelor.axum2.R.drawable.ic_check_circle_on, icon("Zonas Mapa"));
            clickText(current(), current().getString(com.fenmelor.axum2.R.string.ok));
            assertTrue(waitFor(() -> destination() == com.fenmelor.axum2.R.id.homeFragment));
        } finally {
            routes.put("controllerjme.aspx", legacy);
        }
    }

    /**
     * A supervisor's download (the role's not-vendor path) whose second survey comes with a malformed date: the
     * surveys' save fails partway and is undone, and the survey the former download left is still there.
     */
    @Test
    public void aFailedSurveySaveKeepsTheFormerSurveys() throws Exception {
        new app.dao.SurveyRepository().createSurvey("S0", "Relevamiento anterior", "2025-01-01", "2030-12-31");
        java.util.Map<String, Object> routes = routes();
        Object surveys = routes.get("api/mydata/getsurveys");
        routes.put("api/mydata/getsurveys", inFrontOf(surveys, (p, m, a) -> {
            Object res = m.invoke(surveys, a);
            java.lang.reflect.Field body = res.getClass().getDeclaredField("body");
            body.setAccessible(true);
            String json = new String((byte[]) body.get(res), java.nio.charset.StandardCharsets.UTF_8);
            int last = json.lastIndexOf("\"until\"");
            body.set(res, (json.substring(0, last) + json.substring(last).replaceFirst("2030-12-31", "31/12/2030")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return res;
        }));
        try {
            com.fenmelor.pic.login.LoginSteps.toEmailLogin(false);
            com.fenmelor.pic.login.LoginSteps.emailLogin("carla@demo.example", "carla123");
            assertTrue(waitFor(() -> destination() == com.fenmelor.axum2.R.id.roleChangeFragment && ((android.widget.Spinner) view(current(), com.fenmelor.axum2.R.id.role_spinner)).getAdapter() != null));
            com.fenmelor.pic.login.LoginSteps.clickOnScreen(com.fenmelor.axum2.R.id.apply_button);
            assertTrue(waitFor(() -> destination() == com.fenmelor.axum2.R.id.updateFragment));
            assertTrue(waitFor(() -> destination() != com.fenmelor.axum2.R.id.updateFragment, 300_000));
            assertEquals(1, new Select().from(com.fenmelor.pic.model.Survey.class).where("codigo = ?", "S0-1").count());
        } finally {
            routes.put("api/mydata/getsurveys", surveys);
        }
    }

    /** The server stand-in's routes by path, to put a route in front of one for a test. */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> routes() throws ReflectiveOperationException {
        java.lang.reflect.Field f = server.getClass().getDeclaredField("routes");
        f.setAccessible(true);
        return (java.util.Map<String, Object>) f.get(server);
    }

    /** A route of the same type as route whose calls go to handler (which may call route itself). */
    static Object inFrontOf(Object route, java.lang.reflect.InvocationHandler handler) {
        Class<?> type = route.getClass().getInterfaces()[0];
        return java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            m.setAccessible(true);
            return handler.invoke(p, m, a);
        });
    }

    /** The icon of the update screen's row of this group. */
    static int icon(String group) {
        androidx.recyclerview.widget.RecyclerView rows = view(current(), com.fenmelor.axum2.R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).contains(group))
                return org.robolectric.Shadows.shadowOf(((android.widget.ImageView) rows.getChildAt(i).findViewById(com.fenmelor.axum2.R.id.icon)).getDrawable()).getCreatedFromResId();
        throw new AssertionError("no row " + group);
    }
}
