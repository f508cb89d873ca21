/*
 * Pairs one GroupProduct with its list of client rows as one Serializable value.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import java.io.Serializable

data class GroupProductCoberturaSubgroupAdapter(
  val groupProduct: GroupProduct,
  val items: List<GroupProductIPClienteAdapter>
): Serializable
