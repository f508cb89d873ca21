/*
 * Adapter that fills a RecyclerView with article rows from mDataset, filters them by typed text,
 * and reacts to taps. The first filter run copies mDataset into fullList; every later run searches
 * that copy, and publishResults rewrites mDataset in place, so the list passed to the constructor
 * always holds the rows on screen. onBindViewHolder fills each row from mDataset by position. A
 * row tap goes to the callback, and an image tap opens FotoAmpliada with the article's data as
 * intent extras.
 */
package articlelist.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemArticleSimpleBinding

import com.fenmelor.axum2.R
import com.fenmelor.pic.articlelist.adapter.IArticleSimpleCallback
import com.fenmelor.pic.views.FotoAmpliada
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.io.File

/**
 * Llenar RecyclerView
 */
class ArticleListSimpleAdapter(
    private var mDataset: MutableList<ArticleItem>,
    private val callback: IArticleSimpleCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable  {

    /**
     * Copy of every article, taken on the first filter run and null until then; once set, later
     * filters search this copy, not mDataset.
     */
    var fullList        : List<ArticleItem>?   = null
    /**
     * Starts as the very same list object as mDataset; after a filter run it holds that run's
     * result.
     */
    var filteredList    : List<ArticleItem>?   = mDataset
    /**
     * Guards the writes to fullList and filteredList made in performFiltering, which Filter runs
     * on a worker thread.
     */
    private val lock = Any()

    /**
     * Holds only the binding of the row created last; each holder keeps its own.
     */
    lateinit var binding: ItemArticleSimpleBinding

    inner class ArticleViewHolder(val binding: ItemArticleSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Linear scan of the rows shown now, so a filtered-out article returns -1; the first match
     * wins when codes repeat.
     */
    fun getItemIdByCode(codigo: String):Long{
        for (i in 0 until mDataset.size) {
            val art = mDataset[i]
            if (art.code == codigo){
                return art.id
            }
        }
        return -1
    }

    /** Row of the article with this code among the rows shown, or -1. */
    fun getPositionByCode(codigo: String): Int = mDataset.indexOfFirst { it.code == codigo }

    /**
     * Follows mDataset, which publishResults refills after each filter run.
     */
    override fun getItemCount() = mDataset.size

    /**
     * performFiltering runs off the UI thread; publishResults then runs on it with the values it
     * returned.
     */
    override fun getFilter(): Filter {
       return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Snapshot taken once, so clearing the text later can bring back every row.
                if (fullList == null) {
                    synchronized(lock) {
                        fullList = ArrayList(mDataset)
                    }
                }
                // A null or empty query restores the full snapshot.
                if (constraint == null || constraint.isEmpty()) {
                    synchronized(lock) {
                        filteredList = fullList
                    }
                } else {
                    val query = constraint.toString().lowercase()
                    // The cast holds because fullList is built as an ArrayList above.
                    val list = fullList as ArrayList<ArticleItem>
                    val originalCount = list.size
                    val fList = ArrayList<ArticleItem>(originalCount)
                    var item : ArticleItem
                    var tt = ""
                    var contains      = arrayOf("")
                    // A star or a space turns the query into ordered terms; otherwise it is one
                    // term.
                    val sl  = query.contains("*") || query.contains(" ")  // search labe or query
                    var containsSize  = 0
                    val b = StringBuffer()
                    if (sl) {
                        // For example "tor*8" gives the terms "tor" and "8".
                        contains      = query.split("[*\\s]".toRegex()).toTypedArray()
                        containsSize  = contains.size
                    }
                    for (i in 0 until originalCount) {
                        item = list[i]
                        // Each item is searched as "description code subDescription", lowercased
                        // and joined by spaces.
                        b.setLength(0)
                        val desc = item.description.lowercase()
                        b.append(desc )
                        b.append(" ")
                        val code = item.code.lowercase()
                        b.append(code)
                        item.subDescription?.let { b.append(" ");val sub = it.lowercase();b.append(sub)}
                        tt = b.toString()
                        if (sl) {
                            // A text starting with the whole query is kept without checking terms.
                            if (contains.size == 0 || tt.startsWith(query) ){
                                fList.add(item)
                            } else {
                                // Start of the first term's match anywhere in the text, or -1.
                                var index = if (tt.startsWith(contains[0])) tt.indexOf(contains[0])  else tt.indexOf(contains[0])

                                // every further term must appear after the previous one
                                for (j in 1 until containsSize) {
                                    // Once a term is missing, index stays -1. The next search
                                    // starts at the previous match's start, so for "tornillo 8mm
                                    // #a12" and "tor*8", "tor" is at 0, "8" is found at 9, and the
                                    // item is kept.
                                    if (index  > -1) {
                                        index = tt.indexOf(contains[j], index)
                                    }
                                }

                                if (index > -1) {
                                    fList.add(item)
                                }

                            }
                        } else {
                            // One term: a text that starts with it is kept at once.
                            if (tt.startsWith(query)) {
                                fList.add(item)
                            } else {
                                val labelParts = tt.split("[,\\s\\-:]".toRegex()).toTypedArray()
                                for (part in labelParts) {
                                    // The tt.contains(query) check does not depend on part, so any
                                    // text containing the query is kept on the first part; for
                                    // "mm", "tornillo 8mm" matches.
                                    if (part.startsWith(query) || tt.contains(query)) {
                                        fList.add(item)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    filteredList = fList
                }
                // The results carry filteredList, which is the full snapshot or the new matches.
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                val res = results?.values
                // Null results give an empty list, which clears every row.
                val list = if (res == null) ArrayList<ArticleItem>() else res as ArrayList<ArticleItem>
                // Cleared and refilled in place, so mDataset keeps its identity while its contents
                // change.
                mDataset.clear()
                mDataset.addAll(list)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Fills one recycled row. Each field is set on every branch so that values from an earlier
     * item do not show through.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: ArticleItem = mDataset[position]
        val holder = viewHolder as ArticleViewHolder
        var c = holder.itemView.context
        val imagePath = item.imagePath
        var ppi: File? = null
        // A null or empty path leaves ppi null, and Glide then shows the error image.
        if (imagePath != null && imagePath.length != 0){
            ppi = File(imagePath)
        }

        // With both caches off, each bind decodes the image again from the file.
        Glide.with(c)
            .load(ppi)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.placeholderOf(R.mipmap.image_unavailable2))
            .apply(RequestOptions.errorOf(R.mipmap.image_unavailable2))
            .apply(RequestOptions.fitCenterTransform())
            .into(holder.binding.articleImage)

        // Listeners capture the position at bind time and are replaced on every bind.
        holder.binding.articleImage.setOnClickListener { view -> openPhotoViewer(position, c,view) }
        holder.binding.articleContainer.setOnClickListener { view -> onItemClick(position, view) }

        holder.binding.descriptionText.setText(item.description)

        if(item.isDisabled) {
            holder.binding.descriptionText.setTextColor(ContextCompat.getColor(c, R.color.greyLgt))
        }else{
            holder.binding.descriptionText.setTextColor(ContextCompat.getColor(c, R.color.togo))
        }
        var cod = ""
        // A code "A12" shows as "#A12"; an empty code shows nothing.
        cod += if(item.code != "") "#" + item.code else ""
        holder.binding.codeText.setText(cod)

        if(item.subDescription != null &&  item.subDescription != ""){
            holder.binding.subDescriptionText.setText(item.subDescription)
            holder.binding.subDescriptionLayout.visibility = View.VISIBLE
        } else
            holder.binding.subDescriptionLayout.visibility = View.GONE

        (item.price ?: "").also {
            holder.binding.priceText.setText(if(it != "") it else "")
        }

        var inS = item.inStock;
        // Stock text "no disp" hides the stock badge and the unit.
        var noS = item.stock == "no disp"

        (item.stock ?: "").also {
            holder.binding.stockText.setText(if(it != "") it else "")
        }
        // BULTO
        when {
            // inStock is tested first, so an in-stock item whose stock reads "no disp" still shows
            // the badge.
            inS -> {
                holder.binding.stockText.setBackgroundDrawable(ContextCompat.getDrawable(c,R.drawable.selector_btn_sinstock))
                holder.binding.stockText.visibility =View.VISIBLE
            }
            noS -> {
                holder.binding.stockText.visibility =View.GONE
            }
            else -> {
                holder.binding.stockText.setBackgroundDrawable(ContextCompat.getDrawable(c,R.drawable.selector_btn_bulto))
                holder.binding.stockText.visibility =View.VISIBLE
            }
        }

        // UNIDAD
        if(!noS){
            item.unidad?.also {
                holder.binding.unidadText.setText(if(it != "") it else "")
            }
            // A null or empty unit hides the unit view, so text left from a recycled row stays
            // unseen.
            if(!item.unidad.isNullOrEmpty()) {
                when {
                    inS -> {
                        holder.binding.unidadText.setBackgroundDrawable(ContextCompat.getDrawable(c,R.drawable.selector_btn_sinstock))
                    }
                    else -> {
                        holder.binding.unidadText.setBackgroundDrawable(ContextCompat.getDrawable(c,R.drawable.selector_btn_unidad))
                    }
                }
                holder.binding.unidadText.visibility =View.VISIBLE
            }else{
                holder.binding.unidadText.visibility =View.GONE
            }

        }
        else  holder.binding.unidadText.visibility =View.GONE

        // Disabled favorites get the greyed star.
        if(item.isFavorite) {
            holder.binding.favoriteImage.visibility = View.VISIBLE
            if(item.isDisabled){
                holder.binding.favoriteImage.setImageDrawable(ContextCompat.getDrawable(c,R.mipmap.ic_favorites_deshabilitado_16))
            }else{
                holder.binding.favoriteImage.setImageDrawable(ContextCompat.getDrawable(c,R.mipmap.ic_favorites_yellow))
            }
        }else{
            holder.binding.favoriteImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Also kept in the binding field, which is overwritten on each row created.
        binding= ItemArticleSimpleBinding.inflate(inflater, parent, false);

        return ArticleViewHolder(binding)
    }

//// click
    private fun onItemClick(position: Int, view: View) {
        // Looks up the item at the position captured when the row was bound.
        val item = mDataset[position]
        this.callback.onArticleSimpleClick(item, position)
    }

// open image viwer
    private fun openPhotoViewer(i: Int, c: Context, view: View) {
        val item = mDataset[i]
        val cod = item.code
        val des = item.description
        val path = item.imagePath
        var stockStr = item.stock
        // The unit is appended after a dot: stock "3" and unit "5" give "3.5"; a null stock gives
        // ".5"; a unit of "0" is left out.
        if(item.unidad != null && item.unidad.length > 0 && item.unidad != "0"){
            stockStr = (stockStr ?: "") + "." + item.unidad
        }

        val inStock = item.inStock

        // The viewer opens only when the article has an image path.
        if(path != null && path != ""){
            val intent = Intent(c, FotoAmpliada::class.java)
            intent.putExtra("ARTICULO", cod)
            intent.putExtra("DESCRI", des)
            intent.putExtra("RUTA", path)
            intent.putExtra("STOCK", stockStr)
            intent.putExtra("ESSINSTOCK", inStock)
            c.startActivity(intent)
        }
    }
}
