/*
 * Checks that every lesson button on each unit screen opens PfView with that lesson's file. It
 * does so once after the interstitial is shown and once straight away after the ad has been used,
 * and also checks that a failed show still opens the first lesson. Each unit screen numbers its
 * lesson button ids in a row from a start number, and file names are built from the unit and
 * lesson numbers.
 */
package com.elnorel.drasat4t2;

import static com.elnorel.drasat4t2.AdsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LessonScreensTest {
    /** Each lesson button, with the ad and then without it, opens PfView with its own file. */
    private static void checkLessons(Class<? extends Activity> screenClass, int firstButton, int unit, int lessons) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screenClass).setup();
        Activity screen = controller.get();
        for (int lesson = 1; lesson <= lessons; lesson++) {
            // Lesson n uses button(firstButton + n - 1); for unit 2, lesson 3 is button16 with the
            // file w2d3.pdf.
            int id = screen.getResources().getIdentifier("button" + (firstButton + lesson - 1), "id", screen.getPackageName());
            String file = "w" + unit + "d" + lesson + ".pdf";
            idle();
            screen.findViewById(id).performClick();
            // The first click shows the ad, so nothing opens until idle runs it; the second click
            // finds no ad and opens at once.
            assertNull(file, shadowOf(screen).getNextStartedActivity());
            idle();
            assertLessonOpened(screen, file);
            screen.findViewById(id).performClick();
            assertLessonOpened(screen, file);
            // Pausing and resuming gives the screen a fresh ad for the next lesson.
            controller.pause().resume();
        }
        idle();
        AdsTest.failNextShow(screen, screen.getResources().getIdentifier("button" + firstButton, "id", screen.getPackageName()));
        assertLessonOpened(screen, "w" + unit + "d1.pdf");
    }

    private static void assertLessonOpened(Activity screen, String file) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PfView.class.getName(), intent.getComponent().getClassName());
        assertEquals(file, intent.getStringExtra("keyName"));
    }

    @Test
    public void unitOneLessonsOpenTheirPdf() throws Exception {
        checkLessons(MainWehda1.class, 8, 1, 6);
    }

    @Test
    public void unitTwoLessonsOpenTheirPdf() throws Exception {
        checkLessons(MainWehda2.class, 14, 2, 6);
    }

    @Test
    public void unitThreeLessonsOpenTheirPdf() throws Exception {
        // Unit three has seven lessons, on buttons 20 to 26.
        checkLessons(MainWehda3.class, 20, 3, 7);
    }
}
