/*
 * Pairs a GroupProduct with its GroupProductVolumen. Data class equality and hashing use both
 * fields.
 */
package com.fenmelor.pic.cmqaxum2.garnetor.adapter

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductVolumen
import java.io.Serializable

data class GroupProductVolumenAdapter(
  val groupProduct: GroupProduct,
  val groupProductVolumen: GroupProductVolumen
): Serializable
