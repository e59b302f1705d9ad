/*
 * Reads Google Sign-In data from the private shared-preferences file
 * com.google.android.gms.signin. getInstance creates one process-wide instance lazily under a
 * static lock. getSavedAccount first reads the default account's e-mail, then reads the JSON
 * stored under a key built from that e-mail and parses it into an account.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
    public static final Lock instanceLock = new ReentrantLock();
    @RecentlyNonNull
    public static SignInCache getInstance(@RecentlyNonNull Context context) {
        // A null context fails fast, before any lock is taken.
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        instanceLock.lock();
        try {
            if (instance == null) {
                // Building on the application context keeps the singleton from holding on to an
                // Activity.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    @GuardedBy("instanceLock")
    public static SignInCache instance;
    public final Lock lock = new ReentrantLock();
    @GuardedBy("lock")
    public final SharedPreferences preferences;

    @RecentlyNullable
    public final String getStoredValue(@RecentlyNonNull String key) {
        lock.lock();
        try {
            // Returns null when the key is absent. The per-instance lock serialises reads through
            // this object.
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    @RecentlyNullable
    public GoogleSignInAccount getSavedAccount() {
        String email = getStoredValue("defaultGoogleSignInAccount");
        GoogleSignInAccount result = null;
        // A null or empty e-mail means there is no default account, and the result stays null.
        if (!TextUtils.isEmpty(email)) {
            // For an e-mail value E, the record key is googleSignInAccount:E.
            String storedValue = getStoredValue("googleSignInAccount" + ":" + email);
            if (storedValue != null) {
                try {
                    // Malformed JSON is swallowed, so the caller gets null, just as for a missing
                    // account.
                    result = GoogleSignInAccount.fromJson(storedValue);
                } catch (JSONException e) {

                }
            }
        }
        return result;
    }

    public SignInCache(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
