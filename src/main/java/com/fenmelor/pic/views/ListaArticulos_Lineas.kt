/*
 * Shows rubros as groups and their lineas as children in an expandable list, and stores the picked
 * linea in the session manager before closing the screen. onCreate loads every Rubro, and
 * addRubros/addRubro turn them into groupData and childData maps that a
 * SimpleExpandableListAdapter reads through the "NAME" key. Each group map also keeps the rubro
 * codigo under "R", and each child map keeps the linea codigo under "L". The click handlers and
 * the preselection of the "I_Linea" extra look items up by these keys. Search text rebuilds the
 * same lists in place and then notifies the adapter.
 */
package com.fenmelor.pic.views

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.SimpleExpandableListAdapter
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import app.session.BaseActivity
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Linea
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Rubro
import com.fenmelor.pic.util.AppLogger

class ListaArticulos_Lineas : BaseActivity() {
    lateinit var contenedorIconsFiltrosZonasDias: LinearLayout
    lateinit var tvToolbatTitle: TextView
    /**
     * Rubros currently shown in the list; filterRubros clears and refills this list on each query.
     */
    var rubros: MutableList<Rubro>? = null
    /**
     * Stays null until the first search, then holds the complete rubro list so later queries can
     * restore or refilter from it.
     */
    var filteredRubros: MutableList<Rubro>? = null
    var adapter: SimpleExpandableListAdapter? = null
    /**
     * One map per group, and this same list instance is given to the adapter, so in-place changes
     * show after notifyDataSetChanged.
     */
    var groupData: MutableList<MutableMap<String, String>>? = null
    var filteredGroupData: MutableList<MutableMap<String, String>>? = null
    /**
     * Parallel to groupData by index, because addRubro appends exactly one entry to each.
     */
    var childData: MutableList<MutableList<MutableMap<String, String>?>>? = null
    var filteredChildData: MutableList<MutableList<MutableMap<String, String>?>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_expandablelist_view)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val expListView = findViewById<View>(R.id.lvExp) as ExpandableListView

        // Toolbar title
        tvToolbatTitle = findViewById(R.id.tvToolbarZonaDiaTitle)
        tvToolbatTitle.text = "Rubros > Lineas"
        contenedorIconsFiltrosZonasDias = findViewById(R.id.llIconsFiltrosZonasDias)
        contenedorIconsFiltrosZonasDias.visibility = View.GONE


        val header = View.inflate(this, R.layout.header_expandable_list, null)

        expListView.addHeaderView(header)
        val headerTextView = findViewById<View>(R.id.header_textView) as TextView
        headerTextView.text = "Seleccionar todo"

        val subheaderTextView = findViewById<View>(R.id.subheader_textView) as TextView
        subheaderTextView.text = "Articulos Sugeridos"

        // preparing list data

        rubros = Rubro.getAll().execute()
        groupData = ArrayList<MutableMap<String, String>>()
        childData = ArrayList<MutableList<MutableMap<String, String>?>>()
        addRubros(rubros!!)

        adapter = SimpleExpandableListAdapter(
            this, groupData, R.layout.row_expandedlist_group,
            arrayOf("NAME"), intArrayOf(R.id.grp_name),
            childData, R.layout.row_expandedlist_child,
            arrayOf("NAME"), intArrayOf(R.id.grp_child_name)
        )

        // Set up our adapter
        expListView.setAdapter(adapter)
        // adapter.getChild returns the map built in addRubro, and its "L" entry holds the linea
        // codigo to store.
        expListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val itemName = adapter!!.getChild(groupPosition, childPosition)
            // The cast holds because addRubro always creates HashMap instances.
            val lineaCodigo = (itemName as HashMap<String?, String?>)["L"]
            if (lineaCodigo != null) {
                MyApp.getInstance().sessionManager.setLineaSeleccionada(Linea.getAll().findByCodigo(lineaCodigo))
            }
            finish()
            false
        }

        // Ocultar encabezado "Articulos Sugeridos" si no hay sugeridos
        subheaderTextView.visibility =
            if (MyApp.getInstance().sessionManager.getArticulosSugeridos().size > 0) View.VISIBLE else View.GONE

        // Seleccionar línea si viene preseleccionada
        val extras = intent.extras
        if (extras != null) {
            val idLinea = extras.getString("I_Linea")
            if (idLinea != "") {
                val linea = Linea.getAll().findByCodigo(idLinea)
                if (linea != null) {
                    // Returns -1 when the linea's rubro has no group, for example a rubro skipped
                    // by addRubros, and then nothing is expanded.
                    val groupPos = findGroupPosition(linea.rubro.codigo)
                    if (groupPos != -1) {
                        val childPos = findChildPosition(groupPos, idLinea)
                        expListView.expandGroup(groupPos)
                        // The scroll is posted with a 150 ms delay instead of running right after
                        // expandGroup, so it happens after the expansion request.
                        expListView.postDelayed({
                            scrollToChild(expListView, groupPos, childPos)
                        }, 150)
                    }
                }
            }
        }

        headerTextView
        .setOnClickListener { view ->
            MyApp.getInstance().sessionManager.setLineaSeleccionada(null)
            finish()
        }

        // Click en "Articulos Sugeridos" → selecciona línea SUGERIDOS
        subheaderTextView
            .setOnClickListener { view ->
                val linea = Linea.getAll().findByName("SUGERIDOS")
                MyApp.getInstance().sessionManager.setLineaSeleccionada(linea)
                finish()
            }

    }

    /**
     * Converts the group/child pair into a packed position and then into a flat list position.
     * That flat position counts the header view and the rows of expanded groups, so it is used to
     * mark the row checked and selected.
     */
    private fun scrollToChild(
        expListView: ExpandableListView,
        groupPos: Int,
        childPos: Int
    ) {
        expListView.requestFocusFromTouch()
        val flatPos = expListView.getFlatListPosition(
            ExpandableListView.getPackedPositionForChild(groupPos, childPos)
        )
        expListView.setItemChecked(flatPos, true)
        expListView.setSelection(flatPos)
    }

    fun addRubros(rubros: MutableList<Rubro>) {
        for (rubro in rubros) {
            // These two rubros are never listed as groups, both on first load and after filtering.
            if(rubro.name != "SUGERIDOS" && rubro.name != "CODIGOS ESP."){
                this.addRubro(rubro)
            }
        }
    }

    /**
     * Appends one group map and its children list. The group's "NAME" is written twice: first the
     * plain name, then, after the loop, the name with the summed article count. For example,
     * lineas with artCount 3 and 5 give "Name (8)", with a leading "*" when the rubro
     * tieneArtSugeridos.
     */
    fun addRubro(rubro: Rubro) {
        var artCount = 0
        val curGroupMap: MutableMap<String, String> = HashMap<String, String>()
        groupData!!.add(curGroupMap)
        curGroupMap.put("NAME", rubro.name)

        curGroupMap.put("R", rubro.codigo)

        val lineas = rubro.lineas()
        val children: MutableList<MutableMap<String, String>?> = ArrayList<MutableMap<String, String>?>()
        for (linea in lineas) {
            artCount += linea.artCount
            val curChildMap: MutableMap<String, String> = HashMap<String, String>()
            children.add(curChildMap)
            curChildMap.put(
                "NAME",
                (if (linea.tieneArtSugeridos) "*" else "") + linea.name + " (" + linea.artCount + ")"
            )
            curChildMap.put("L", linea.codigo)
        }
        childData!!.add(children)

        curGroupMap.put(
            "NAME",
            (if (rubro.tieneArtSugeridos) "*" else "") + rubro.name + " (" + artCount + ")"
        )
        curGroupMap.put("R", rubro.codigo)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        getMenuInflater().inflate(R.menu.m_rubros, menu)
        // get the SearchView
        val searchView = MenuItemCompat.getActionView(menu.findItem(R.id.action_search)) as SearchView
        searchView.queryHint = "Buscar..."



        // add a listener to the search input
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filters on every change of the search text; returning false leaves default handling
            // to the SearchView.
            override fun onQueryTextChange(newText: String): Boolean {
                this@ListaArticulos_Lineas.filterRubros(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return true
    }

    public override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(this, "List_Articulos_Lineas")
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Matches the query case-insensitively against the raw rubro name, not the displayed label
     * with its count. For example, "be" keeps a rubro named "BEBIDAS". An empty query restores
     * every rubro kept in filteredRubros.
     */
    fun filterRubros(query: String) {
        if (filteredRubros == null) {
            filteredRubros = ArrayList<Rubro>()
            filteredRubros!!.addAll(rubros!!)
            filteredGroupData = ArrayList<MutableMap<String, String>>()
            filteredGroupData!!.addAll(groupData!!)
            filteredChildData = ArrayList<MutableList<MutableMap<String, String>?>>()
            filteredChildData!!.addAll(childData!!)
        }
        val lowerQuery = query.lowercase()
        // Clearing the lists the adapter already holds, instead of replacing them, keeps the
        // adapter bound to the same data.
        rubros!!.clear()
        groupData!!.clear()
        childData!!.clear()
        if (lowerQuery.length == 0) {
            rubros!!.addAll(filteredRubros!!)
            addRubros(rubros!!)
        } else {
            for (r in filteredRubros!!) {
                if (r.name.lowercase()
                        .contains(lowerQuery)
                ) {
                    rubros!!.add(r)
                    // Passing a one-element list through addRubros keeps the SUGERIDOS and CODIGOS
                    // ESP. exclusion during filtering.
                    addRubros(mutableListOf(r))
                }
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Linear scan over the group's children comparing the "L" codigo; returns -1 when no child
     * matches.
     */
    fun findChildPosition(groupPos: Int, lineaCodigo: String?): Int {
        val count = adapter!!.getChildrenCount(groupPos)
        for (i in 0..<count) {
            val child = adapter!!.getChild(groupPos, i) as HashMap<String?, String?>
            if (child["L"] == lineaCodigo) return i
        }
        return -1
    }
    /**
     * Linear scan over the groups comparing the "R" codigo; returns -1 when no group matches,
     * including when filtering has removed it.
     */
    fun findGroupPosition(rubroCodigo: String?): Int {
        val count = adapter!!.groupCount
        for (i in 0..<count) {
            val group = adapter!!.getGroup(i) as HashMap<String?, String?>
            if (group["R"] == rubroCodigo) return i
        }
        return -1
    }

    companion object
}
