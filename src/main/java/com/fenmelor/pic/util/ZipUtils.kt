/*
 * Extracts a zip archive entry by entry into a directory, creating directory entries and streaming
 * file entries to disk. Entries whose canonical path falls outside the target directory are
 * skipped. It returns the archive name of the first file written, and errors are logged and
 * swallowed, so the result is whatever was found before the failure, or "" if nothing was.
 */
package com.fenmelor.pic.util

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils{
    fun createDirectory(dir: String, name: String) {
        // dir and name are concatenated with no separator, so dir must end with one, as unzip's
        // "$location/" does.
        val file = File(dir + name)
        if (!file.isDirectory)
            file.mkdirs()
    }
     suspend fun unzip(zipFile: String, location: String): String{
        var path = ""
        var fin: FileInputStream? = null
        var zin: ZipInputStream? = null
        try {
            fin = FileInputStream(zipFile)
            zin = ZipInputStream(fin)
            var ze: ZipEntry?
            val baseDir = File("$location/").canonicalFile
            // nextEntry moves the stream to the next entry's data; the loop ends when it returns
            // null.
            while (zin.nextEntry.also { ze = it } != null) {
                AppLogger.logInfo("ZipUtilsImpl", "Unzipping ${ze!!.name} at $location")

                // For location /data/x, the entry "../f.txt" resolves to /data/f.txt, lacks the
                // /data/x/ prefix and is skipped.
                if (!isInsideDirectory(baseDir, ze!!.name)) {
                    AppLogger.logWarning("ZipUtilsImpl", "Skipping entry outside of $location: ${ze!!.name}")
                    continue
                }

                if (ze!!.isDirectory) {
                    createDirectory("$location/", ze!!.name)
                } else {
                    // the first extracted file's name is returned
                    if(path.isEmpty()) path = ze!!.name
                    val fout = FileOutputStream("$location/${ze!!.name}")
                    val bufout = BufferedOutputStream(fout)
                    try {
                        // Copies in 1024-byte chunks until read returns -1, which marks the end of
                        // the current entry, not of the archive.
                        val buffer = ByteArray(1024)
                        var read: Int
                        while ((zin.read(buffer).also { read = it }) != -1) {
                            bufout.write(buffer, 0, read)
                        }

                        zin.closeEntry()
                    } finally {
                        bufout.close()
                        fout.close()
                    }
                }

            }
            // The finally block closes both input streams again under runCatching, so a failure
            // anywhere still releases them and errors from closing are ignored.
            zin.close()
            AppLogger.logInfo("ZipUtilsImpl", "Unzipping complete. path :  $location")
        } catch (e: Exception) {
            AppLogger.logDebug("ZipUtilsImpl", e.stackTraceToString())
            e.printStackTrace()
        } finally {
            runCatching { zin?.close() }
            runCatching { fin?.close() }
        }
        return path
    }

    private fun isInsideDirectory(baseDir: File, name: String): Boolean {
        val target = File(baseDir, name).canonicalPath
        val basePath = baseDir.path
        // The added separator keeps a sibling like /data/x2 from matching base /data/x.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target == basePath || target.startsWith(prefix)
    }
}
