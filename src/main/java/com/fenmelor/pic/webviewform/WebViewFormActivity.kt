package com.fenmelor.pic.webviewform

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.session.BaseActivity

/**
 * Shows an HTML report: the orders grid of the home screen ("reporte" = "Lista Pedidos", HTML in
 * BaseActivity.reporteGridOfOrders), a ready HTML page ("detalle_html") or a web page ("url").
 * The title is "titulo", or else the report name.
 */
class WebViewFormActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)

        val extras = intent.extras
        title = extras?.getString("titulo") ?: extras?.getString("reporte") ?: ""

        val url = extras?.getString("url")
        val html = extras?.getString("detalle_html")
            ?: if (extras?.getString("reporte") == "Lista Pedidos") BaseActivity.reporteGridOfOrders else null
        when {
            url != null -> {
                webView.settings.javaScriptEnabled = true
                webView.loadUrl(url)
            }
            html != null -> webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }
}
