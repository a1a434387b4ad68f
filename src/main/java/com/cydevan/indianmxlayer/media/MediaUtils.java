/*
 * Helpers that turn a media query cursor into MediaItem lists and a path into its file name.
 */
package com.cydevan.indianmxlayer.media;

import android.database.Cursor;

import com.cydevan.indianmxlayer.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils {

  /**
   * Keeps the text after the last slash, so "/sdcard/a.mp4" gives "a.mp4"; with no slash
   * lastIndexOf gives -1 and the whole string returns.
   */
  public static String getFileName(String path) {
    return path.substring(path.lastIndexOf("/") + 1);
  }

  /**
   * Expects column 0 as an int id and column 1 as a file path, closes the cursor itself, and
   * returns an empty list for a null or empty cursor.
   */
  public static List<MediaItem> loadItems(Cursor cursor, MediaType mediaType) {
    List<MediaItem> list = new ArrayList<>();
    if (cursor != null && cursor.moveToFirst()) {
      do {
        String path = cursor.getString(1);
        long lastModified = getLastModified(path);
        MediaItem item = new MediaItem(cursor.getInt(0), path, mediaType, lastModified);
        list.add(item);
      } while (cursor.moveToNext());
    }
    if (cursor != null) cursor.close();
    return list;
  }

  private static long getLastModified (String path) {
    return new File(path).lastModified();
  }

}
