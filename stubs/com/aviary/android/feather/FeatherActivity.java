// Stand-in for the Aviary photo-editor SDK (a whole editing program, not rebuilt): it hands the
// photo it was started with back unchanged.
package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FeatherActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK, new Intent().setData(getIntent().getData()).putExtra("bitmap-changed", false));
		finish();
	}
}
