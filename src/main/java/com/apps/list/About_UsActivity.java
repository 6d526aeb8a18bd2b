/*
 * Shows the about layout and puts the installed app's version name into the version text through a
 * format string resource.
 */
package com.apps.list;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.telrolix.photoframe.R;

public class About_UsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		try {
			// If the package lookup fails, the text view keeps the text from its layout.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.versiontv)).setText(getString(R.string.version, version));
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
}
