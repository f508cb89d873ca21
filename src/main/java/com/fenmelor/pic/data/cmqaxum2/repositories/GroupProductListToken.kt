/*
 * Gson type token that keeps List<GroupProduct> visible at runtime despite erasure.
 */
package com.fenmelor.pic.data.cmqaxum2.repositories

import com.fenmelor.pic.model.cmqaxum2.garnetor.GroupProduct
import com.google.gson.reflect.TypeToken

class GroupProductListToken : TypeToken<List<GroupProduct>?>()
