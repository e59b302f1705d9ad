/*
 * Checks the sign-in cache singleton over the preferences file it reads: one instance is handed
 * out per process, plain keys can be looked up, and the saved account is found through the default
 * account key. Each test first clears the static instance, so a cache built in one test is not
 * reused in the next.
 */
package app.signin;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Values are written through this handle and read back through the cache, so the name must be
     * the file the cache reads.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);

    @Before
    public void reset() {
        SignInCache.instance = null;
    }

    @Test
    public void getInstanceIsSingletonOverSignInPreferences() {
        prefs.edit().putString("k", "v").commit();
        SignInCache cache = SignInCache.getInstance(context);
        assertSame(cache, SignInCache.getInstance(context));
        assertEquals("v", cache.getStoredValue("k"));
        assertNull(cache.getStoredValue("missing"));
    }

    @Test
    public void getSavedAccountReadsDefaultAccount() throws Exception {
        prefs.edit().putString("googleSignInAccount:a@x", "{\"email\":\"a@x\"}")
                .putString("googleSignInAccount:b@x", "{\"email\":\"b@x\"}")
                .putString("defaultGoogleSignInAccount", "b@x").commit();
        // The saved account is the one whose googleSignInAccount:<email> entry matches the default
        // email, here b@x rather than a@x.
        assertEquals("b@x", SignInCache.getInstance(context).getSavedAccount().json.getString("email"));
    }

    @Test
    public void getSavedAccountNullWhenMissingOrBroken() {
        // The cache is built before any of these writes, so each later call is expected to read
        // the preferences as they are at that moment.
        SignInCache cache = SignInCache.getInstance(context);
        prefs.edit().putString("googleSignInAccount:a@x", "{\"email\":\"a@x\"}").commit();
        // The result is null when no default account is set, when the default names an account
        // with no entry, and when that entry is not valid JSON.
        assertNull(cache.getSavedAccount());
        prefs.edit().putString("defaultGoogleSignInAccount", "c@x").commit();
        assertNull(cache.getSavedAccount());
        prefs.edit().putString("googleSignInAccount:c@x", "{broken").commit();
        assertNull(cache.getSavedAccount());
    }
}
