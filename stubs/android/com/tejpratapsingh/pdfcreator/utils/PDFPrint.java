// Stand-in for PDFCreatorAndroid's PDFPrint (com.tejpratapsingh:pdfcreator is not served by any registry): only its listener, which
// PDFUtil.generatePDFFromHTML reports to.
package com.tejpratapsingh.pdfcreator.utils;

import java.io.File;

public class PDFPrint {

    public interface OnPDFPrintListener {
        void onSuccess(File file);

        void onError(Exception exception);
    }
}
