// Replacement for the rate-this-app library's dialog builder, under the name the app calls.
package com.b.b.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class a {
	private final Bundle args = new Bundle();
	private final int[] colors = new int[5];

	public a(Activity activity) {
	}
	public a a(boolean showIcon) {
		args.putBoolean("icon", showIcon);
		return this;
	}
	public a b(boolean cancelable) {
		args.putBoolean("cancelable", cancelable);
		return this;
	}
	// header text, header background, body background, body text, button text
	public a a(int color) {
		colors[0] = color;
		return this;
	}
	public a b(int color) {
		colors[1] = color;
		return this;
	}
	public a c(int color) {
		colors[2] = color;
		return this;
	}
	public a d(int color) {
		colors[3] = color;
		return this;
	}
	public a e(int color) {
		colors[4] = color;
		return this;
	}
	public DialogFragment a() {
		RateDialog dialog = new RateDialog();
		args.putIntArray("colors", colors);
		dialog.setArguments(args);
		dialog.setCancelable(args.getBoolean("cancelable"));
		return dialog;
	}

	public static class RateDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final Activity activity = getActivity();
			PackageManager pm = activity.getPackageManager();
			int[] c = getArguments().getIntArray("colors");
			TextView header = text(activity.getApplicationInfo().loadLabel(pm), c[0]);
			header.setBackgroundColor(c[1]);
			if (getArguments().getBoolean("icon")) {
				Drawable icon = activity.getApplicationInfo().loadIcon(pm);
				icon.setBounds(0, 0, 64, 64);
				header.setCompoundDrawables(icon, null, null, null);
				header.setCompoundDrawablePadding(16);
			}
			AlertDialog dialog = new AlertDialog.Builder(activity).setCustomTitle(header)
					.setView(text("If you enjoy this app, please take a moment to rate it.", c[3]))
					.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + activity.getPackageName())));
						}
					})
					.setNegativeButton("Not now", null).create();
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(c[2]));
			return dialog;
		}
		@Override
		public void onStart() {
			super.onStart();
			int color = getArguments().getIntArray("colors")[4];
			AlertDialog dialog = (AlertDialog) getDialog();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
		}
		private TextView text(CharSequence words, int color) {
			TextView view = new TextView(getActivity());
			view.setText(words);
			view.setTextColor(color);
			view.setPadding(32, 32, 32, 32);
			view.setGravity(Gravity.CENTER_VERTICAL);
			return view;
		}
	}
}
