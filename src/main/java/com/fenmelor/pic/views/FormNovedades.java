/*
 * Shows a news menu built by loadNovedades: a Facebook channel entry always, and a club entry only
 * when the "App.Club" feature flag is on. A tap is routed by the item's clave prefix either to
 * FacebookOpenTask, which opens the Facebook app if installed and otherwise a browser page, or to
 * openWebsite. The facebookOpening field stops a second task from starting while one is running.
 */
package com.fenmelor.pic.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import adapters.TemaAdapter;
import app.backup.FeatureFlags;
import app.session.BaseActivity;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.MenuColorUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import items.ArticleItem;

@SuppressLint({"NewApi"})
public class FormNovedades extends BaseActivity {
    public ListView listView;
    public TemaAdapter adapter;
    public Toolbar toolbar;
    public ArrayList<ArticleItem> items = null;
    public final int VALUE_1 = 1;
    public final int VALUE_2 = 2;
    public final int VALUE_3 = 3;
    // 1 while a FacebookOpenTask runs, 0 otherwise; openFacebookPage starts a task only at 0.
    public int facebookOpening = 0;

    public class FacebookOpenTask extends AsyncTask<String, Void, String> {
        public FacebookOpenTask() {
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            FormNovedades.this.facebookOpening = 1;
        }

        @Override // android.os.AsyncTask
        public String doInBackground(String... params) {
            // Prefer the Facebook app when installed, otherwise fall back to the browser
            try {
                // getPackageInfo throws when the package is not installed, which sends control to
                // the browser fallback.
                FormNovedades.this.getApplicationContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                FormNovedades.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://page/000000000000000")));
                return null;
            } catch (Exception e) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.facebook.com/examplepage"));
                    FormNovedades.this.startActivity(intent);
                    return null;
                } catch (Exception exc) {
                    // If the browser launch also fails, the first exception is printed, and the
                    // task still ends normally.
                    e.printStackTrace();
                    return null;
                }
            }
        }

        @Override // android.os.AsyncTask
        public void onProgressUpdate(Void... values) {
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String s) {
            // Clears the guard so the next tap can open the page again.
            FormNovedades.this.facebookOpening = 0;
        }
    }

    // Opens the club site in whatever app handles the link.
    public void openWebsite() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://club.example/"));
            startActivity(intent);
        } catch (Exception ex) {
            // A failed launch is shown to the user and reported to Crashlytics.
            Toast.makeText(getApplicationContext(), "Error al abrir link: " + ex.toString(), Toast.LENGTH_LONG).show();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    // Taps that arrive while a task is still running are ignored.
    public void openFacebookPage(Context context) {
        if (this.facebookOpening == 0) {
            new FacebookOpenTask().execute("");
        }
    }

    // Adds the menu entries to the adapter; onCreate calls it before setAdapter, so the list shows
    // them when first drawn. The club entry needs the "App.Club" flag, which defaults to false.
    public final void loadNovedades() {
        int color = Color.parseColor("#FFFFFF");
        MenuColorUtils.getPrimaryColorRes(getApplicationContext());
        ArticleItem itemFacebook = new ArticleItem("Canal Facebook", null, null, "Canal_Facebook", 1L, R.mipmap.ic_facebook, false, color, getResources().getColor(R.color.facebook_background_color));
        this.adapter.add(itemFacebook);
        if (FeatureFlags.setting("App.Club", false)) {
            ArticleItem itemPerfeccionistas = new ArticleItem("Club de los perfeccionistas", null, null, "Club_de_los_perfeccionistas", 1L, -1, false, color, getResources().getColor(R.color.clubdelosperfeccionistas_background_color));
            this.adapter.add(itemPerfeccionistas);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list_view_custom_tema);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Novedades");
        this.listView = (ListView) findViewById(R.id.lvCustomTema);
        this.items = new ArrayList<>();
        this.adapter = new TemaAdapter(this, R.layout.row_simple_tema, this.items);
        this.listView.setItemsCanFocus(true);
        this.listView.setFocusable(true);
        loadNovedades();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The two prefix checks are independent, so an item whose clave started with both
                // would trigger both actions.
                String clave = FormNovedades.this.adapter.getItem(pos).getClave();
                if (clave.startsWith("Canal_Facebook")) {
                    FormNovedades.this.openFacebookPage(adapterView.getContext());
                }
                if (clave.startsWith("Club_de_los_perfeccionistas")) {
                    FormNovedades.this.openWebsite();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.INSTANCE.logScreenView(this, "Form_Novedades");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
