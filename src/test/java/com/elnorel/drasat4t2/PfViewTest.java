/*
 * Opens the PDF viewer with a lesson file name in the keyName extra. It checks that the viewer
 * loads that asset with its page settings and a G-rated banner, and that an unknown name makes
 * setup throw IllegalStateException.
 */
package com.elnorel.drasat4t2;

import static com.elnorel.drasat4t2.AdsTest.assertRatedG;
import static com.elnorel.drasat4t2.AdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PfViewTest {
    private static PfView open(String file) {
        // keyName is the same extra that the lesson screens set, as LessonScreensTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PfView.class).putExtra("keyName", file);
        return Robolectric.buildActivity(PfView.class, intent).setup().get();
    }

    @Test
    public void opensLessonAssetWithBanner() {
        PfView viewer = open("w1d2.pdf");
        // The banner request is completed by the posted work that idle runs.
        idle();
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        assertEquals("w1d2.pdf", pdf.documentName);
        // The viewer is expected to use a spacing of 10 and vertical swiping.
        assertEquals(10, pdf.spacing);
        assertTrue(pdf.swipeVertical);
        assertRatedG(((AdView) viewer.findViewById(R.id.adView)).request);
    }

    @Test
    public void missingLessonAssetIsReported() {
        // Setting up the viewer with this name is expected to throw during setup itself.
        assertThrows(IllegalStateException.class, () -> open("w9d9.pdf"));
    }
}
