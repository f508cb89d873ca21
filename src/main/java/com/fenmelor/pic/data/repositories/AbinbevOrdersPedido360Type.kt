/*
 * Gson type token for deserializing a nullable AbinbevOrdersPedido360 from JSON.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.cmqaxum2.pedidos360.AbinbevOrdersPedido360
import com.google.gson.reflect.TypeToken

class AbinbevOrdersPedido360Type : TypeToken<AbinbevOrdersPedido360?>()
