package report

/** One quote line as PdfCreatorPresupuestoActivity prints it: the order's line, pdf.PdfItemRow, under the quote's field names. */
typealias PdfItemRow = pdf.PdfItemRow
