// Stand-in for the PDF viewer library's document load task (com.github.barteksc:android-pdf-viewer).
// Here it is a Runnable that loads the document configured by a PDFView.Configurator into its view.
package com.github.barteksc.pdfviewer;

public class LoadTask implements Runnable {
    private final PDFView.Configurator config;

    public LoadTask(PDFView.Configurator config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.view().load(config);
    }
}
