package com.fenmelor.pic.gestionventas.cobranzas.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.RowCobranzasReciboBinding
import app.listeners2.ColorUtil

import com.fenmelor.axum2.R
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils

import java.io.Serializable

class CobranzasReporteRecibosUIAdapter(items : List<CobranzasReporteRecibosAdapter>, val callback : IReportesReciboCallback, private val showRazonSocial : Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = emptyList<CobranzasReporteRecibosAdapter>()
    init {
        this.items = items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        val item = items[position]
        val view = holder as ReciboViewHolder

        view.binding.apply {
            txtTotal.text = "${txtTotal.context.getString(R.string.numero_recibo_)} ${item.recibo.numeroRecibo}"
            txtSecond.text = "${txtTotal.context.getString(R.string.fecha_)} ${DateUtils2.formatDate(item.recibo.fecha)}"
            txtFirst.text = "${txtFirst.context.getString(R.string.cobrado_)} $${StringUtils.formatDecimal(item.totalCobrado) ?: ""}"

           if (item.recibo.isSent()) {
               btnPrimary.backgroundTintList = ColorUtil.getColorStateList(
                   btnPrimary.context,
                   R.color.send_color_state
               )
           } else {
               btnPrimary.backgroundTintList = ColorUtil.getColorStateList(
                   btnPrimary.context,
                   R.color.accent
               )
           }

            btnSecondary.setOnClickListener { handleViewClick(this@CobranzasReporteRecibosUIAdapter, position, it) }
            btnPrimary.setOnClickListener { handleSharedClick(this@CobranzasReporteRecibosUIAdapter, position, it) }

            if (showRazonSocial) {
                txtThird.visibility = TextView.VISIBLE
                txtThird.text = item.razonSocial
            } else {
                txtThird.visibility = TextView.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RowCobranzasReciboBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReciboViewHolder(binding)
    }

    lateinit var binding : RowCobranzasReciboBinding

    inner class ReciboViewHolder(val binding: RowCobranzasReciboBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        private fun handleViewClick(adapter : CobranzasReporteRecibosUIAdapter, position: Int, view : View) {
            val item = adapter.items[position]
            adapter.callback.onViewClick(item, position)
        }

        private fun handleSharedClick(adapter : CobranzasReporteRecibosUIAdapter, position: Int, view : View) {
            val item = adapter.items[position]
            adapter.callback.onSharedClick(item, position, item.recibo.isSent())
        }

    }


    interface IReportesReciboCallback : Serializable{
        fun onViewClick(reciboItem : CobranzasReporteRecibosAdapter, position: Int)
        fun onSharedClick(reciboItem : CobranzasReporteRecibosAdapter, position: Int, isSent : Boolean)
    }
}
