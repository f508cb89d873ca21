package com.fenmelor.pic.views

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import app.session.BaseActivity
import com.activeandroid.query.Select
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.checkin.CheckinEntity

/**
 * Progress of the route: points of sale visited and with an order out of the route's total. The
 * client list passes its counters (cantTotalZona, cantPDVVisitados, cantPDVPedidos); opened from
 * elsewhere the counters are read from the stored clients, check-ins and orders.
 */
class AvanceObjetivos : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.avance_objetivos)
        setTitle(R.string.avance_objetivos_title)
        val fromLista = intent.getBooleanExtra("fromListaClientes", false)
        val total = if (fromLista) intent.getIntExtra("cantTotalZona", 0) else Select().from(Cliente::class.java).count()
        val visitados = if (fromLista) intent.getIntExtra("cantPDVVisitados", 0)
        else Select().from(CheckinEntity::class.java).execute<CheckinEntity>().map { it.codigoCliente }.distinct().size
        val pedidos = if (fromLista) intent.getIntExtra("cantPDVPedidos", 0)
        else Select().from(Pedido::class.java).execute<Pedido>().map { it.clienteCodigo }.distinct().size

        val pctVisitados = if (total > 0) visitados * 100 / total else 0
        val pctPedidos = if (total > 0) pedidos * 100 / total else 0
        findViewById<TextView>(R.id.tvAvanceTotal).text = getString(R.string.avance_total_pdv, total)
        findViewById<TextView>(R.id.tvAvanceVisitados).text = getString(R.string.avance_visitados, visitados, pctVisitados)
        findViewById<TextView>(R.id.tvAvancePedidos).text = getString(R.string.avance_con_pedido, pedidos, pctPedidos)
        findViewById<ProgressBar>(R.id.pbAvanceVisitados).progress = pctVisitados
        findViewById<ProgressBar>(R.id.pbAvancePedidos).progress = pctPedidos
    }
}
