package com.fenmelor.pic.main

/** What the order and article screens set on the main activity's toolbar: its subtitle and title. */
interface OnMainActivityView : SubtitleView {
    fun setTitulo(titulo: String)
}
