/*
 * Builds its whole view in code on each onCreateView call. It reads every
 * ProductivityMonthlyClient row through an ActiveAndroid Select, shows a count summary in a
 * TextView, and lists one text line per row in a ListView. Client names come from the session
 * manager's lookup by client code.
 */
package com.fenmelor.pic.productivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.activeandroid.query.Select
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.productivity.ProductivityMonthlyClient

/**
 * Daily productivity detail: the route's points of sale (downloaded productivity rows) with their
 * visit status, and how many were visited and how many of those visits were valid.
 */
class ProductivityDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The query has no where or order clause, so every stored row is loaded, synchronously,
        // while the view is being created.
        val clients = Select().from(ProductivityMonthlyClient::class.java).execute<ProductivityMonthlyClient>()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 24, 24, 24)
        }
        val summary = TextView(context).apply { textSize = 16f }
        // The == true checks count only rows whose flag is true, so a null visited or visitValid
        // counts as not visited. For example, 10 rows with 6 visited and 4 valid fill the summary
        // with 10, 6 and 4.
        summary.text = if (clients.isEmpty()) getString(R.string.productividad_detalle_vacio)
        else getString(
            R.string.productividad_detalle_resumen,
            clients.size,
            clients.count { it.visited == true },
            clients.count { it.visitValid == true }
        )
        root.addView(summary)
        // A code with no matching client gets an empty name, so the line reads "#123  - " followed
        // by the status.
        val rows = clients.map { client ->
            val name = MyApp.getInstance().sessionManager.buscarCliente(client.clientCode)?.nombre ?: ""
            "#${client.clientCode} $name - ${client.clientVisitStatus}"
        }
        root.addView(ListView(context).apply { adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, rows) })
        return root
    }
}
