/*
 * Adapts a list of GridItemActivity into grid cells. getView reuses the recycled view or inflates
 * the given layout, casts it to ImageView, sets the item's bitmap, and gives the cell full column
 * width and the stored height. The owner keeps the column count here and calls setItemHeight after
 * measuring. That call triggers notifyDataSetChanged, so every visible cell is rebuilt at the new
 * height.
 */
package com.galvinor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Adapter of the home screen's grid. Each cell shows its item's icon at the height set by
 * setItemHeight. The column count stays 0 until the first layout pass has sized the grid.
 */
public class GridAdapterActivity extends ArrayAdapter<GridItemActivity> {
	private int layoutResourceId;
	private int numColumns = 0;
	/**
	 * Stays WRAP_CONTENT until setItemHeight runs, so cells first take their bitmap's own height.
	 */
	private int itemHeight = GridView.LayoutParams.WRAP_CONTENT;

	public GridAdapterActivity(Context context, int layoutResourceId, ArrayList<GridItemActivity> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	public int getNumColumns() {
		return numColumns;
	}

	public void setNumColumns(int numColumns) {
		this.numColumns = numColumns;
	}

	/**
	 * Makes every cell this many pixels high and redraws the grid.
	 */
	public void setItemHeight(int height) {
		itemHeight = height;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false));
		image.setImageBitmap(getItem(position).getImage());
		image.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, itemHeight));
		return image;
	}
}
