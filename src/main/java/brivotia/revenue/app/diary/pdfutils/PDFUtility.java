/*
 * Renders attendance items into an A4 PDF with a title block, a horizontal rule, and a four-column
 * table of serial number, date, location and remarks. The header text comes from static fields set
 * by setPdfHeaderText, so that call should come before createPdf; its values persist for later
 * calls. createPdf loads the font from assets, sets the static fonts, then runs the header, rule
 * and table helpers in that order. The bytes go to the caller's stream, and the callback gets the
 * File afterwards.
 */
package brivotia.revenue.app.diary.pdfutils;

import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.diary.data.remote.model.AttendanceResponse;

/**
 * Builds the Patwari diary attendance report as a PDF.
 */
public class PDFUtility {

  private static final String TAG = PDFUtility.class.getSimpleName();
  private static final String title = "Patwari Diary Report";
  /**
   * subtitle holds the user name and subtitleRight the month and year; addHeader prints month-year
   * above the name in the left cell. Both stay "" until setPdfHeaderText is called.
   */
  private static String subtitle = "";
  private static String subtitleRight = "";

  /**
   * Reassigned at the start of every createPdf, before any helper reads them.
   */
  private static Font FONT_TITLE;
  private static Font FONT_SUBTITLE;
  private static Font FONT_CELL;
  private static Font FONT_COLUMN;

  public static void setPdfHeaderText(String userName, String monthYear) {
      subtitle = userName;
      subtitleRight = monthYear;
  }

  /**
   * The PDF bytes go only to out. The File given to the callback is pdfFileName, the file out
   * was opened for.
   */
  public static void createPdf(OnDocumentClose callback, List<AttendanceResponse.AttendanceItem> data, String pdfFileName, boolean isPortrait, OutputStream out)
            throws Exception {
        // Converted first, so a null list throws NullPointerException before anything is written.
        List<String[]> dataTable = processAttendanceListToArray(data);
        // The font is embedded and uses Identity-H encoding, so characters outside Latin-1 in
        // names or remarks can be drawn.
        BaseFont bf = BaseFont.createFont("assets/NotoSans-Regular.ttf", BaseFont.IDENTITY_H, true);
        FONT_TITLE = new Font(bf, 16);
        FONT_SUBTITLE = new Font(bf, 10);
        FONT_CELL = new Font(bf, 12);
        FONT_COLUMN = new Font(bf, 14);

        // Create new Document object
        Document document = new Document();
        // 24pt on the left and right, 32pt on the top and bottom.
        document.setMargins(24f, 24f, 32f, 32);
        document.setPageSize(isPortrait ? PageSize.A4 : PageSize.A4.rotate());

        // Only "" is rejected by this check; a null name fails on equals with the same exception
        // type.
        if (pdfFileName.equals("")) {
            throw new NullPointerException(
                    "PDF File Name can't be null or blank. PDF File can't be created");
        }
        File file = new File(pdfFileName);

        if (file.exists()) {
            // The delete result is only logged, so a failed delete does not stop the output.
            boolean result = file.delete();
            Log.d(TAG, pdfFileName + " deleted" + ":" + result);
            Thread.sleep(50);
        }

        PdfWriter pdfWriter = PdfWriter.getInstance(document, out);
        pdfWriter.setFullCompression();

        // Registered before document.open() so the page event handler sees every page.
        pdfWriter.setPageEvent(new PageNumeration());
        // Open to write
        document.open();

        // Document Settings
        setMetaData(document);
        // The order matters: the rule is drawn at a fixed offset below the top margin, meant to
        // fall between the header table and the data table.
        addHeader(document);
        addHorizontalLine(document, pdfWriter);
        addEmptyLine(document, 1);

        // Table
        document.add(createDataTable(dataTable));

        addEmptyLine(document, 2);

        // Document Closed
        document.close();
        try {
            // An error from closing the writer is only logged, so the callback still runs.
            pdfWriter.close();
        } catch (Exception e) {
            Log.e(TAG, "Error While Closing pdfWriter : " + e);
        }

        // Runs on the calling thread after all output is written; a null callback is skipped.
        if (callback != null) {
            callback.onPDFDocumentClose(file);
        }
    }

    /**
     * Each item becomes [placeholder "0", insertedOn, "village(bhucode)", remark]; village "A"
     * with bhucode "123" gives "A(123)", and a null village prints as "null(123)". index is reset
     * after each row.
     */
    private static List<String[]> processAttendanceListToArray(List<AttendanceResponse.AttendanceItem> data) {
        List<String[]> dataTable = new ArrayList<>();
        int index = 0;
        for (AttendanceResponse.AttendanceItem item : data) {
            String[] attendanceArray = new String[4];
            attendanceArray[index++] = "0";
            attendanceArray[index++] = item.getInsertedOn();
            attendanceArray[index++] = item.getVillage() + "(" + item.getBhucode() + ")";
            attendanceArray[index++] = item.getRemark();
            dataTable.add(attendanceArray);
            index = 0;
        }
        return dataTable;
    }

  /**
   * Each line is a paragraph holding one space, so it has content and takes a line of height.
   */
  private static void addEmptyLine(Document document, int number) throws DocumentException {
      for (int i = 0; i < number; i++) {
          document.add(new Paragraph(" "));
      }
  }

