// Replacement for the collage-views library's touch listener: one finger drags the view, two
// fingers pinch to scale it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {
	private float lastX, lastY, lastSpan;

	public boolean onTouch(View view, MotionEvent event) {
		// pointer positions in the parent's coordinates, which the view's own moves don't change
		float[] p = new float[event.getPointerCount() * 2];
		for (int i = 0; i < event.getPointerCount(); i++) {
			p[2 * i] = event.getX(i);
			p[2 * i + 1] = event.getY(i);
		}
		view.getMatrix().mapPoints(p);
		if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
			lastSpan = 0;
		} else if (p.length > 2) {
			float span = (float) Math.hypot(p[0] - p[2], p[1] - p[3]);
			if (lastSpan > 0) {
				view.setScaleX(view.getScaleX() * span / lastSpan);
				view.setScaleY(view.getScaleY() * span / lastSpan);
			}
			lastSpan = span;
		} else {
			view.setTranslationX(view.getTranslationX() + p[0] - lastX);
			view.setTranslationY(view.getTranslationY() + p[1] - lastY);
		}
		// when the first finger lifts, the second one goes on dragging
		int k = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 2 : 0;
		lastX = p[k];
		lastY = p[k + 1];
		return true;
	}
}
