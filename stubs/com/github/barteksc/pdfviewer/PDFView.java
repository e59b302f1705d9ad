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
    /** Spacing between pages, set by b(PDFView, int). */
    public int spacing;
    /** Page scrolling direction, set by setSwipeVertical. */
    public boolean swipeVertical;
    /** Page to open when no default page is set, set by j(PDFView, int). */
    public int currentPage;
    /** Default page, -1 for none, set by c(PDFView, int). */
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
    public boolean a0;
    public boolean b0 = true;

    /** Gesture handler. */
    public GestureHandler n;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        n = new GestureHandler(this);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40f);
    }

    /** What to load: an asset source and a password (unused), plus the spacing b. */
    public class b_2 {
        public final u1.a_2 source;
        public final String password;
        public int b;

        public b_2(u1.a_2 source, String password) {
            this.source = source;
            this.password = password;
        }

        PDFView view() {
            return PDFView.this;
        }
    }

    /** Forgets any open document. */
    public void v() {
        documentName = null;
        pageCount = 0;
        invalidate();
    }

    public static void a(PDFView view, CanvasDrawer l) { view.drawListener = l; }
    public static void d(PDFView view, CanvasDrawer l) { view.drawAllListener = l; }
    public static void e(PDFView view, IndexedPointListener l) { view.renderListener = l; }
    public static void f(PDFView view, SizeListener l) { view.pageChangeListener = l; }
    public static void g(PDFView view, IndexedFloatListener l) { view.pageScrollListener = l; }
    public static void h(PDFView view, ErrorListener l) { view.errorListener = l; }
    public static void i(PDFView view, IndexedErrorListener l) { view.pageErrorListener = l; }
    public static void k(PDFView view, TouchFilter l) { view.tapListener = l; }

    public static void b(PDFView view, int spacing) { view.spacing = spacing; }
    public static void c(PDFView view, int defaultPage) { view.defaultPage = defaultPage; }
    public static void j(PDFView view, int page) { view.currentPage = page; }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    void load(b_2 config) {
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
        return n.j.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
