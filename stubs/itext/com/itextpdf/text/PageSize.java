/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text;

public class PageSize {
    public static final Rectangle A4 = new Rectangle(595, 842);
}
