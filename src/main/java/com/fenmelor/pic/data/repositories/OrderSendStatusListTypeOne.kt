/*
 * Gson type token for a nullable ArrayList of nullable OrderSendStatusItem, used in generic JSON
 * parsing.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.adapter.order.OrderSendStatusItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class OrderSendStatusListTypeOne : TypeToken<ArrayList<OrderSendStatusItem?>?>()
