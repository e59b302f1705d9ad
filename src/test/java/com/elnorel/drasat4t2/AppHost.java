/*
 * Walks through the app as a user would. It starts MainActivity, then for each comma-separated
 * entry of the actions system property it clicks the view with that id name or selects that
 * options-menu item. After every step it follows the in-app activities started so far, printing
 * each screen's extras and button labels and saving a 480 by 800 screenshot. current is the
 * activity that actions apply to, and step numbers the screenshots in order. Launches outside the
 * app's package are printed but not followed, and with no property set only the launch is shown.
 */
package com.elnorel.drasat4t2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start in its host: launches MainActivity, opens each screen the app starts and performs
 * the actions of -Dactions (a view id name clicks that view, menu:ID chooses that options item).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class AppHost {
    /**
     * This is the screen the next action targets; it is replaced whenever settle follows a launch,
     * and earlier activities are left as they were built.
     */
    private Activity current;
    /**
     * Screenshot counter, increased before each file is named, so names start at 01.
     */
    private int step;

    @Test
    public void run() throws Exception {
        current = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // Splitting an unset property gives one empty entry, and empty entries, such as those from
        // a trailing comma, are skipped.
        for (String action : System.getProperty("actions", "").split(",")) {
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("> " + action);
            if (action.startsWith("menu:")) {
                // menu:pp_item becomes the id name pp_item.
                chooseMenuItem(action.substring(5));
            } else {
                View view = findView(action);
                // An unknown id, or a view that is not on the current screen, has already been
                // reported, and the action is skipped instead of failing the run.
                if (view != null) {
                    view.performClick();
                }
            }
            settle();
        }
    }

    private int id(String name) {
        // getIdentifier returns 0 for an unknown name, and both callers treat 0 as not found.
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id == 0) {
            System.out.println("unknown id: " + name);
        }
        return id;
    }

    private View findView(String name) {
        int id = id(name);
        View view = id == 0 ? null : current.findViewById(id);
        if (id != 0 && view == null) {
            System.out.println("no view " + name + " on " + current.getClass().getSimpleName());
        }
        return view;
    }

    private void chooseMenuItem(String name) {
        int id = id(name);
        // The menu is built fresh through the activity's own onCreateOptionsMenu on a throwaway
        // popup, and the chosen item is then passed to the activity's own onOptionsItemSelected.
        Menu menu = new PopupMenu(current, current.getWindow().getDecorView()).getMenu();
        current.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        if (item == null) {
            System.out.println("no menu item " + name + " on " + current.getClass().getSimpleName());
        } else {
            current.onOptionsItemSelected(item);
        }
    }

    /** Runs posted and delayed work, opens each screen the app started, and shows each one. */
    private void settle() throws Exception {
        // Five seconds of looper time lets delayed posts run before the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        show();
        Intent next;
        // current is reassigned inside the loop, so once a screen opens, later reads take launches
        // from that new screen.
        while ((next = shadowOf(current).getNextStartedActivity()) != null) {
            // An intent with no component, or one naming another package, is only printed, and the
            // loop keeps reading from the same screen.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(current.getPackageName())) {
                System.out.println("  leaves the app: " + next.getAction() + " " + next.getData() + " " + extras(next.getExtras()));
                continue;
            }
            // The new screen is built from the started intent, so its extras reach it, and it is
            // taken through create, start and resume.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show();
        }
    }

    private void show() throws Exception {
        System.out.println(current.getClass().getSimpleName() + " " + extras(current.getIntent().getExtras()));
        printButtons(current.getWindow().getDecorView());
        View root = current.getWindow().getDecorView();
        // The view tree is measured and laid out at exactly 480 by 800, the size the qualifiers
        // give at mdpi, then drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This gives names such as target/screens/03-MainTerms.png: the step number padded to two
        // digits, then the screen's class name.
        File file = new File(String.format("target/screens/%02d-%s.png", ++step, current.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    private static void printButtons(View view) {
        // The tree is walked depth first, so labels print in layout order, and a Button is not
        // searched any further.
        if (view instanceof Button) {
            System.out.println("  button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String extras(Bundle bundle) {
        if (bundle == null) {
            return "{}";
        }
        StringBuilder text = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // A separator is added only after the first entry; until then the text is just "{".
            text.append(text.length() > 1 ? ", " : "").append(key).append('=')
                    .append(value instanceof Intent ? ((Intent) value).getAction() + " " + extras(((Intent) value).getExtras()) : value);
        }
        return text.append('}').toString();
    }
}
