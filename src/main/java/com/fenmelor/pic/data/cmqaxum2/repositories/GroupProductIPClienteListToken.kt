/*
 * Carries the generic type List<GroupProductIPCliente> to Gson, which type erasure would otherwise
 * hide.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import com.google.gson.reflect.TypeToken

class GroupProductIPClienteListToken: TypeToken<List<GroupProductIPCliente>?>()
