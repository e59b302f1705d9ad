/*
 * Robolectric tests of the app's screens: the splash screen's timed hand-off to MainTerms, that
 * each screen shows an action bar over one content view, and that the shared options menu's four
 * items start the expected intents. open starts a screen through its full setup lifecycle, and
 * choose selects one menu item on it and returns the intent that item launched, or null. The rate
 * and Facebook tests register handlers on the package manager partway through, so each loop's
 * expected result depends on what was registered before it.
 */
package com.elnorel.drasat4t2;

import static com.elnorel.drasat4t2.AdsTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final Class<?>[] MENU_SCREENS = {MainTerms.class, MainScreen1.class, MainWehda1.class,
            MainWehda2.class, MainWehda3.class, PfView.class};
    private static final String PACKAGE = "com.elnorel.drasat4t2";

    private static AppCompatActivity open(Class<?> screen) {
        // Every screen gets the keyName extra naming a PDF asset, so a screen that reads it while
        // being created finds a value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("keyName", "w1d1.pdf");
        // setup drives the activity to resumed and visible, so its menu and views exist;
        // asSubclass fails fast for a class that isn't an AppCompatActivity.
        return Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class), intent).setup().get();
    }

    private static Intent choose(Activity screen, int itemId) {
        // A PopupMenu supplies an empty, real Menu for the screen's own onCreateOptionsMenu to
        // fill, since no options panel is shown here.
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(itemId));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void splashOpensTermsAfterThreeSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 2900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // reach 3000 ms, when MainTerms must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, MainTerms.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void screensOpenUnderActionBarWithMenu() {
        Class<?>[] screens = {MainActivity.class, MainTerms.class, MainScreen1.class, MainWehda1.class,
                MainWehda2.class, MainWehda3.class, PfView.class, MainPp.class};
        for (Class<?> screen : screens) {
            AppCompatActivity activity = open(screen);
            assertTrue(screen.getName(), activity.getSupportActionBar().isShowing());
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
        for (Class<?> screen : MENU_SCREENS) {
            AppCompatActivity activity = open(screen);
            Menu menu = new PopupMenu(activity, null).getMenu();
            activity.onCreateOptionsMenu(menu);
            for (int id : new int[] {R.id.share_item, R.id.rate_item, R.id.fb_item, R.id.pp_item}) {
                assertNotNull(screen.getName(), menu.findItem(id));
            }
        }
    }

    @Test
    public void privacyItemOpensPolicy() {
        for (Class<?> screen : MENU_SCREENS) {
            Intent intent = choose(open(screen), R.id.pp_item);
            assertEquals(MainPp.class.getName(), intent.getComponent().getClassName());
        }
        MainPp policy = Robolectric.buildActivity(MainPp.class).setup().get();
        // Walks from the content frame to its first child, then to that child's first child, which
        // must be the TextView holding the policy text.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void shareItemSharesAppText() {
        for (Class<?> screen : MENU_SCREENS) {
            Intent chooser = choose(open(screen), R.id.share_item);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
        }
    }

    @Test
    public void rateItemTriesStoreThenWebThenToast() {
        for (Class<?> screen : MENU_SCREENS) {
            // With activity checks off, starting an intent that nothing resolves still succeeds,
            // so the store link is the first thing tried.
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), choose(open(screen), R.id.rate_item).getData());
        }
        // From here, a start that no activity resolves throws ActivityNotFoundException, so with
        // no handler the screen must start nothing and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<?> screen : MENU_SCREENS) {
            assertNull(choose(open(screen), R.id.rate_item));
            assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        }
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        // Only the web link resolves now, so the store attempt fails and the web link is started.
        addHandler(web);
        for (Class<?> screen : MENU_SCREENS) {
            assertEquals(web, choose(open(screen), R.id.rate_item).getData());
        }
    }

    @Test
    public void facebookItemOpensAppPageOrWebPage() {
        for (Class<?> screen : MENU_SCREENS) {
            assertEquals(Uri.parse("https://www.facebook.com/pages/100000000000000"), choose(open(screen), R.id.fb_item).getData());
        }
        Uri app = Uri.parse("fb://page/100000000000000");
        addHandler(app);
        for (Class<?> screen : MENU_SCREENS) {
            assertEquals(app, choose(open(screen), R.id.fb_item).getData());
        }
    }

    private static void addHandler(Uri uri) {
        // Registers a fake activity answering ACTION_VIEW for exactly this URI; it stays
        // registered for the rest of the test.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), info);
    }
}
