/*
 * Declares suspending ways to read an OkHttp response body as text or as a Gson-typed object.
 */
package com.fenmelor.pic.util

import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken

interface ResponseParser {
    suspend fun <T> parseResponse(responseBody: ResponseBody, typeToken: TypeToken<T>): T
    suspend fun readResponseString(responseBody: ResponseBody): String
}
