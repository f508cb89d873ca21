/*
 * The tax-condition ids are strings from "1" to "8", each with a long and a short label.
 */
package com.fenmelor.pic.util.enums

/**
 * Utilizado para asignar un id numérico a una condicion de iva
 */
enum class CondIvaEnum (
    val id: String,
    val largeDescription: String,
    val smallDescription: String
) {
    CFINAL  ( "1","Cons. Final","CF"),
    EXENTO  ( "2","Exento","EX"),
    NOCAT   ( "3","No Categorizado","NC"),
    RINSC   ( "4","Resp. Inscripto","RI"),
    MT      ( "5","Monotributista","MT"),
    RNOINSC ( "6","Resp. No Inscripto","RNI"),
    NORESP  ( "7","No Responsable","NR"),
    NOIDEN  ( "8","No Identificado","NIDEN");

    companion object {
        /**
         * The id is compared as a string, so "01" or " 1" returns null.
         */
        fun fromId(id: String): CondIvaEnum? = values().find { it.id == id }
        /**
         * The match is exact and case-sensitive against the long label, for example "Cons. Final";
         * any other text returns null.
         */
        fun fromLargeDescription(largeDescription: String): CondIvaEnum? = values().find { it.largeDescription == largeDescription }
    }
}
