/*
 * Stateless static helpers for writing files, creating and deleting directories, checking
 * arguments, and converting ad size records. Path resolution is layered: resolveFile calls
 * ensureSubdirectory, which calls ensureDirectory, so resolving a file path creates its parent
 * directory as a side effect.
 */
package app.file;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.client.AdSizeSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    /**
     * Any IOException from opening, writing or flushing gives false. The stream is closed in
     * finally on both paths, and a failure while closing is swallowed, so it cannot change the
     * result.
     */
    public static boolean writeBytes(File file, byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Zero passes. The value is returned unchanged so the check can be used inline. For example,
     * "count" with -1 throws "count cannot be negative but was: -1".
     */
    public static int requireNonNegative(int value, String name) {
        if (value < 0) {
            String msg = name + " cannot be negative but was: " + value;
            throw new IllegalArgumentException(msg);
        }
        return value;
    }

    /**
     * Builds one size per config, in the same order; a config whose isFluid flag is set maps to
     * the shared AdSize.FLUID instead of its width and height.
     */
    public static AdSizeParcel createAdView(Context context, List<AdSizeSpec> configs) {
        List<AdSize> sizes = new ArrayList<>();
        for (AdSizeSpec config : configs) {
            if (config.isFluid) {
                sizes.add(AdSize.FLUID);
            } else {
                sizes.add(new AdSize(config.width, config.height));
            }
        }
        AdSize[] sizeArray = sizes.toArray(new AdSize[sizes.size()]);
        return new AdSizeParcel(context, sizeArray);
    }

    /**
     * With clean set, a plain file at the path is deleted so that mkdirs can create a directory
     * there. The results of delete and mkdirs are not checked, so the returned File may not exist.
     */
    public static File ensureDirectory(File dir, boolean clean) {
        if (clean) {
            if (dir.exists() && !dir.isDirectory()) {
                dir.delete();
            }
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Returns null if either name is null or empty. Otherwise the subdirectory under root is
     * created, but the file itself is not.
     */
    public static File resolveFile(String dirName, String fileName, File root) {
        if (TextUtils.isEmpty(dirName)) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File subDir = ensureSubdirectory(dirName, root);
        return new File(subDir, fileName);
    }

    /**
     * The key is checked first, so an entry where both are null reports the null key.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            String msg = "null key in entry: null=" + value;
            throw new NullPointerException(msg);
        }
        if (value == null) {
            String msg = "null value in entry: " + key + "=null";
            throw new NullPointerException(msg);
        }
    }

    /**
     * equals is called on the literal, so a missing property gives false instead of throwing.
     */
    public static boolean isAndroidRuntime() {
        String vendor = System.getProperty("java.vendor");
        return "The Android Project".equals(vendor);
    }

    /**
     * When isFluid is set, the result is the fixed fluid record (-3, 0, true) and the parcel's own
     * dimensions are ignored.
     */
    public static AdSizeSpec toAdSize(AdSizeParcel sizeParcel) {
        if (sizeParcel.isFluid) {
            return new AdSizeSpec(-3, 0, true);
        } else {
            return new AdSizeSpec(sizeParcel.width, sizeParcel.height, false);
        }
    }

    /**
     * Runs with clean off, so a plain file already at this path is left in place.
     */
    public static File ensureSubdirectory(String subName, File root) {
        if (TextUtils.isEmpty(subName)) {
            return null;
        }
        File subDir = new File(root, subName);
        ensureDirectory(subDir, false);
        return subDir;
    }

    /**
     * A missing target counts as success. listFiles returns null for a plain file, so in that case
     * only the target is deleted. A failing child does not stop the walk, and the parent delete is
     * still attempted afterward.
     */
    public static boolean deleteRecursively(File target) {
        if (!target.exists()) {
            return true;
        }
        File[] children = target.listFiles();
        boolean childrenDeleted = true;
        if (children != null) {
            for (File child : children) {
                if (child == null) {
                    childrenDeleted = false;
                    continue;
                }
                boolean childDeleted = deleteRecursively(child);
                childrenDeleted = childrenDeleted && childDeleted;
            }
        }
        boolean deleted = target.delete();
        return deleted && childrenDeleted;
    }
}
