/*
 * Horizontal scroll strip whose single LinearLayout child holds one view per adapter item.
 * setAdapter asks the adapter for every view, passing no recycled view.
 */
package com.telrolix.photoframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class CustomHorizontalListView extends HorizontalScrollView {
	private final LinearLayout row;
	public CustomHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}
	public void setAdapter(ListAdapter adapter) {
		// Clearing first means a second setAdapter call replaces the row instead of appending to
		// it.
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			row.addView(adapter.getView(i, null, row));
		}
	}
}
