// Stand-in for PDFCreatorAndroid's FileManager (com.tejpratapsingh:pdfcreator is not served by any registry): makes the files PDFs are written
// to, in the app's cache folder "pdfcreator".
package com.tejpratapsingh.pdfcreator.utils;

import android.content.Context;

import java.io.File;

public class FileManager {

    private static FileManager instance;

    public static synchronized FileManager getInstance() {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /** The folder for PDFs (cache/pdfcreator), made when missing. */
    public File getDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "pdfcreator");
        dir.mkdirs();
        return dir;
    }

    /** A new empty file named temp_TIME.EXTENSION in that folder. */
    public File createTempFile(Context context, String extension, boolean deleteOnExit) {
        File file = new File(getDirectory(context), "temp_" + System.nanoTime() + "." + extension);
        if (deleteOnExit) {
            file.deleteOnExit();
        }
        return file;
    }
}
