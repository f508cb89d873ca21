/*
 * Gson type token for a nullable ArrayList of nullable ProfileItem entries.
 */
package com.fenmelor.pic.domain

import stock.ProfileItem
import com.google.gson.reflect.TypeToken

class ClientListTypeToken: TypeToken<java.util.ArrayList<ProfileItem?>?>()
