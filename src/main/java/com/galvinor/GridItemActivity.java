/*
 * Pairs a bitmap with a title for one grid cell; the grid adapter draws the cell from getImage.
 */
package com.galvinor;

import android.graphics.Bitmap;

/**
 * One cell of the home screen's grid: the song's icon and its name.
 */
public class GridItemActivity {
	private Bitmap image;
	private String title;

	public GridItemActivity(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}
}
