// Stand-in for the PDF viewer library's asset document source (com.github.barteksc:android-pdf-viewer).
// Here it only names an asset and opens it through the context's AssetManager.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetSource {
    /** The asset name as passed in. */
    public final String assetName;

    public AssetSource(String assetName) {
        this.assetName = assetName;
    }

    /** Opens the asset; throws IOException when it is missing or unreadable. */
    public InputStream open(Context context) throws IOException {
        return context.getAssets().open(assetName);
    }
}
