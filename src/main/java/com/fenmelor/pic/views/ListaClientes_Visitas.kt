package com.fenmelor.pic.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.result.AppPreferences
import app.session.BaseActivity
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.Zona

/**
 * Visit days of a zone (I_Zona, "" for every zone): picking one stores it as the visit day
 * (AppPreferences) and returns it in I_Dia; 0 is every day. Days run 1 Monday ... 7 Sunday.
 */
class ListaClientes_Visitas : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lista_clientes_visitas)
        setTitle(R.string.visitas_title)
        val zonaCodigo = intent.getStringExtra("I_Zona") ?: ""
        val diaActual = intent.getIntExtra("I_Dia", 0)

        val zonaNombre = if (zonaCodigo.isEmpty()) getString(R.string.visitas_todas_zonas)
        else Zona.getAll().getByCodigo(zonaCodigo)?.name ?: zonaCodigo
        findViewById<TextView>(R.id.tvVisitasZona).text = getString(R.string.visitas_zona, zonaNombre)

        val diasPorZona = Cliente.cargarDiasVisitasByZona()
        val dias = (if (zonaCodigo.isEmpty()) diasPorZona.values.flatten() else diasPorZona[zonaCodigo].orEmpty())
            .filter { it in 1..7 }.distinct().sorted()
        val nombres = resources.getStringArray(R.array.visitas_dias)
        val opciones = listOf(0) + dias
        val textos = opciones.map { if (it == 0) getString(R.string.visitas_todos_dias) else nombres[it - 1] }

        val lista = findViewById<ListView>(R.id.lvVisitasDias)
        lista.choiceMode = ListView.CHOICE_MODE_SINGLE
        lista.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, textos)
        opciones.indexOf(diaActual).takeIf { it >= 0 }?.let { lista.setItemChecked(it, true) }
        lista.setOnItemClickListener { _, _, position, _ ->
            val dia = opciones[position]
            AppPreferences.setVisitDay(dia)
            setResult(Activity.RESULT_OK, Intent().putExtra("I_Dia", dia).putExtra("I_Zona", zonaCodigo))
            finish()
        }
    }
}
