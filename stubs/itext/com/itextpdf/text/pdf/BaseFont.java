/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text.pdf;

import java.io.IOException;

public class BaseFont {
    public static final String IDENTITY_H = com.lowagie.text.pdf.BaseFont.IDENTITY_H;
    public final com.lowagie.text.pdf.BaseFont font;

    private BaseFont(com.lowagie.text.pdf.BaseFont font) {
        this.font = font;
    }

    /** The named font file or classpath resource; the first commit ships no assets, so a missing one falls back to Helvetica. */
    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (IOException | com.lowagie.text.ExceptionConverter e) {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(com.lowagie.text.pdf.BaseFont.HELVETICA,
                    com.lowagie.text.pdf.BaseFont.WINANSI, com.lowagie.text.pdf.BaseFont.NOT_EMBEDDED));
        }
    }
}
