/*
 * Maps the two cheque origins to numeric ids and display text.
 */
package com.fenmelor.pic.util.enums

import java.io.Serializable

enum class CobranzasOrigenChequeEnum(
        val id : Int,
        val text: String
) : Serializable {
    PROPIO ( 1,"Propio"),
    TERCEROS  (2,"De terceros");

    companion object {
        fun fromId(id: Int): CobranzasOrigenChequeEnum? {
            // An unknown id returns null.
            return values().find { it.id == id }
        }
    }
}
