/*
 * Builds the frame thumbnails for the horizontal strip from an array of drawable ids and handles
 * their clicks. The item at position selected gets the highlight colour; the others get a
 * transparent background. Clicking the addmore item opens FrameCatalog. Clicking any other item
 * puts that drawable in FramesActivity's static frameView, clears FrameCatalog.selectedIndex and
 * repaints every sibling in the row.
 */
package com.telrolix.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.moreapp.lazylist.FrameCatalog;

public class FrameAdapter extends BaseAdapter {
	private static final int HIGHLIGHT = Color.parseColor("#FFC107");
	private final Context context;
	private final Integer[] frameIds;
	private int selected;
	public FrameAdapter(Context context, Integer[] frameIds, int selected) {
		this.context = context;
		this.frameIds = frameIds;
		this.selected = selected;
	}
	public int getCount() {
		return frameIds.length;
	}
	public Object getItem(int position) {
		return frameIds[position];
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call makes a new view; CustomHorizontalListView asks
		// once per item with null.
		ImageView view = new ImageView(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(96, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setPadding(8, 8, 8, 8);
		view.setImageResource(frameIds[position]);
		view.setBackgroundColor(position == selected ? HIGHLIGHT : Color.TRANSPARENT);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The Integer element unboxes against the int resource id, so this compares
				// values.
				if (frameIds[position] == R.drawable.addmore) {
					// The cast on the next line requires the adapter's context to be an Activity.
					context.startActivity(new Intent(context, FrameCatalog.class));
					((Activity) context).overridePendingTransition(R.anim.righttoleft, R.anim.stable);
					return;
				}
				// -1 marks that a built-in frame, not a catalog one, is now chosen.
				FrameCatalog.selectedIndex = -1;
				FramesActivity.frameView.setImageResource(frameIds[position]);
				selected = position;
				// The highlight is repainted across the clicked view's parent by child index, so
				// child i must be adapter position i. selected is updated too, so later getView
				// calls agree.
				ViewGroup row = (ViewGroup) v.getParent();
				for (int i = 0; i < row.getChildCount(); i++) {
					row.getChildAt(i).setBackgroundColor(i == selected ? HIGHLIGHT : Color.TRANSPARENT);
				}
			}
		});
		return view;
	}
}
