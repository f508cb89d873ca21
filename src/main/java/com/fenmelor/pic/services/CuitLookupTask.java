/*
 * Downloads a web page in the background and reads the name, CUIT and address from fixed element
 * ids into a LoginData. It returns null when the page cannot be fetched or read.
 */
package com.fenmelor.pic.services;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.result.LoginData;

public class CuitLookupTask extends AsyncTask<String, Void, LoginData> {
    public final String defaultText = "";

    @Override
    public LoginData doInBackground(String... urls) {
        // A null document yields null. That happens when the URL does not start with http or when
        // the fetch fails.
        Document doc = fetchDocument(urls[0]);
        if (doc != null && !doc.equals("")) {
            try {
                String nombreFantasia = textOf(doc, "#lblNombre").replace(",", "");
                // textOf returns -- for a missing or empty element. After dashes are stripped, a
                // missing CUIT or address becomes an empty string, while a missing name stays --.
                String cuit = textOf(doc, "#lblCUITFormat").replace("-", "");
                String domicilio = textOf(doc, "#lblDomicilio").replace("-", "");

                return new LoginData(nombreFantasia, domicilio, cuit);
            } catch (Exception ex) {
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        return null;
    }

    public final Document fetchDocument(String url) {
        Document doc = null;
        try {
            if (url.startsWith("http")) {
                // Uses a timeout of 12000 ms. Any error is printed and leaves the document null.
                doc = Jsoup.connect(url).timeout(12000).execute().parse();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return doc;
    }

    public String textOf(Document doc, String selector) {
        String text = "--";
        if (doc == null) return "--";
        Element element = doc.select(selector).first();
        if (element != null && !element.text().isEmpty()) {
            text = element.text();
        }
        return text;
    }
}
