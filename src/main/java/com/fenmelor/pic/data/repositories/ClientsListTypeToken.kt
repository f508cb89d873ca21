package com.fenmelor.pic.data.repositories

import model.Cliente
import xb.a_2

/**
 * Passed to parseResponse so the clients body is read as List<Cliente?>.
 */
class ClientsListTypeToken : a_2<List<Cliente?>?>()
