// Stand-in for the PDF viewer library's view (com.github.barteksc:android-pdf-viewer).
// Here it renders nothing: it reads the asset, checks it is a PDF, counts its pages cheaply,
// keeps the settings and listeners it is given and draws a placeholder naming the document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callback.CanvasDrawer;
import app.callback.ErrorListener;
import app.callback.IndexedErrorListener;
import app.callback.IndexedFloatListener;
import app.callback.IndexedPointListener;
import app.callback.SizeListener;
import app.callback.TouchFilter;
import app.error.WrappedException;
import com.github.barteksc.pdfviewer.source.AssetSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    /** Name of the open document, null before loading. */
    public String documentName;
    /** Page count of the open document, 0 before loading. */
    public int pageCount;
    /** Spacing between pages, set by setSpacing. */
    public int spacing;
    /** Page scrolling direction, set by setSwipeVertical. */
    public boolean swipeVertical;
    /** Page to open when no default page is set, set by setCurrentPage. */
    public int currentPage;
    /** Default page, -1 for none, set by setDefaultPage. */
    public int defaultPage = -1;

    public CanvasDrawer drawListener;
    public CanvasDrawer drawAllListener;
    public IndexedPointListener renderListener;
    public SizeListener pageChangeListener;
    public IndexedFloatListener pageScrollListener;
    public ErrorListener errorListener;
    public IndexedErrorListener pageErrorListener;
    public TouchFilter tapListener;

    /** Plain flags kept for the caller. */
    public boolean annotationRendering;
    public boolean antialiasing = true;

    public GestureHandler gestureHandler;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureHandler = new GestureHandler(this);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
    }

    /** What to load: an asset source and a password (unused), plus the spacing. */
    public class Configurator {
        public final AssetSource source;
        public final String password;
        public int spacing;

        public Configurator(AssetSource source, String password) {
            this.source = source;
            this.password = password;
        }

        PDFView view() {
            return PDFView.this;
        }
    }

    /** Forgets any open document. */
    public void recycle() {
        documentName = null;
        pageCount = 0;
        invalidate();
    }

    public void setOnDrawListener(CanvasDrawer l) { drawListener = l; }
    public void setOnDrawAllListener(CanvasDrawer l) { drawAllListener = l; }
    public void setOnRenderListener(IndexedPointListener l) { renderListener = l; }
    public void setOnPageChangeListener(SizeListener l) { pageChangeListener = l; }
    public void setOnPageScrollListener(IndexedFloatListener l) { pageScrollListener = l; }
    public void setOnErrorListener(ErrorListener l) { errorListener = l; }
    public void setOnPageErrorListener(IndexedErrorListener l) { pageErrorListener = l; }
    public void setOnTapListener(TouchFilter l) { tapListener = l; }

    public void setSpacing(int spacing) { this.spacing = spacing; }
    public void setDefaultPage(int defaultPage) { this.defaultPage = defaultPage; }
    public void setCurrentPage(int page) { currentPage = page; }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /**
     * Runs on the caller's thread and calls the listeners before returning, while the library
     * decodes the document on a background task and reports later.
     */
    void load(Configurator config) {
        byte[] bytes;
        try (InputStream in = config.source.open(getContext())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) != -1) {
                out.write(buf, 0, r);
            }
            bytes = out.toByteArray();
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("not a PDF: " + config.source.assetName);
            }
            int pages = 0;
            // Pages are counted by matching page-type tokens in the raw bytes, where the library
            // asks its PDF renderer; a file with no match still counts as one page.
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            documentName = config.source.assetName;
            pageCount = Math.max(1, pages);
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError(e);
                return;
            }
            // Without an error listener a failed read throws here, whereas the library only logs
            // the error.
            throw new IllegalStateException("cannot load " + config.source.assetName, e);
        }
        int page = defaultPage >= 0 ? defaultPage : currentPage;
        if (page < 0 || page >= pageCount) {
            if (pageErrorListener != null) {
                pageErrorListener.onIndexedError(page, new WrappedException(page,
                        new IndexOutOfBoundsException("page " + page + " of " + pageCount)));
            }
            page = Math.max(0, Math.min(page, pageCount - 1));
        }
        currentPage = page;
        if (renderListener != null) {
            renderListener.onIndexedPoint(pageCount, getWidth(), getHeight());
        }
        if (pageChangeListener != null) {
            pageChangeListener.onSize(currentPage, pageCount);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (documentName == null) {
            return;
        }
        canvas.drawColor(Color.rgb(245, 245, 245));
        paint.setColor(Color.DKGRAY);
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        canvas.drawText(documentName, x, y, paint);
        canvas.drawText(pageCount + (pageCount == 1 ? " page" : " pages"), x, y + paint.getTextSize() * 1.5f, paint);
        if (drawListener != null) {
            drawListener.draw(canvas, getWidth(), getHeight(), currentPage);
        }
        if (drawAllListener != null) {
            drawAllListener.draw(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureHandler.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
