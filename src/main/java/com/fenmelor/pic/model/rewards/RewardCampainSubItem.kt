package com.fenmelor.pic.model.rewards

import ub.a_2
import ub.c_2
import java.io.Serializable

/**
 * The no-argument constructor gives an empty name and zero for every number.
 */
data class RewardCampainSubItem (

    @c_2("name") @a_2 val name: String,
    @c_2("objetivo") @a_2 var objetivo: Int,
    @c_2("avance") @a_2 var avance: Int,
    @c_2("media") @a_2 val media: Double,
    @c_2("objetivoplus") @a_2 var objetivoplus: Long): Serializable{constructor(): this("",0,0,0.0,0)}
