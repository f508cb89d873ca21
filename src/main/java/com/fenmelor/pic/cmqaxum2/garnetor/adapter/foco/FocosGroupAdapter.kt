/*
 * Serializable holder pairing one Foco with its GroupProductFocoSubgroupAdapter list.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco

import com.fenmelor.pic.model.focos.Foco
import java.io.Serializable

data class FocosGroupAdapter(
  val foco: Foco,
  val listSubgroup: List<GroupProductFocoSubgroupAdapter>
): Serializable
