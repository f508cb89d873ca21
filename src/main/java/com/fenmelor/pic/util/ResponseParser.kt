package com.fenmelor.pic.util

import okhttp3.ResponseBody
import xb.a_2

interface ResponseParser {
    /**
     * Both methods read the body. An OkHttp ResponseBody can be consumed only once.
     */
    suspend fun <T> parseResponse(responseBody: ResponseBody, t: a_2<T>): T
    suspend fun readResponseString(responseBody: ResponseBody): String
}
