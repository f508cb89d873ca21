/*
 * Serializable holder nesting GroupProductIPClienteFocoAdapter items under one GroupProductFoco,
 * used as FocosGroupAdapter subgroups.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco

import com.fenmelor.pic.model.focos.GroupProductFoco
import java.io.Serializable

data class GroupProductFocoSubgroupAdapter(
  val groupProductFoco: GroupProductFoco,
  val items: List<GroupProductIPClienteFocoAdapter>
): Serializable
