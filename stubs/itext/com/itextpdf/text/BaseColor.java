/* Stand-in for iText 5 (com.itextpdf.text, AGPL, not used): the members PDFUtility calls, handed on to OpenPDF (com.lowagie.text). */
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {
    public static final BaseColor WHITE = new BaseColor(255, 255, 255);

    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}
