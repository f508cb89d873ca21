package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProductIPCliente
import types.TypeHolder

/**
 * The subclass pins the full type, with both the list and its elements nullable, so the parser can
 * read it at runtime.
 */
class GroupProductIPClienteListToken: TypeHolder<List<GroupProductIPCliente?>?>()
