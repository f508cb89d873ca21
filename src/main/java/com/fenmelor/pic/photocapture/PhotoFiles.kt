/*
 * Builds a File named name.extension inside the absolute form of path, or returns null when path
 * is null.
 */
package com.fenmelor.pic.photocapture

import java.io.File

class PhotoFiles {

    companion object {
        fun buildFile(path: String?, name: String?, extension: String?): File?  {

            return path?.let {
                return File(File(it).absolutePath, "${name}.${extension}")
            }
        }
    }
}
