/*
 * Loads images from URLs into ImageViews. A hit in the shared cache is set at once on the caller's
 * thread. A miss starts a new thread that downloads and decodes the image, caches it, and posts
 * the view update to the main looper. A failed download is only logged under the ImageLoader tag,
 * and the view is left as it was.
 */
package com.moreapp.lazylist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
	/**
	 * Static, so every ImageLoader shares it; keyed by URL, and entries are never removed.
	 */
	private static final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Handler handler;
	public ImageLoader(Context context) {
		// Handler on the main looper, so views are changed only on the UI thread.
		handler = new Handler(context.getMainLooper());
	}
	public void displayImage(final String url, final ImageView view) {
		// Two calls for the same uncached URL both download it, and the later put overwrites the
		// earlier one.
		Bitmap cached = cache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					try {
						final Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
						// A null from decodeStream means the data could not be decoded. A 404
						// makes getInputStream throw FileNotFoundException. Both end in the same
						// log line.
						if (bitmap == null) throw new IOException("not an image");
						cache.put(url, bitmap);
						handler.post(new Runnable() {
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					} finally {
						connection.disconnect();
					}
				} catch (IOException e) {
					Log.w("ImageLoader", "download failed: " + url, e);
				}
			}
		}).start();
	}
}
