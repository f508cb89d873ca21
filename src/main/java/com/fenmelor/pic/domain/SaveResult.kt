package com.fenmelor.pic.domain

/**
 * Only resultSuccesfull can change after construction; the three change flags are fixed.
 */
sealed class SaveResult {

    /**
     * Resultado de guardar el volumen y la cobertura
     */
    data class SaveVolumenCoberturaFocoResult(var resultSuccesfull:Boolean, val volumenChanged:Boolean, val coberturaChanged:Boolean,
                                            val focosChanged: Boolean) : SaveResult()

    object EmptyResult : SaveResult()
}
