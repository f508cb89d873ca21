/*
 * Pairs a GroupProductCobertura with its subgroup wrappers as one Serializable value.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductCobertura
import java.io.Serializable

data class GroupProductCoberturaAdapter(
  val groupProductCobertura: GroupProductCobertura,
  val subgroups: List<GroupProductCoberturaSubgroupAdapter>
): Serializable
