/*
 * Serializable record of one GroupProductIPClientFoco plus client name, code and address; only
 * status is mutable.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter.foco

import com.fenmelor.pic.model.focos.GroupProductIPClientFoco
import java.io.Serializable

data class GroupProductIPClienteFocoAdapter(
  val clientName: String, val clientCode: String, val address: String, val item: GroupProductIPClientFoco,
  var status: Int = 0,
): Serializable
