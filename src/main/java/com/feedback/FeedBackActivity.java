/*
 * Feedback screen: send() is the click handler that reads the typed message and refuses a blank
 * one with a toast. Otherwise it hands the message to a mail app as a mailto intent with a
 * subject, then closes the screen.
 */
package com.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telrolix.photoframe.R;

public class FeedBackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
	}
	public void send(View v) {
		String message = ((EditText) findViewById(R.id.feedbacket)).getText().toString();
		// trim() makes whitespace-only input, such as two spaces, count as blank, and the screen
		// stays open.
		if (message.trim().length() == 0) {
			Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
		intent.putExtra(Intent.EXTRA_TEXT, message);
		startActivity(intent);
		// The screen closes right after the mail app is started, so going back from the mail app
		// skips it.
		finish();
	}
}
