/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper {
    public void onEndPage(PdfWriter writer, Document document) {
    }
}
