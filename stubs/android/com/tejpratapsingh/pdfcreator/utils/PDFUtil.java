// Stand-in for PDFCreatorAndroid's PDFUtil (com.tejpratapsingh:pdfcreator is not served by any registry):
// writes laid-out page views to a PDF file through android.graphics.pdf.PdfDocument. Where PdfDocument has
// no native part (Robolectric, this project's host), it writes the pages' texts and coloured boxes as a
// plain PDF itself (images are left out there).
package com.tejpratapsingh.pdfcreator.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.text.Html;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PDFUtil {

    /** A4 in points; views are laid out one pixel to a point. */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 842;
    public static final int MARGIN = 24;

    public interface PDFUtilListener {
        void pdfGenerationSuccess(File savedPDFFile);

        void pdfGenerationFailure(Exception exception);
    }

    private PDFUtil() {
    }

    /**
     * Writes htmlString (as Html.fromHtml reads it; style and script contents are left out, as a browser does) to
     * file, over as many pages as it needs.
     */
    public static void generatePDFFromHTML(Context context, File file, String htmlString,
            PDFPrint.OnPDFPrintListener listener) {
        try {
            CharSequence text = Html.fromHtml(htmlString.replaceAll("(?is)<(style|script)\\b.*?</\\1>", ""), Html.FROM_HTML_MODE_LEGACY);
            int width = PAGE_WIDTH - 2 * MARGIN;
            int height = PAGE_HEIGHT - 2 * MARGIN;
            TextView all = textView(context, text);
            measure(all, width);
            Layout layout = all.getLayout();
            List<View> pages = new ArrayList<>();
            for (int first = 0; first < layout.getLineCount(); ) {
                int last = first;
                while (last + 1 < layout.getLineCount()
                        && layout.getLineBottom(last + 1) - layout.getLineTop(first) <= height) {
                    last++;
                }
                FrameLayout page = new FrameLayout(context);
                page.setPadding(MARGIN, MARGIN, MARGIN, MARGIN);
                page.addView(textView(context, text.subSequence(layout.getLineStart(first), layout.getLineEnd(last))));
                pages.add(page);
                first = last + 1;
            }
            writePages(pages, file);
            listener.onSuccess(file);
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    private static TextView textView(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
        view.setTextColor(Color.BLACK);
        view.setText(text);
        return view;
    }

    /** Measures view at the given width (height as it needs) and returns its height with vertical margins. */
    public static int measure(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int height = view.getMeasuredHeight();
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }

    /** Lays out each view as one A4 page and writes them all to file. */
    public static void writePages(List<View> pages, File file) throws IOException {
        for (View page : pages) {
            page.measure(View.MeasureSpec.makeMeasureSpec(PAGE_WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(PAGE_HEIGHT, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
        }
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < pages.size(); i++) {
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, i + 1).create());
                pages.get(i).draw(page.getCanvas());
                document.finishPage(page);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            document.close();
        } catch (IllegalStateException noNativePdf) {
            writeTextPdf(pages, file);
        }
    }

    /** A PDF 1.4 file: Helvetica texts and filled rectangles taken from the laid-out views. */
    private static void writeTextPdf(List<View> pages, File file) throws IOException {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        StringBuilder kids = new StringBuilder();
        for (View page : pages) {
            StringBuilder content = new StringBuilder();
            appendView(page, 0, 0, content);
            int pageObject = objects.size() + 1;
            kids.append(pageObject).append(" 0 R ");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + PAGE_WIDTH + " " + PAGE_HEIGHT
                    + "] /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (pageObject + 1) + " 0 R >>");
            objects.add("<< /Length " + content.length() + " >>\nstream\n" + content + "endstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    private static void appendView(View view, int parentLeft, int parentTop, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int x = parentLeft + view.getLeft();
        int y = parentTop + view.getTop();
        if (view.getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable) view.getBackground()).getColor();
            if (Color.alpha(color) != 0) {
                out.append(rgb(color)).append(" rg ").append(x).append(' ').append(PAGE_HEIGHT - y - view.getHeight())
                        .append(' ').append(view.getWidth()).append(' ').append(view.getHeight()).append(" re f\n");
            }
        }
        if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            boolean bold = text.getTypeface() != null && text.getTypeface().isBold();
            for (int line = 0; line < layout.getLineCount(); line++) {
                String s = layout.getText().subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString().trim();
                if (s.isEmpty()) {
                    continue;
                }
                int left = x + text.getTotalPaddingLeft() + Math.round(layout.getLineLeft(line));
                int baseline = y + text.getTotalPaddingTop() + layout.getLineBaseline(line);
                out.append("BT /F").append(bold ? 2 : 1).append(' ').append(Math.round(text.getTextSize())).append(" Tf ")
                        .append(rgb(text.getCurrentTextColor())).append(" rg ").append(left).append(' ')
                        .append(PAGE_HEIGHT - baseline).append(" Td (").append(escape(s)).append(") Tj ET\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendView(group.getChildAt(i), x, y, out);
            }
        }
    }

    private static String rgb(int color) {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f",
                Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
    }

    /** PDF string text: Latin-1 only, with backslash, parentheses and control characters escaped. */
    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(' ');
            } else {
                out.append(c > 0xFF ? '?' : c);
            }
        }
        return out.toString();
    }
}
