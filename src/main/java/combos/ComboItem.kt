package combos

import com.fenmelor.pic.orders.adapter.combo.ComboListLoadOrdersUIAdapter.IComboListAdapterCallback

/** One combo of the combo list: its code and the title shown ("code - description"). */
data class ComboItem(val code: String, val title: String) {
    /** The text the combo search matches (the title, which includes the code). */
    val description: String get() = title
}

/** What ComboItemView shows for one row: the combo, its position and the row callback. */
data class ComboItemData(val model: ComboItem, val position: Int, val callback: IComboListAdapterCallback)
