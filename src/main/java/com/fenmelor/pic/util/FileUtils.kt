/*
 * Turns streams and files into text and saves HTTP response bodies to disk. parseFileToJson opens
 * the file and hands it to readStream; both it and downloadToFile return "" on failure instead of
 * throwing, so callers must check for an empty result.
 */
package com.fenmelor.pic.util

import com.fenmelor.pic.update.UpdateViewModel
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import okhttp3.ResponseBody

internal object FileUtils {

    suspend fun readStream(stream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(stream))
        val sb = StringBuilder()

        var line: String? = null
        do {
            line = reader.readLine()
            if (line != null) {
                sb.append(line)
                // Every line gets a newline, so non-empty output always ends with "\n"; an empty
                // stream yields "".
                sb.append("\n")
            }
        } while (line != null)
        reader.close()
        return sb.toString()
    }

    suspend fun parseFileToJson(path : String): String {
        var json = ""
        try {
            val stream = FileInputStream(File(path))
            json = readStream(stream)
            stream.close()
        }catch (e : Exception){
            AppLogger.logErrorWithException(tag = UpdateViewModel.TAG, message ="Error al parsear arhivo JSON", e = e)
            json = ""
        }
        return json
    }

    suspend fun downloadToFile(body: ResponseBody?, path: String): String {
        if (body == null)
            return ""
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val file = File(path)
            if (file.exists())
                // Any existing file is removed so the download replaces it.
                file.delete()
            val fos = FileOutputStream(path)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                // read returns -1 at end of stream; only the bytes actually read are written.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            return path
        } catch (e: Exception) {
            // Failure returns "", the same as a null body.
            return ""
        } finally {
            input?.close()
        }

    }
}
