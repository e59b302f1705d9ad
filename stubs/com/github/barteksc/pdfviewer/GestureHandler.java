// Stand-in for the PDF viewer library's gesture handler (com.github.barteksc:android-pdf-viewer).
// Here it owns a GestureDetector and forwards single taps to the view's tap listener; no zooming.
package com.github.barteksc.pdfviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    private final PDFView view;
    /** Double-tap handling enabled. */
    public boolean doubleTapEnabled;
    /** The detector fed by PDFView.onTouchEvent. */
    public GestureDetector gestureDetector;

    GestureHandler(PDFView view) {
        this.view = view;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.tapListener != null && view.tapListener.onTouch(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return doubleTapEnabled;
    }
}
