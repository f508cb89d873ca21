// Stand-in for PDFCreatorAndroid's PDFCreatorActivity (com.tejpratapsingh:pdfcreator is not served by any
// registry). A subclass gives the header, body and footer views; createPDF lays them out on A4 pages
// (header on top, body views one under another, footer at the bottom, a new page when the body is full),
// writes the file cache/pdfcreator/NAME.pdf and hands it to the listener. The screen shows a line of
// status and a "Next" button that calls onNextClicked with the file.
package com.tejpratapsingh.pdfcreator.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tejpratapsingh.pdfcreator.utils.FileManager;
import com.tejpratapsingh.pdfcreator.utils.PDFUtil;
import com.tejpratapsingh.pdfcreator.views.PDFBody;
import com.tejpratapsingh.pdfcreator.views.PDFFooterView;
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public abstract class PDFCreatorActivity extends AppCompatActivity {

    private TextView status;
    private Button next;
    private File savedPDFFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        next = new Button(this);
        next.setText("Next");
        next.setEnabled(false);
        next.setOnClickListener(v -> onNextClicked(savedPDFFile));
        screen.addView(status);
        screen.addView(next);
        setContentView(screen);
    }

    protected abstract PDFHeaderView getHeaderView(int pageIndex);

    protected abstract PDFBody getBodyViews();

    protected abstract PDFFooterView getFooterView(int pageIndex);

    /** A view drawn over each page; none unless a subclass gives one. */
    protected PDFImageView getWatermarkView(int pageIndex) {
        return null;
    }

    protected abstract void onNextClicked(File savedPDFFile);

    /** Builds the PDF on the main looper once the current step (onCreate) has finished. */
    protected void createPDF(String fileName, PDFUtil.PDFUtilListener listener) {
        status.setText("Creating PDF...");
        new Handler(Looper.getMainLooper()).post(() -> {
            File file;
            try {
                file = new File(FileManager.getInstance().getDirectory(this), fileName + ".pdf");
                PDFUtil.writePages(layoutPages(), file);
            } catch (Exception e) {
                status.setText("PDF not created");
                listener.pdfGenerationFailure(e);
                return;
            }
            savedPDFFile = file;
            status.setText(file.getName());
            next.setEnabled(true);
            listener.pdfGenerationSuccess(file);
        });
    }

    private List<View> layoutPages() {
        int width = PDFUtil.PAGE_WIDTH - 2 * PDFUtil.MARGIN;
        View firstHeader = getHeaderView(0).getView();
        View firstFooter = getFooterView(0).getView();
        int bodyHeight = PDFUtil.PAGE_HEIGHT - 2 * PDFUtil.MARGIN
                - PDFUtil.measure(firstHeader, width) - PDFUtil.measure(firstFooter, width);

        Deque<View> queue = new ArrayDeque<>();
        for (PDFView view : getBodyViews().getChildViewList()) {
            queue.add(view.getView());
        }
        List<List<View>> pages = new ArrayList<>();
        List<View> page = new ArrayList<>();
        int used = 0;
        while (!queue.isEmpty()) {
            View item = queue.poll();
            int height = PDFUtil.measure(item, width);
            if (height > bodyHeight && item instanceof LinearLayout
                    && ((LinearLayout) item).getOrientation() == LinearLayout.VERTICAL
                    && ((LinearLayout) item).getChildCount() > 0) {
                // Taller than a page (a long table): its children are placed one by one instead.
                ViewGroup group = (ViewGroup) item;
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View child = group.getChildAt(i);
                    group.removeViewAt(i);
                    queue.addFirst(child);
                }
                continue;
            }
            if (used + height > bodyHeight && !page.isEmpty()) {
                pages.add(page);
                page = new ArrayList<>();
                used = 0;
            }
            page.add(item);
            used += height;
        }
        pages.add(page);

        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(PDFUtil.MARGIN, PDFUtil.MARGIN, PDFUtil.MARGIN, PDFUtil.MARGIN);
            column.setBackgroundColor(Color.WHITE);
            column.addView(i == 0 ? firstHeader : getHeaderView(i).getView());
            for (View view : pages.get(i)) {
                column.addView(view);
            }
            column.addView(new View(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            column.addView(i == 0 ? firstFooter : getFooterView(i).getView());
            FrameLayout pageView = new FrameLayout(this);
            pageView.addView(column);
            PDFImageView watermark = getWatermarkView(i);
            if (watermark != null) {
                pageView.addView(watermark.getView());
            }
            pageViews.add(pageView);
        }
        return pageViews;
    }
}
