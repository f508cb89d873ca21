package com.fenmelor.pic.zenteRex.volumen_mix_general.adapter

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import java.io.Serializable

/**
 * Clase de adaptador que agrupa un GroupProduct con su total real
 *
 * @property groupProduct GroupProduct
 * @property realTotalGroupProduct Total real del GroupProduct
 **/
data class SolsaBexGroupProductCervezaUseCaseAdapter(
    val groupProduct: GroupProduct?,
    val realTotalGroupProduct: Double
) : Serializable
