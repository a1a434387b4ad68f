/*
 * Mutable holder for one media entry's title, folder, path, modification time and list index,
 * filled through setters; only index, title and path have getters.
 */
package com.cydevan.indianmxlayer.model;

public class MediaInfo {

	private String title;
	private String folder;
	private String path;
	private long modified;
	private int index;
	
	public int getIndex() {
    return index;
  }
	public void setIndex(int index) {
    this.index = index;
  }
	public void setModified(long modified) {
    this.modified = modified;
  }
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return this.title;
	}
	public void setFolder(String folder) {
		this.folder = folder;
	}
	public String getPath() {
		return this.path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
