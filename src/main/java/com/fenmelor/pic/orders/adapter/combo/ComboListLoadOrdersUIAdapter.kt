/*
 * Shows ComboItem rows in a RecyclerView and narrows them by a query matched against each item's
 * lowercased description. updateItems replaces the shown list and clears the snapshot. The
 * platform Filter runs performFiltering off the UI thread to compute matches, and publishResults
 * copies them into displayedItems on the UI thread. A plain query keeps descriptions that contain
 * it. A query with '*' or whitespace is split into parts that must appear in order. Each row
 * passes the constructor's callback on to its ComboItemView.
 */
package com.fenmelor.pic.orders.adapter.combo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.fenmelor.axum2.R
import com.fenmelor.pic.orders.adapter.combo.comboItem.ComboItemView
import combos.ComboItem
import combos.ComboItemData
import java.io.Serializable

/**
 * Binds displayedItems. Filtering reads unfilteredItems, a snapshot taken on the first filter
 * pass after each updateItems.
 */
class ComboListLoadOrdersUIAdapter(private val callback: IComboListAdapterCallback) : RecyclerView.Adapter<ComboListLoadOrdersUIAdapter.ComboItemViewHolder>(), Filterable {
    override fun onBindViewHolder(holder: ComboItemViewHolder, position: Int) {
        // Each bound row gets its item, its position and the adapter's callback.
        holder.bind(ComboItemData(displayedItems[position], position, callback))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboItemViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.combo_item_container, parent, false) as ComboItemView

        return ComboItemViewHolder(
            view
        )
    }

    override fun getItemCount(): Int = displayedItems.size

    /**
     * publishResults changes this list in place. Because updateItems stores the caller's list here
     * without copying, later filtering clears and refills that caller's list object.
     */
    var displayedItems: MutableList<ComboItem> = ArrayList()
        private set
    var unfilteredItems: MutableList<ComboItem>? = null
    var filteredItems: MutableList<ComboItem>? = null

    /**
     * Guards the snapshot writes made in performFiltering, on the filter's worker thread, against
     * the reset in updateItems.
     */
    private val lock = Any()

    interface IComboListAdapterCallback : Serializable {
        fun onComboListLoadOrdersUIAdapterClick(
            comboItem: ComboItem,
            position: Int
        )
    }

    class ComboItemViewHolder(private val comboItemView: ComboItemView) : RecyclerView.ViewHolder(comboItemView) {
        fun bind(data: ComboItemData) {
            comboItemView.setUpComboItemView(data)
        }
    }

    /**
     * value becomes displayedItems by reference. Clearing unfilteredItems makes the next filter
     * pass take a snapshot of this new list.
     */
    fun updateItems(value: MutableList<ComboItem>){
        displayedItems = value
        filteredItems = value
        synchronized(lock) {
            unfilteredItems = null
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object: Filter(){
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                // The snapshot is a copy taken once per updateItems. Without it, the clear in
                // publishResults would lose the items that a narrower query hid.
                if (unfilteredItems == null) {
                    synchronized(lock) {
                        unfilteredItems = displayedItems.toMutableList()
                    }
                }
                // A null or empty query shows the whole snapshot again.
                if(constraint == null || constraint.isEmpty()) {
                    synchronized(lock) {
                        filteredItems = unfilteredItems
                    }
                }
                else {
                    val filterString = constraint.toString().lowercase()
                    val filterableArticleItems = unfilteredItems?.toList() ?: emptyList()
                    var spacePosition = 0
                    val count: Int = filterableArticleItems.size
                    val newItems = mutableListOf<ComboItem>()
                    var searchStrings: Array<String>? = null
                    var countFilterStringsWithWildcards = 0
                    var opcionBuscarSeparadoAsteriscoFlag = false
                    // Either '*' or whitespace splits the query into parts. For example, "red*box"
                    // gives "red" and "box".
                    val regex = Regex("\\*|\\s")
                    if (filterString.contains("*") || filterString.contains(" ")) {
                        searchStrings = regex.split(filterString, 0).toTypedArray()
                        countFilterStringsWithWildcards = searchStrings.size
                        opcionBuscarSeparadoAsteriscoFlag = true
                    }
                    var i = 0
                    var articleItem: ComboItem?
                    val sb = StringBuffer()

                    while (i < count) {
                        articleItem = filterableArticleItems[i]
                        sb.setLength(0)
                        val sb2 = articleItem.description.lowercase()

                        sb.append(sb2)
                        val objData = sb.toString()

                        if(opcionBuscarSeparadoAsteriscoFlag){
                            // A description that starts with the whole query, asterisks and spaces
                            // included, is kept without the part-by-part search.
                            if(searchStrings!!.isEmpty() || objData.startsWith(filterString)){
                                newItems.add(articleItem)
                            } else {
                                spacePosition = 0
                                // Both branches leave spacePosition at the first occurrence of the
                                // first part, or -1 if it is absent.
                                if (objData.startsWith(searchStrings[0])) {
                                    // start matching at position 0 on target
                                    spacePosition = objData.indexOf(searchStrings[0], 0)
                                } else {
                                    spacePosition = objData.indexOf(searchStrings[0], 0)
                                    if(spacePosition > -1)
                                        spacePosition = objData.indexOf(searchStrings[0], 0)
                                }

                                var j = 1
                                // Each later part is searched from where the previous part
                                // started, so the parts must appear in order. For example,
                                // "red*box" matches "red gift box": "red" is found at 0, then
                                // "box" at 9. A miss gives -1 and ends the loop.
                                while (j < countFilterStringsWithWildcards && spacePosition > -1) {
                                    val search = searchStrings[j]

                                    spacePosition =
                                        objData.indexOf(search, spacePosition)
                                    j++
                                }
                                if (spacePosition > -1) {
                                    newItems.add(articleItem)
                                }
                            }
                        } else {
                            if (objData.startsWith(filterString)) {
                                newItems.add(articleItem)
                            } else {
                                // Splits on commas, whitespace, hyphens and colons.
                                val words = Regex("[,\\s\\-:]").split(objData, 0).toTypedArray()
                                val wordCount = words.size

                                for (k in 0 until wordCount) {
                                    // The split always yields at least one word, so any
                                    // description that contains the query anywhere is kept. For
                                    // example, "ox" keeps "red box".
                                    if (words[k].startsWith(filterString) || objData.contains(filterString)) {
                                        newItems.add(articleItem)
                                        break
                                    }
                                }
                            }
                        }
                        i++
                    }

                    filteredItems = newItems
                }
                val filterResults = Filter.FilterResults()
                // Returns filteredItems itself, which is either the snapshot or the newly built
                // match list.
                filterResults.values = filteredItems
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
                // Null values produce an empty list, and filterIsInstance drops any entry that is
                // not a ComboItem.
                val list = if (results?.values == null) ArrayList<ComboItem>() else (results.values as List<*>).filterIsInstance<ComboItem>().toMutableList()
                displayedItems.clear()
                displayedItems.addAll(list)
                notifyDataSetChanged()
            }
        }
    }
}
