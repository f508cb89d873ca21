package com.fenmelor.pic.services;

import android.os.AsyncTask;

import org.jsoup.nodes.Document;

import common.ScanResult;

/**
 * Reads the tax page a scanned QR points to (its contents are the page's address) and gives the
 * name, tax id and address found there, or null when the page can't be read.
 */
public class QrLookupTask extends AsyncTask<String, Void, ScanResult> {

    @Override
    protected ScanResult doInBackground(String... contents) {
        CuitLookupTask page = new CuitLookupTask();
        Document doc = page.fetchDocument(contents[0]);
        if (doc == null) return null;
        return new ScanResult(page.textOf(doc, "#lblNombre").replace(",", ""),
                page.textOf(doc, "#lblCUITFormat").replace("-", ""),
                page.textOf(doc, "#lblDomicilio").replace("-", ""));
    }
}
