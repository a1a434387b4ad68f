/*
 * Loads a gallery thumbnail off the UI thread and puts it into an ImageView. For videos,
 * doInBackground first checks the image loader's memory cache under the file URI plus an
 * underscore, and otherwise extracts a mini frame and caches it; onPostExecute then sets that
 * bitmap. Photos skip the background work and are handed to the image loader at a fixed 80 by 80
 * size. Equality and hashing use only the path.
 */
package com.cydevan.indianmxlayer.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

public class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

	String path;
	MediaType mediaType;
	ImageView imageView;
  /**
   * Size reported to the image loader for photo thumbnails, used in place of the view's measured
   * size.
   */
  private static int thumbWidth = 80;
  private static int thumbHeight = 80;

	public ThumbnailTask(String path, MediaType mediaType, ImageView imageView) {
		this.path = path;
		this.mediaType = mediaType;
		this.imageView = imageView;
	}
	
	protected Bitmap createThumbnail(Void... params) {
    Log.d(getClass().getSimpleName(), "" + Thread.getAllStackTraces().keySet().size());
		Bitmap bitmap = null;
    // Photos return null here; showThumbnail loads them instead.
    if (mediaType != MediaType.PHOTO) {
      try {
        bitmap = ImageLoader.getInstance().getMemoryCache().get(Uri.fromFile(new File(path)).toString() + "_");
			} catch (Exception e) {
				Log.e(ThumbnailTask.class.getSimpleName(), e + "");
			}
			if (bitmap == null) {
				try {
          // Null when no frame can be read.
          Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
          if (thumb != null) {
            bitmap = thumb;
            // Cached only when a frame was read, so a failed extraction is tried again by the next
            // task for this path.
            ImageLoader.getInstance().getMemoryCache().put(Uri.fromFile(new File(path)).toString() + "_", bitmap);
          }
				} catch (Exception e) {
					Log.e(getClass().getSimpleName(), "Exception when rotating thumbnail for gallery", e);
				} catch (OutOfMemoryError e) {
					Log.e(ThumbnailTask.class.getSimpleName(), e + "");
				}
			}
		}
		return bitmap;
	}

	protected void showThumbnail(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (mediaType == MediaType.PHOTO) {
			/** set image size */
		  ImageViewAware imageAware = new ImageViewAware(imageView) {
        @Override
        public int getWidth() {
          return thumbWidth;
        }

        @Override
        public int getHeight() {
          return thumbHeight;
        }
			};
			ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(), imageAware, ImageOptions.GALLERY_OPTIONS.getOptions());
		} else {
			// A null result clears the view's image.
			imageView.setImageBitmap(bitmap);
		}
	}

  @Override
  protected Bitmap doInBackground(Void... params) {
    return createThumbnail(params);
  }

  /**
   * Two tasks are equal only when both paths are non-null and match.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = false;
    if (o != null && o instanceof ThumbnailTask) {
      ThumbnailTask other = (ThumbnailTask)o;
      if (this.path != null && other.path != null) {
        if (this.path.equals(other.path)) {
          result = true;
        }
      }
    }
    return result;
  }

  /**
   * Consistent with equals because it hashes the path, and uses the identity hash when the path is
   * null.
   */
  @Override
  public int hashCode() {
    if (this.path != null) {
      return this.path.hashCode();
    } else {
      return super.hashCode();
    }
  }

  @Override
  protected void onPostExecute(Bitmap result) {
    showThumbnail(result);
  }
}
