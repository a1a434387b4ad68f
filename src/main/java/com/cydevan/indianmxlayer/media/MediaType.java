/*
 * Kinds of media an item can be; ThumbnailTask treats PHOTO differently.
 */
package com.cydevan.indianmxlayer.media;

public enum MediaType {

	VIDEO,
	PHOTO,
	AUDIO;
	
}
