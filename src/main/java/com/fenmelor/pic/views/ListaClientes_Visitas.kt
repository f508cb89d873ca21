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
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Zona

/**
 * The zone and visit-day filter of the client list: each zone with clients and its visit days; picking
 * one makes it the session's zone and the visit day (AppPreferences) and returns them in I_Zona and
 * I_Dia; day 0 is every day. Days run 1 Monday ... 7 Sunday. The incoming I_Zona ("" for every zone) is named at the top.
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
        val nombres = resources.getStringArray(R.array.visitas_dias)
        // each zone with clients, first with every day (0), then with each of its visit days
        val opciones = diasPorZona.keys.sorted().flatMap { zona ->
            (listOf(0) + diasPorZona[zona].orEmpty().filter { it in 1..7 }.distinct().sorted()).map { zona to it }
        }
        val textos = opciones.map { (zona, dia) ->
            (Zona.getAll().getByCodigo(zona)?.name ?: zona) + " - " + if (dia == 0) getString(R.string.visitas_todos_dias) else nombres[dia - 1]
        }

        val lista = findViewById<ListView>(R.id.lvVisitasDias)
        lista.choiceMode = ListView.CHOICE_MODE_SINGLE
        lista.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, textos)
        opciones.indexOf(zonaCodigo to diaActual).takeIf { it >= 0 }?.let { lista.setItemChecked(it, true) }
        lista.setOnItemClickListener { _, _, position, _ ->
            val (zona, dia) = opciones[position]
            MyApp.getInstance().sessionManager.setZona(Zona.getAll().getByCodigo(zona))
            AppPreferences.setVisitDay(dia)
            setResult(Activity.RESULT_OK, Intent().putExtra("I_Dia", dia).putExtra("I_Zona", zona))
            finish()
        }
    }
}