  /**
   * addCreationDate stamps the current time; author, creator and the custom header entry are fixed
   * strings.
   */
  private static void setMetaData(Document document) {
    document.addCreationDate();
    document.addAuthor("VALRERIO");
    document.addCreator("VALRERIO");
    document.addHeader("DEVELOPER", "VALRERIO");
  }

  /**
   * Full-width, borderless two-column table. The left cell stacks the title, month-year and user
   * name; the right cell holds an empty paragraph and only reserves width.
   */
  private static void addHeader(Document document) throws Exception {
      PdfPTable headerTable = new PdfPTable(2);
      headerTable.setWidthPercentage(100);

      // Set column widths (70% for the first column, 30% for the second column)
      float[] columnWidths = {7f, 3f};
      // These are relative widths: 7/(7+3) gives 70% and 3/10 gives 30%.
      headerTable.setWidths(columnWidths);

      // Set default cell border and alignment
      headerTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
      headerTable.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
      headerTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

      // Create a cell for the left part
      PdfPCell leftCell = new PdfPCell();
      leftCell.setHorizontalAlignment(Element.ALIGN_LEFT);
      leftCell.setBorder(Rectangle.NO_BORDER);
      leftCell.setPadding(8);
      // Measures the top padding from the font ascender, so the text sits inside the padding
      // instead of touching the cell edge.
      leftCell.setUseAscender(true);
      // Create a paragraph for the left part
      Paragraph leftParagraph = new Paragraph(title, FONT_TITLE);
      leftParagraph.setAlignment(Element.ALIGN_LEFT);
      leftCell.addElement(leftParagraph);
      leftParagraph = new Paragraph(subtitleRight, FONT_SUBTITLE);
      leftParagraph.setAlignment(Element.ALIGN_LEFT);
      leftCell.addElement(leftParagraph);
      leftParagraph = new Paragraph(subtitle, FONT_SUBTITLE);
      leftParagraph.setAlignment(Element.ALIGN_LEFT);
      leftCell.addElement(leftParagraph);
      headerTable.addCell(leftCell);

      // Create a cell for the right part
      PdfPCell rightCell = new PdfPCell();
      rightCell.setHorizontalAlignment(Element.ALIGN_CENTER);
      rightCell.setBorder(Rectangle.NO_BORDER);
      rightCell.setPadding(8);
      rightCell.setUseAscender(true);
      // Create a paragraph for the right part
      Paragraph rightParagraph = new Paragraph("", FONT_SUBTITLE);
      rightParagraph.setAlignment(Element.ALIGN_RIGHT);
      rightCell.addElement(rightParagraph);
      headerTable.addCell(rightCell);

      // Add the table to the document
      document.add(headerTable);
  }

    private static PdfPTable createDataTable(List<String[]> dataTable) throws DocumentException {
        PdfPTable table = new PdfPTable(4);

        // set defaults
        table.setWidthPercentage(100);
        // The widths sum to 6.6, so Sno. gets about 9% (.6/6.6) and Work remarks about 45%
        // (3/6.6).
        table.setWidths(new float[] { .6f, 1.0f, 2.0f, 3.0f });
        // The first row added, the column titles, repeats at the top of each page the table spans.
        table.setHeaderRows(1);
        PdfPCell cell;

        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_CENTER);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        // Add Header
        cell = new PdfPCell(new Phrase("Sno.", FONT_COLUMN));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(4);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Date", FONT_COLUMN));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(4);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Location", FONT_COLUMN));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(4);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Work remarks", FONT_COLUMN));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setPadding(4);
        table.addCell(cell);

        BaseColor colorAccent = new BaseColor(0xDD, 0xDD, 0xDD);
        for (int i = 0, size = dataTable.size(); i < size; i++) {
            BaseColor backColor = BaseColor.WHITE;
            String[] row = dataTable.get(i);
            // The serial comes from i + 1 rather than row[0], so numbering follows list order from
            // 1; row[1] to row[3] fill date, location and remarks.
            cell = new PdfPCell(new Phrase(String.valueOf(i + 1), FONT_CELL));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backColor);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(row[1], FONT_CELL));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backColor);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(row[2], FONT_CELL));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backColor);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(row[3], FONT_CELL));
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell.setPaddingLeft(4);
            cell.setPaddingRight(4);
            cell.setPaddingTop(8);
            cell.setPaddingBottom(8);
            cell.setBackgroundColor(backColor);
            table.addCell(cell);
        }
        return table;
    }

  /**
   * Draws on the writer's direct content of the current page, 65pt below document.top(), which is
   * the top margin edge; the offset is fixed and does not follow the header height.
   */
  private static void addHorizontalLine(Document document, PdfWriter writer) {
      PdfContentByte content = writer.getDirectContent();
      content.moveTo(document.leftMargin(), document.top()-65);
      content.lineTo(document.right(), document.top()-65);
      content.setLineWidth(1);
      content.stroke();
  }

    /**
     * Called once createPdf has finished writing, with the File built from pdfFileName.
     */
    public interface OnDocumentClose {
        void onPDFDocumentClose(File file);
    }
}
