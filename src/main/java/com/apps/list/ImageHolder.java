/*
 * Static fields keep the current photo and a path, independent of any one activity.
 */
package com.apps.list;

import android.graphics.Bitmap;

public class ImageHolder {
	public static Bitmap bitmap;
	public static String imagePath;
}
