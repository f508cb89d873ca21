/*
 * Lists order sources with an id and a lowercase description. Some entries are aliases that reuse
 * another entry's values.
 */
package com.fenmelor.pic.util.enums

enum class SourcePed360(val id: Int, val description: String) {
    MASUNO(1, "masuno"),
    /**
     * MAS has its own id, 8, but borrows MASUNO's description "masuno".
     */
    MAS(8, MASUNO.description),
    BEES(2, "bees"),
    CHESS(3, "chess"),
    DEPOSITO(4, "deposito"),
    /**
     * CHS shares both id 4 and its description with DEPOSITO. A search by id or description
     * therefore meets DEPOSITO first, because it is declared earlier.
     */
    CHS(DEPOSITO.id, DEPOSITO.description),
    TELESALES(5, "telesales"),
    TEL(TELESALES.id, TELESALES.description),
    PREVENTA(6, "preventa"),
    DISPMOVIL(7, "disp.movil"),
    AXUM(9, "axum"),
    GESCOMWEB(10, "gescomWeb"),
    GCW(GESCOMWEB.id, GESCOMWEB.description),
    MINEGOCIO(11, "miNegocio"),
    COMPRABEAUTY(12, "compraBeauty");

    companion object {
        /**
         * This string constant is separate from MINEGOCIO's numeric id 11.
         */
        const val MINEGOCIO_ALTERNATIVE_CODE = "1167"
    }

}
