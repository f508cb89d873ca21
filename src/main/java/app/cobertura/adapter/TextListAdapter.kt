/*
 * Shows a list of strings in a RecyclerView, one row per string, using the RowTextBinding layout.
 * Every row uses the same view type, so onCreateViewHolder always builds a TextViewHolder and
 * onBindViewHolder can cast to it without a check. Strings containing an inline span style are
 * parsed as legacy HTML, and all others are shown as plain text.
 */
package app.cobertura.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowTextBinding

/**
 * Adaptador de recyclerview que solo renderiza texto.
 */
class TextListAdapter(mDataset: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<String>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return TEXT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindText(holder as TextViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = RowTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return TextViewHolder(itemView)
    }

    fun replaceItems(filteredList: List<String>) {
        // Stores a copy, so later changes to the caller's list do not reach the adapter.
        items = filteredList.toList()
    }

    fun releaseItems() {
    }

    inner class TextViewHolder(val binding : RowTextBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun bindText(holder: TextViewHolder, position: Int) {
        val motive = items[position]
        /**
         * Only this exact substring turns on HTML parsing, so other markup such as a bare bold tag
         * is shown as literal text.
         */
        if (motive.contains("<span style=")) {
            holder.binding.messageText.text = Html.fromHtml(motive, Html.FROM_HTML_MODE_LEGACY)
        } else {
            holder.binding.messageText.text = motive
        }
    }

    companion object {
        private const val TEXT = 1
    }

    init {
        items = mDataset
    }
}
