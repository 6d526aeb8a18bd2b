/*
 * Grid screen of downloadable frames. The URL list comes from a string-array resource, and each
 * cell loads its image through ImageLoader. A tap stores the position in the static selectedIndex,
 * reopens FramesActivity and closes this screen. FrameAdapter sets selectedIndex back to -1 when a
 * built-in frame is chosen.
 */
package com.moreapp.lazylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.telrolix.photoframe.FramesActivity;
import com.telrolix.photoframe.R;

public class FrameCatalog extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * -1 means no catalog frame is picked; any other value is an index into urls.
	 */
	public static int selectedIndex = -1;
	public static String[] urls;
	private ImageLoader imageLoader;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.catalog);
		// Reloaded on every onCreate; the static array is replaced, not appended to.
		urls = getResources().getStringArray(R.array.frame_urls);
		imageLoader = new ImageLoader(getApplicationContext());
		GridView grid = (GridView) findViewById(R.id.catalog_grid);
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return urls.length;
			}
			public Object getItem(int position) {
				return urls[position];
			}
			public long getItemId(int position) {
				return position;
			}
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell is reused as an ImageView; only a fresh cell is created here.
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(FrameCatalog.this);
				// Each cell fills its column's width and is 320 pixels tall.
				view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
				imageLoader.displayImage(urls[position], view);
				return view;
			}
		});
		grid.setOnItemClickListener(this);
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedIndex = position;
		Intent i = new Intent(this, FramesActivity.class);
		// With CLEAR_TOP, if a FramesActivity is already in the task, the activities above it are
		// closed and the intent goes to that instance; finish() below also closes this catalog.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		overridePendingTransition(R.anim.lefttoright, R.anim.stable);
		finish();
	}
}
