/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {
    public Font(BaseFont bf, float size) {
        super(bf.font, size);
    }
}
