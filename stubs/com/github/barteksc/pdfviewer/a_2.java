// Stand-in for the PDF viewer library's document load task (com.github.barteksc:android-pdf-viewer).
// Here it is a Runnable that loads the document configured by a PDFView.b_2 into its view.
package com.github.barteksc.pdfviewer;

public class a_2 implements Runnable {
    private final PDFView.b_2 config;

    public a_2(PDFView.b_2 config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.view().load(config);
    }
}
