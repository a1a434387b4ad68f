/*
 * Media entry with a position, a name (a file path when built by MediaUtils), a type and a
 * modification time; the natural ordering puts the newest first.
 */
package com.cydevan.indianmxlayer.model;

import com.cydevan.indianmxlayer.media.MediaType;

public class MediaItem implements Comparable<Object> {

	private int position;
	private String name;
	private MediaType type;
	private Long modified;
	
	public MediaItem(int position, String name, MediaType type, long modified) {
		this.position = position;
		this.name = name;
		this.type = type;
		this.modified = modified;
	}
	
	/**
	 * Reverses the order: an item modified at 200 sorts before one modified at 100.
	 */
	public int compareByModified(MediaItem another) {
		return another.modified.compareTo(modified);
	}
	
	 public String getName() {
     return name;
   }

  @Override
  public int compareTo(Object another) {
    // The cast means sorting needs a list that holds only MediaItem objects.
    return compareByModified((MediaItem) another);
  }
}
