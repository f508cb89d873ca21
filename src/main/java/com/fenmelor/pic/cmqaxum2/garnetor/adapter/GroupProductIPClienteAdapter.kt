/*
 * A client's name, code and address, kept next to its GroupProductIPCliente record, Serializable.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import java.io.Serializable

data class GroupProductIPClienteAdapter(
  val nombre: String, val codigo: String, val direccion: String, val groupProductIPCliente: GroupProductIPCliente
): Serializable
