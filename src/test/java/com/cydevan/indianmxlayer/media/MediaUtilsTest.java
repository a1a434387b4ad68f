/*
 * Checks that MediaUtils.loadItems turns each cursor row's _data path into a MediaItem and closes
 * the cursor. It also checks that the items' natural order puts the most recently modified files
 * first and missing files last, and that getFileName keeps only the last path segment.
 */
package com.cydevan.indianmxlayer.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import com.cydevan.indianmxlayer.model.MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsRowsAndSortsTheNewestFirstAndMissingFilesLast() throws Exception {
        File older = folder.newFile("older.mp4");
        // Times are in milliseconds, so older.mp4 is dated 100 s after the epoch and newer.mp4 200
        // s. gone.mp4 is never created.
        older.setLastModified(100_000);
        File newer = folder.newFile("newer.mp4");
        newer.setLastModified(200_000);
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data"});
        cursor.addRow(new Object[] {0, older.getPath()});
        cursor.addRow(new Object[] {1, folder.getRoot() + "/gone.mp4"});
        cursor.addRow(new Object[] {2, newer.getPath()});

        // The rows arrive as older, gone, newer, so the expected order comes entirely from the
        // sort.
        List<MediaItem> items = MediaUtils.loadItems(cursor, MediaType.VIDEO);
        Collections.sort(items);

        assertEquals(List.of(newer.getPath(), older.getPath(), folder.getRoot() + "/gone.mp4"),
                items.stream().map(MediaItem::getName).toList());
        // loadItems must close the cursor it is handed.
        assertTrue(cursor.isClosed());
    }

    @Test
    public void fileNameIsTheTextAfterTheLastSlash() {
        assertEquals("b.mp4", MediaUtils.getFileName("/a/b.mp4"));
        // A path with no slash comes back whole.
        assertEquals("b.mp4", MediaUtils.getFileName("b.mp4"));
    }
}
