/*
 * Start screen; its start(View) click handler, reached through the start button, opens
 * FramesActivity.
 */
package com.telrolix.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}
	public void start(View v) {
		startActivity(new Intent(this, FramesActivity.class));
	}
}
