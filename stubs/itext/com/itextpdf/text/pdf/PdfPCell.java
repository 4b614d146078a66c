/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell() {
        super();
    }

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }
}
