/*
 * Robolectric tests that drive FramesActivity through its views, popup menu and started intents.
 * Each checks what a feature leaves behind: shown bitmaps, the static ImageHolder.bitmap, toasts,
 * dialogs or files. Results from other apps are fed in with receiveResult, or with
 * onActivityResult directly after a recreation. The static helpers waitFor, shown and strip are
 * shared with FrameCatalogTest.
 */
package com.telrolix.photoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.list.About_UsActivity;
import com.apps.list.ImageHolder;
import com.aviary.android.feather.FeatherActivity;
import com.feedback.FeedBackActivity;
import com.moreapp.lazylist.FrameCatalog;

import java.io.File;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesActivityTest {
	/**
	 * Kept so tests can recreate the activity and reach the new instance.
	 */
	private ActivityController<FramesActivity> controller;
	private FramesActivity activity;

	@Before
	public void start() {
		// Static fields outlive a test, so without this reset one test's photo or catalog pick
		// would still be there in the next.
		ImageHolder.bitmap = null;
		FrameCatalog.selectedIndex = -1;
		controller = Robolectric.buildActivity(FramesActivity.class).setup();
		activity = controller.get();
	}

	static void idle() {
		// Runs work posted to the paused main looper, such as dialog clicks and ImageLoader's
		// setImageBitmap.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls up to 400 times, 25 ms apart, for about 10 seconds, idling the main looper each
		// round. The final assert fails the test if the condition never held.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static Bitmap shown(Activity activity, int id) {
		// Fails with ClassCastException if the view holds a drawable that is not a BitmapDrawable,
		// and with NullPointerException if it holds none.
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	private Bitmap photo() {
		return shown(activity, R.id.zoom_imageView);
	}

	private boolean frameIs(int drawable) {
		// sameAs compares pixels with the decoded resource, so this checks the image shown, not
		// the drawable object.
		return shown(activity, R.id.frame_imageView).sameAs(BitmapFactory.decodeResource(activity.getResources(), drawable));
	}

	static ViewGroup strip(Activity activity) {
		// Child 0 of the listview_frame view is taken as the row whose children are the frame
		// views.
		return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.listview_frame)).getChildAt(0);
	}

	private void menu(int button) {
		activity.findViewById(R.id.menu_iconiv).performClick();
		// Clicks a button inside the newest popup window; idle() then lets the click's posted work
		// run.
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
		idle();
	}

	private Intent started() {
		// Each call takes the next started intent off the queue, returning null when none is left,
		// so two calls in a row return different intents.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void write(Uri uri, int width, int height) throws Exception {
		try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
			// Writes a blank PNG of the given size to the URI; the activity then reads it as the
			// photo.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void startButtonOpensFirstFrameOverPhoto() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.startbtn).performClick();
		// This only checks the intent's target; the frame checks below use the activity built in
		// start().
		assertEquals(FramesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(frameIs(R.drawable.frames_1));
		assertEquals(480, photo().getWidth());
		// 27 strip items; FrameCatalogTest clicks the last one to open the catalog.
		assertEquals(27, strip(activity).getChildCount());
	}

	@Test
	public void tappedFrameIsShownAndMarked() {
		strip(activity).getChildAt(3).performClick();
		// The fourth strip item is expected to show frames_35.
		assertTrue(frameIs(R.drawable.frames_35));
		// Unselected items have a transparent background, colour 0; the tapped one has the
		// highlight colour.
		assertEquals(0, ((ColorDrawable) strip(activity).getChildAt(0).getBackground()).getColor());
		assertNotEquals(0, ((ColorDrawable) strip(activity).getChildAt(3).getBackground()).getColor());
	}

	@Test
	public void galleryPhotoIsShownAndSurvivesRecreation() throws Exception {
		menu(R.id.gallerybtn);
		Intent pick = started();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// RESULT_OK without a data intent must leave ImageHolder.bitmap null instead of failing.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
		assertNull(ImageHolder.bitmap);
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		// A 2000x1200 photo is expected back 1000 wide: halving once brings it below 1024, the
		// limit named in the camera test.
		write(uri, 2000, 1200);
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(1000, ImageHolder.bitmap.getWidth());
		// The recreated activity must show the very same static bitmap object, not a reloaded
		// copy.
		controller.recreate();
		assertSame(ImageHolder.bitmap, shown(controller.get(), R.id.zoom_imageView));
	}

	@Test
	public void cameraPhotoIsShownUnder1024AfterRecreation() throws Exception {
		menu(R.id.camerabtn);
		Intent capture = started();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The test writes the photo to the capture intent's EXTRA_OUTPUT URI itself, as a camera
		// app would.
		write((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 2000, 1500);
		// Recreating before the result arrives checks that the capture target survives recreation.
		activity = controller.recreate().get();
		// Called directly with request code 100, the code the test expects the activity to use for
		// the camera.
		activity.onActivityResult(100, Activity.RESULT_OK, null);
		// The bitmap appears asynchronously, so the test polls.
		waitFor(() -> ImageHolder.bitmap != null);
		assertSame(ImageHolder.bitmap, photo());
		// 2000x1500 halved once gives 1000x750, below 1024 on both sides.
		assertEquals(1000, ImageHolder.bitmap.getWidth());
		assertEquals(750, ImageHolder.bitmap.getHeight());
	}

	@Test
	public void saveWritesImageAndToastsFolder() {
		activity.findViewById(R.id.save_iconiv).performClick();
		// The saved image is expected in a Photo Frames folder on external storage, and the toast
		// names that folder.
		File dir = new File(Environment.getExternalStorageDirectory(), "Photo Frames");
		assertEquals("saved to:" + dir, ShadowToast.getTextOfLatestToast());
		// The saved file's width must equal the saveFrameView width, so the save renders that
		// view.
		assertEquals(activity.findViewById(R.id.saveFrameView).getWidth(), BitmapFactory.decodeFile(dir.listFiles()[0].getPath()).getWidth());
	}

	@Test
	public void failedSaveIsToldAndNotShared() throws Exception {
		// A plain file with the folder's name blocks creating the directory, which forces the save
		// to fail.
		new File(Environment.getExternalStorageDirectory(), "Photo Frames").createNewFile();
		activity.findViewById(R.id.save_iconiv).performClick();
		assertFalse(ShadowToast.getTextOfLatestToast().startsWith("saved"));
		// After a failed save, sharing must start no activity.
		menu(R.id.share_iconiv);
		assertNull(started());
	}

	@Test
	public void shareSavesAndSendsTheFile() {
		menu(R.id.share_iconiv);
		// The share intent is wrapped in a chooser, so the real send intent is its EXTRA_INTENT.
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());
	}

	@Test
	public void editorResultIsShownAndCancelKeepsPhoto() {
		Bitmap before = photo();
		activity.findViewById(R.id.edit_iconiv).performClick();
		Intent edit = started();
		// The editor must receive the photo as a content URI.
		assertEquals("content", edit.getData().getScheme());
		// A cancelled edit must keep the same bitmap object on screen.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, null);
		assertSame(before, photo());
		// The editor activity is run on the same intent, and its own result code and data are fed
		// back as the OK result.
		FeatherActivity editor = Robolectric.buildActivity(FeatherActivity.class, edit).setup().get();
		shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
		// A new bitmap object is expected after the editor result, so that path reloads the photo.
		assertNotSame(before, photo());
	}

	@Test
	public void tellAFriendSendsStoreLink() {
		menu(R.id.tellafriendbtn);
		Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text must contain a store details link with the app's package id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.telrolix.photoframe"));
	}

	@Test
	public void rateDialogOpensStorePage() {
		menu(R.id.rateappbtn);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the button's posted work run before the started intent is read.
		idle();
		assertEquals("market://details?id=com.telrolix.photoframe", started().getDataString());
	}

	@Test
	public void backAsksBeforeExit() {
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The negative button only dismisses the dialog; the positive one below returns to
		// MainActivity and finishes.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutShowsVersion() {
		menu(R.id.aboutusbtn);
		Intent about = started();
		// The about screen must be opened with CLEAR_TOP.
		assertNotEquals(0, about.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Activity screen = Robolectric.buildActivity(About_UsActivity.class, about).setup().get();
		// Expects the version format string filled with the test build's versionName.
		assertEquals("Version 1.0", ((TextView) screen.findViewById(R.id.versiontv)).getText().toString());
	}

	@Test
	public void feedbackRefusesBlankAndMailsMessage() {
		menu(R.id.feedbackbtn);
		FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, started()).setup().get();
		EditText message = screen.findViewById(R.id.feedbacket);
		// The send button is taken as the second child of the message's parent, so the test
		// depends on that layout order.
		View send = ((ViewGroup) message.getParent()).getChildAt(1);
		message.setText("  ");
		send.performClick();
		// Whitespace-only text is refused with a toast and the screen stays open.
		assertEquals("Please write your message", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		message.setText("Nice frames");
		send.performClick();
		Intent mail = shadowOf(screen).getNextStartedActivity();
		assertEquals("mailto:feedback@example.com", mail.getDataString());
		assertEquals("Nice frames", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(screen.isFinishing());
	}
}
