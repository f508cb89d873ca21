/*
 * Removes accents from any CharSequence by NFD-decomposing it and deleting the combining marks, so
 * "canción" becomes "cancion".
 */
package com.fenmelor.pic.util

import java.text.Normalizer

class DiacriticsRemover{

    companion object {
        private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        fun CharSequence.removeDiacritics() =
                Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacriticsRegex, "")
    }
}
