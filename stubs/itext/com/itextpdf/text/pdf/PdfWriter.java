/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {
    private final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream out) {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, out));
    }

    public void setFullCompression() {
        writer.setFullCompression();
    }

    public void setPageEvent(PdfPageEventHelper event) {
        PdfWriter self = this;
        writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                // Only onEndPage reaches the given helper; iText 5 also calls its other page
                // events, such as onStartPage.
                event.onEndPage(self, (Document) d);
            }
        });
    }

    public PdfContentByte getDirectContent() {
        return new PdfContentByte(writer.getDirectContent());
    }

    public int getPageNumber() {
        return writer.getPageNumber();
    }

    public void close() {
        writer.close();
    }
}
