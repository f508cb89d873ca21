/*
 * Implements ResponseParser for zipped responses: the body is saved to file.zip in dir, unzipped
 * into path, and the file named by the unzip result is read from dir as JSON text. parseResponse
 * then turns that text into T with Gson and the given TypeToken, while readResponseString returns
 * the text itself. Both methods write to the same file.zip path, so each download replaces the
 * previous one.
 */
package com.fenmelor.pic.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class ZipUtilsImpl @Inject constructor(private val gson: Gson, private val dir: File, private val path: String): ResponseParser {

    /**
     * Creates dir if it is absent; mkdir makes only the last directory level, so a missing parent
     * leaves dir uncreated.
     */
    init {
        if (!dir.exists()) {
            dir.mkdir()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> parseResponse(body: ResponseBody, typeToken: TypeToken<T>): T {
        return try {
            val destinationFile = "$dir/file.zip"
            AppLogger.logInfo(TAG, "Empezando a guardar file: $destinationFile")
            FileUtils.downloadToFile(body, destinationFile)
            AppLogger.logInfo(TAG, "Guardado file: $destinationFile. Empezando a unzip file: $destinationFile")
            val fileUnzipped = ZipUtils.unzip(destinationFile, path)
            AppLogger.logInfo(TAG, "Unziped file: $destinationFile. Empezando a parsear JSON file: $fileUnzipped")
            val json = FileUtils.parseFileToJson("$dir/$fileUnzipped")
            val response = gson.fromJson<T>(json, typeToken.type)
            AppLogger.logInfo(TAG, "Parseado: $fileUnzipped ")
            response
        } catch (e: Exception) {
            // Any failure in the download, unzip or parsing step is logged at debug level and
            // yields null, cast unchecked to T.
            AppLogger.logDebug(TAG_LOG, e.message.toString())
            return null as T
        }
    }

    override suspend fun readResponseString(body: ResponseBody): String {
        return try {
            val destinationFile = "$dir/file.zip"
            FileUtils.downloadToFile(body, destinationFile)
            val fileUnzipped = ZipUtils.unzip(destinationFile, path)
            val json = FileUtils.parseFileToJson("$dir/$fileUnzipped")
            return json
        } catch (e: Exception) {
            // On failure the error is logged and an empty string is returned instead of an
            // exception being thrown.
            AppLogger.logDebug(TAG_LOG, e.message.toString())
            return ""
        }
    }

    companion object {
        private const val TAG = "ZipUtilsImpl"
        private const val TAG_LOG = "ZipUtilsTag"
    }
}
