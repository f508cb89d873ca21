package com.fenmelor.pic.data.repositories

import model.Cliente
import com.google.gson.reflect.TypeToken

/**
 * Passed to parseResponse so the clients body is read as List<Cliente?>.
 */
class ClientsListTypeToken : TypeToken<List<Cliente?>?>()
