/*
 * Checks the file helpers inside a temporary folder: writing bytes, resolving a child path with
 * its parent directory created, turning a plain file into a directory, deleting a tree, checking
 * arguments with exact messages, and converting ad sizes through an ad view and back. Each test
 * works only in its own files under the rule's folder, so no state is shared between tests.
 * Robolectric supplies the application context that the ad view needs.
 */
package app.file;

import static org.junit.Assert.*;


import com.google.android.gms.ads.internal.client.AdSizeSpec;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    /**
     * Each test gets a fresh folder, which the rule deletes afterwards; every path below is built
     * under its root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeBytesWritesFile() throws Exception {
        File f = new File(tmp.getRoot(), "f");
        assertTrue(FileUtils.writeBytes(f, new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(f.toPath()));
        // Writing to the folder itself, which is a directory, must report false rather than throw.
        assertFalse(FileUtils.writeBytes(tmp.getRoot(), new byte[] {1}));
    }

    @Test
    public void resolveFileMakesSubdirectory() {
        File f = FileUtils.resolveFile("sub", "f.txt", tmp.getRoot());
        assertEquals(new File(tmp.getRoot(), "sub/f.txt"), f);
        // resolveFile creates the parent directory but not the file itself.
        assertTrue(f.getParentFile().isDirectory());
        assertFalse(f.exists());
        // An empty directory name or an empty file name gives null instead of a path.
        assertNull(FileUtils.resolveFile("", "f.txt", tmp.getRoot()));
        assertNull(FileUtils.resolveFile("sub", "", tmp.getRoot()));
    }

    @Test
    public void ensureDirectoryReplacesFileOnlyWhenCleaning() throws Exception {
        File f = tmp.newFile("d");
        // Without cleaning, a plain file already at the path is left alone; with cleaning, it is
        // replaced by a directory.
        FileUtils.ensureDirectory(f, false);
        assertTrue(f.isFile());
        assertTrue(FileUtils.ensureDirectory(f, true).isDirectory());
    }

    @Test
    public void deleteRecursivelyDeletesTree() throws Exception {
        File root = tmp.newFolder("a", "b");
        new File(root, "f").createNewFile();
        tmp.newFile("a/g");
        File top = new File(tmp.getRoot(), "a");
        assertTrue(FileUtils.deleteRecursively(top));
        assertFalse(top.exists());
        // Deleting a tree that no longer exists still returns true, so the call can be repeated.
        assertTrue(FileUtils.deleteRecursively(top));
    }

    @Test
    public void argumentChecks() {
        assertEquals(0, FileUtils.requireNonNegative(0, "n"));
        try {
            FileUtils.requireNonNegative(-1, "n");
            fail();
        } catch (IllegalArgumentException e) {
            // The message has a fixed form: the argument name, then the rejected value.
            assertEquals("n cannot be negative but was: -1", e.getMessage());
        }
        FileUtils.requireNonNullEntry("k", "v");
        try {
            FileUtils.requireNonNullEntry(null, "v");
            fail();
        } catch (NullPointerException e) {
            // Each entry message says which half is null and prints the entry as key=value, with
            // null written out.
            assertEquals("null key in entry: null=v", e.getMessage());
        }
        try {
            FileUtils.requireNonNullEntry("k", null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("null value in entry: k=null", e.getMessage());
        }
    }

    @Test
    public void adSizesRoundTripThroughAdView() {
        // One fixed size and one fluid size; a second size is added to each list, and only the
        // first one must come back.
        AdSizeSpec[] firsts = {new AdSizeSpec(320, 50, false), new AdSizeSpec(7, 8, true)};
        for (AdSizeSpec first : firsts) {
            AdSizeSpec back = FileUtils.toAdSize(FileUtils.createAdView(
                    RuntimeEnvironment.getApplication(), Arrays.asList(first, new AdSizeSpec(1, 2, false))));
            // A fluid size is expected back as width -3 and height 0, whatever it was built with:
            // (7, 8, fluid) returns (-3, 0), while (320, 50) returns unchanged.
            int[] want = first.isFluid ? new int[] {-3, 0} : new int[] {first.width, first.height};
            assertArrayEquals(want, new int[] {back.width, back.height});
            assertEquals(first.isFluid, back.isFluid);
        }
    }
}
