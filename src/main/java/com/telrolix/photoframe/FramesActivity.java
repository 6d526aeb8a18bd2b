/*
 * Builds a photo-frame screen: the user's photo is shown in zoomView, a chosen frame in frameView,
 * and the frames to pick from appear in a horizontal list. Photos come from the gallery (request
 * code 1), the camera (100) or the photo editor (34), and all of them arrive in onActivityResult.
 * The gallery and camera paths end in loadScaledBitmap, which subsamples the image and stores it
 * in the static ImageHolder.bitmap so later instances of the screen can reuse it. Saving renders
 * saveView's drawing cache to a JPEG on external storage, and sharing first saves and then sends
 * that file. Callers must run saveFrame before reading savedFile or saveDirPath, because both are
 * only set there.
 */
package com.telrolix.photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.list.About_UsActivity;
import com.apps.list.ImageHolder;
import com.aviary.android.feather.FeatherActivity;
import com.feedback.FeedBackActivity;
import com.moreapp.lazylist.FrameCatalog;
import com.moreapp.lazylist.ImageLoader;
import com.startapp.android.publish.StartAppAd;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FramesActivity extends Activity implements View.OnClickListener{
/**
 * Set by each saveFrame call, and null when writing failed. The save and share click cases test it
 * right after calling saveFrame to choose between success and an error toast.
 */
private File savedFile;
private String saveDirPath,statusMessage;
private FrameLayout saveView;
/**
 * Assigned to this activity in onCreate, before the frame adapter is built with it.
 */
public static Context context=null;

	
static String capturedPath;
/**
 * Replaced by a new window on each showMenuPopup call. The popup-button cases in onClick dismiss
 * it, so those clicks can only come after the popup has been created.
 */
private PopupWindow menuPopup;

private CustomHorizontalListView frameList;
public static ImageView zoomView,frameView,editIcon,saveIcon,menuIcon;
private TextView photoLabel,frameLabel;

/**
 * The whole array is handed to FrameAdapter, so its order is the order of the frame list.
 */
public static Integer[] frameIds = {R.drawable.frames_1,R.drawable.frames_2,R.drawable.frames_34,R.drawable.frames_35,
	R.drawable.frames_10,R.drawable.frames_20,R.drawable.frames_8,R.drawable.frames_9,R.drawable.frames_11,R.drawable.frames_12,
	R.drawable.frames_13,R.drawable.frames_14,R.drawable.frames_15,R.drawable.frames_18,R.drawable.frames_19,R.drawable.frames_6,
	R.drawable.frames_21, R.drawable.frames_24,R.drawable.frames_25,R.drawable.frames_26,R.drawable.frames_28,R.drawable.frames_29,
	R.drawable.frames_31, R.drawable.frames_7, R.drawable.frames_3, R.drawable.frames_4,R.drawable.addmore
	};
/**
 * The code onActivityResult matches for gallery picks. The camera path uses the literal 100 and
 * the editor uses 34.
 */
private static int galleryRequestCode = 1;
/**
 * Set by openCamera and written to the saved-instance Bundle, so the camera result can still find
 * its MediaStore row if the activity is recreated while the camera app runs.
 */
Uri cameraUri = null;
public ImageLoader imageLoader;
/**
 * Written by ThumbnailLoader on its background thread and read in finishLoading, which runs after
 * doInBackground has returned.
 */
Uri pendingUri = null;
private StartAppAd adSlider=new StartAppAd(this);
	@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URI is restored first, so a camera result that arrives after recreation still finds
		// cameraUri.
		if(savedInstanceState!=null) cameraUri=savedInstanceState.getParcelable("cameraUri");
		// The framework requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.horizontal_listview);
		context=this;
		StartAppAd.showSlider(this);
		frameList = (CustomHorizontalListView)findViewById(R.id.listview_frame);
		saveView = (FrameLayout)findViewById(R.id.saveFrameView);
		imageLoader=new ImageLoader(getApplicationContext());
		zoomView=(ImageView) findViewById(R.id.zoom_imageView);
		frameView=(ImageView)findViewById(R.id.frame_imageView);
		saveIcon=(ImageView)findViewById(R.id.save_iconiv);
		editIcon=(ImageView)findViewById(R.id.edit_iconiv);
		menuIcon=(ImageView)findViewById(R.id.menu_iconiv);
		photoLabel=(TextView)findViewById(R.id.phototv);
		frameLabel=(TextView)findViewById(R.id.frametv);
		
		Typeface lightTypeface = Typeface.createFromAsset( getAssets(), "fonts/Roboto-Light.ttf");
	photoLabel.setTypeface(lightTypeface);
		Typeface mediumTypeface = Typeface.createFromAsset( getAssets(), "fonts/Roboto-Medium.ttf");
		frameLabel.setTypeface(mediumTypeface);
		editIcon.setOnClickListener(this);
		saveIcon.setOnClickListener(this);
		menuIcon.setOnClickListener(this);
		//set adapter to ListView
		FrameAdapter adapter = new FrameAdapter(context,frameIds,0);
		frameList.setAdapter(adapter);
		zoomView.setOnTouchListener(new com.thuytrinh.android.collageviews.a());
		// A selectedIndex above -1 means a catalog frame was picked, so its URL is loaded through
		// the ImageLoader. Otherwise frames_1 is shown as the default.
		if(FrameCatalog.selectedIndex>-1){
			imageLoader.displayImage(FrameCatalog.urls[FrameCatalog.selectedIndex], frameView);
		}
		else{
			frameView.setImageResource(R.drawable.frames_1);
		}
		// ImageHolder.bitmap is static, so a photo loaded by an earlier instance of this screen
		// reappears here.
		if(ImageHolder.bitmap!=null){
			zoomView.setImageBitmap(ImageHolder.bitmap);
		}
	}
	/**
	 * One listener serves the three toolbar icons and every popup button. Each popup case
	 * dismisses the popup before acting.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.save_iconiv:
           saveFrame(); 
     		// saveDirPath is set inside saveFrame, so this message must be built after the call.
     		statusMessage=savedFile!=null?"saved to:"+saveDirPath:"Error saving image file";
     		Toast.makeText(getBaseContext(),statusMessage,Toast.LENGTH_SHORT).show();
     	    break;
		case R.id.edit_iconiv:
			adSlider.onBackPressed();
			   // The photo currently on screen is read back from zoomView rather than from
			   // ImageHolder, so it includes whatever bitmap the editor result last set.
			   Bitmap photo = ((BitmapDrawable)zoomView.getDrawable()).getBitmap();
	    	   ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    	   photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
	    	   // insertImage writes the bitmap into MediaStore and returns its content URI as a
	    	   // string. That URI becomes the editor's input, and the editor's result comes back
	    	   // under request code 34.
	    	   String path = MediaStore.Images.Media.insertImage(getContentResolver(), photo, "Title", null);
	    	   Intent newIntent = new Intent(FramesActivity.this, FeatherActivity.class);
	    	   newIntent.setData(Uri.parse(path));
           newIntent.putExtra("extra-api-key-secret", "YOUR_AVIARY_API_SECRET");
           FramesActivity.this.startActivityForResult(newIntent, 34);
           break;
		case R.id.menu_iconiv:
			showMenuPopup();
			break;
		case R.id.gallerybtn:
			menuPopup.dismiss();
			// ACTION_PICK on the external images URI returns a content URI, which the
			// request-code-1 branch turns into a file path.
			Intent loadOriginalPictureIntent = new Intent(Intent.ACTION_PICK, 
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				    startActivityForResult(loadOriginalPictureIntent, galleryRequestCode);
			overridePendingTransition(R.anim.righttoleft,R.anim.stable);
			break;
		case R.id.camerabtn:
			menuPopup.dismiss();
			openCamera();
			break;
		case R.id.aboutusbtn:
			menuPopup.dismiss();
			Intent i = new Intent(FramesActivity.this, About_UsActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);		
    		overridePendingTransition(R.anim.righttoleft,R.anim.stable);
    		break;
		case R.id.feedbackbtn:
			menuPopup.dismiss();
    		Intent intent = new Intent(context, FeedBackActivity.class);
    		startActivity(intent);
    		overridePendingTransition(R.anim.righttoleft,R.anim.stable);
			break;
		case R.id.tellafriendbtn:
			menuPopup.dismiss();
			try {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				 String shareText = "\n\n Hi,\nCurrently I am using this very good app so I recommend you this application\n\n";
				sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Photo Frames : Android app");
				shareText += "https://play.google.com/store/apps/details?id=com.telrolix.photoframe&hl=en\n\n";
				sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(sendIntent,getResources().getString(R.string.share_via)));
				overridePendingTransition(R.anim.righttoleft,R.anim.stable);
			} catch (Exception e) {
			
			}
			break;
		case R.id.rateappbtn:
			menuPopup.dismiss();
			showRateDialog();
			break;
		// The share action always writes a new file first, then sends that file, so every share
		// also leaves a saved copy in the Photo Frames folder.
		case R.id.share_iconiv:
			menuPopup.dismiss();
			statusMessage="Image sharing...";
     		saveFrame();
     		if(savedFile!=null) shareImage();
     		else Toast.makeText(getBaseContext(),"Error saving image file",Toast.LENGTH_SHORT).show();
    		overridePendingTransition(R.anim.righttoleft,R.anim.stable);
			break;
		}
 	   
		
	}
	public void saveFrame(){
		// Cleared up front so that any failure below leaves savedFile null for the caller to test.
		savedFile=null;
 		// Turning the drawing cache on makes getDrawingCache return a bitmap of saveView as it is
 		// currently laid out, with every child view drawn into it.
 		saveView.setDrawingCacheEnabled(true);
 		saveView.buildDrawingCache(true);
 		Bitmap myBitmap = saveView.getDrawingCache();
 		saveDirPath = Environment.getExternalStorageDirectory()+File.separator+"Photo Frames";
		File sddir = new File(saveDirPath);
		sddir.mkdirs();
		try {
			// Names use the current millisecond time, for example Image_1700000000000.jpg, so
			// separate saves get separate files. The exists check only matters if two saves fall
			// in the same millisecond.
			String imgName = "Image_"+System.currentTimeMillis()+".jpg";
			savedFile = new File(sddir,imgName);
			if(savedFile.exists()) savedFile.delete();
			// try-with-resources closes the buffered stream and then the file stream, even when
			// compress or flush throws.
			try (FileOutputStream fos = new FileOutputStream(savedFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos)) {
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
			}
		}catch (FileNotFoundException e) {
			String errorMessage="Error saving image file: "+e.getMessage();
			Log.w("TAG", errorMessage);
			savedFile=null;
		}catch (IOException e) {
			String errorMessage="Error saving image file: "+e.getMessage();
			Log.w("TAG", errorMessage);
			savedFile=null;
		}
		
	}
	/**
	 * Shares savedFile as a file URI, so it must only run after saveFrame returned a non-null
	 * file.
	 */
	private void shareImage() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		 shareIntent.setType("image/*");
		 shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(savedFile));
		startActivity(Intent.createChooser(shareIntent, "Share image to..."));
		overridePendingTransition(R.anim.righttoleft,R.anim.stable);
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	
        if (requestCode ==  galleryRequestCode && resultCode == Activity.RESULT_OK && data != null) { // Gallery O.K.
        	   adSlider.onBackPressed();
        	Uri selectedImage = data.getData();
        	// Only the DATA column is requested, which holds the picked image's file path. That
        	// path is wrapped back into a file URI because loadScaledBitmap opens images through
        	// the content resolver.
        	String[] filePath = { MediaStore.Images.Media.DATA };
        	Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
        	c.moveToFirst();
        	int columnIndex = c.getColumnIndex(filePath[0]);
        	String picturePath = c.getString(columnIndex);
        	c.close();
        	// Like the camera path, the gallery image is subsampled and shown by loadScaledBitmap.
        	loadScaledBitmap(Uri.fromFile(new File(picturePath)));
        } else if(requestCode == 100 && resultCode == Activity.RESULT_OK){
        	
        	// getImageId returns the MediaStore _ID as a string.
        	// ThumbnailLoader appends it to EXTERNAL_CONTENT_URI to rebuild the content URI. If
        	// the query finds no row, the id is "0".
        	String id = FramesActivity.getImageId(cameraUri,FramesActivity.this);
        	
        	
	        new ThumbnailLoader().execute(id) ;
          } 
        else if(requestCode == 34){
        	// result of the photo editor
        	try{   
        		
        		adSlider.onBackPressed();
        	 Uri imageUri = data.getData();
        	 Bundle extra = data.getExtras();
        	 if (null != extra) {
        	     // image has been changed by the user?
        	     boolean changed = extra.getBoolean("bitmap-changed");
        	     Bitmap mBitmap = null;
        	     try {
        		    mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
        		} catch (FileNotFoundException e) {
        		    e.printStackTrace();
        		} catch (IOException e) {
        		    e.printStackTrace();
        		}
     		    zoomView.setImageBitmap(mBitmap);
        	 }
        		}
        	catch(Exception e){
        	}
        }
	}
	/**
	 * Runs in this order: onPreExecute shows the progress dialog, loadThumbnail reads the image
	 * off the UI thread, and finishLoading closes the dialog and hands pendingUri to
	 * loadScaledBitmap for the full-size display.
	 */
	public class ThumbnailLoader extends AsyncTask<String, Void, Void>{
		Bitmap thumbnail;
		private ProgressDialog progressDialog = new ProgressDialog(FramesActivity.this);
		@Override
		protected Void doInBackground(String... params) {
			return loadThumbnail(params);
		}
		protected void onPostExecute(Void result) {
			finishLoading(result);
		}
		protected void onCancelled() {
			progressDialog.dismiss();
		}
		protected void onPreExecute() {
			progressDialog.setMessage("Please wait...");
	        progressDialog.show();
	        
		}
		protected Void loadThumbnail(String... params) {
			try {
				// params[0] is the MediaStore _ID string from getImageId, so the rebuilt URI is
				// the camera image's content URI.
				pendingUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,params[0]);
            	InputStream in = getContentResolver().openInputStream(pendingUri);
            	Bitmap bitmap = BitmapFactory.decodeStream(in);
            	in.close();
				if( bitmap != null ) {
					// The thumbnail is fixed at 80 by 80 whatever the source aspect ratio, and the
					// full-size bitmap is recycled at once to release its memory.
					Bitmap t = Bitmap.createScaledBitmap( bitmap , 80 , 80 , true);
					bitmap.recycle();
					if( t != null ) 
						thumbnail = t;
				}
			} catch( IOException e ) {
				// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so
				// loadScaledBitmap is skipped and onCancelled dismisses the dialog.
				cancel(true);
			}
			return null;
		}
		/**
		 * The dialog is closed before the larger decode starts. loadScaledBitmap runs on the UI
		 * thread here because onPostExecute calls this method.
		 */
		protected void finishLoading(Void result) {
			progressDialog.dismiss();
			loadScaledBitmap(pendingUri);
		}
	}
			/**
			 * The ID and thumbnail-ID column names are the same _ID constant, so id and thumbId
			 * always hold the same value. As a side effect, the first row's file path is stored in
			 * ImageHolder.imagePath.
			 */
			public static String getImageId(Uri uri, Activity activity)
			{
			    String columnId = MediaStore.Images.Media._ID;
			    String columnData = MediaStore.Images.Media.DATA;
			    String columnOrientation = MediaStore.Images.Media.ORIENTATION;
				String columnIdThumb = MediaStore.Images.Media._ID;
			    int id=0, thumbId=0;
			    String actual_thumb_Details = "No such value found";
			        String[] proj ={columnData, columnId,  columnIdThumb, columnOrientation};
			        // managedQuery ties the cursor's lifecycle to the activity passed in, which is
			        // why that activity is a parameter.
			        Cursor cursor = activity.managedQuery(uri, proj, null, null, null);
			        int column_index_Id = cursor.getColumnIndexOrThrow(columnId); 
			        int column_index_Id_Thumb =  cursor.getColumnIndexOrThrow(columnIdThumb); 
			        int dataIndex =  cursor.getColumnIndexOrThrow(columnData); 
			        if(cursor.getCount()!=0)
			        {
			            if (cursor.moveToFirst()) 
			            {
			                id = cursor.getInt(column_index_Id);
			                thumbId = cursor.getInt(column_index_Id_Thumb);
			                actual_thumb_Details = " CapturedImageDetails : "+"\n"
			                        +" ImageID :"+id+"\n"
			                        +" ThumbID :"+thumbId+"\n"
			                        +" Path :"+capturedPath+"\n"; 
			                  ImageHolder.imagePath=cursor.getString(dataIndex);
			            }
			        }
			    return ""+id;
			}
	/**
	 * Decodes twice from the same descriptor. The first pass reads only the dimensions, and the
	 * second decodes at a power-of-two sample size.
	 */
	public void loadScaledBitmap(Uri imageUri) {
		ParcelFileDescriptor pfDescriptor = null;
		try {
			pfDescriptor = FramesActivity.this.getContentResolver().openFileDescriptor(imageUri, "r");
			FileDescriptor fileDescriptor = pfDescriptor.getFileDescriptor();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
			int w = options.outWidth;
			int h = options.outHeight;
			// Example: a 4000x3000 image becomes 2000x1500 with scale 2, then 1000x750 with scale
			// 4, where the loop stops. A 1024x768 image still halves once, because the test is
			// strictly below 1024.
			int scale = 1;
			// halve the sample size until both sides are below 1024 pixels
			while (true) {
				if (w < 1024 && h < 1024 ) {
					break;
				}
				w /= 2;
				h /= 2;
				scale *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			// The result goes into the static holder as well as the view, so onCreate can show it
			// again.
			ImageHolder.bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
			zoomView.setImageBitmap(ImageHolder.bitmap);
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (pfDescriptor != null) {
				try {
					pfDescriptor.close();
				} catch (IOException e) {
				}
			}
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		adSlider.onResume();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the "cameraUri" read in onCreate.
		outState.putParcelable("cameraUri", cameraUri);
	}
	@Override
	public void onPause() {
		super.onPause();
		adSlider.onPause();
	}
		@Override
	public void onBackPressed() {
		showExitDialog();
}
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle(getResources().getString(R.string.exit_dialog));
	    builder.setMessage(getResources().getString(R.string.message_dialog))
	    		.setCancelable(false)
	        .setPositiveButton(getResources().getString(R.string.yes_dialog),new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	startActivity(new Intent(getBaseContext(),MainActivity.class));
	            	overridePendingTransition(R.anim.lefttoright,R.anim.stable);
	            	finish();
	            }
	        })
	        .setNegativeButton(getResources().getString(R.string.no_dialog), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();
	            }
	        });
	    AlertDialog alert = builder.create();
	    alert.show();
	    overridePendingTransition(R.anim.righttoleft,R.anim.stable);
	}
	private void openCamera(){
		// The title and description become metadata on the new MediaStore row.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "Camera_Example.jpg");
		values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
		// This reserves a MediaStore row that the camera fills through EXTRA_OUTPUT. cameraUri
		// is kept in the saved state until result code 100 arrives.
		cameraUri = getContentResolver().insert(
		    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
		    values);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
		// Request code 100 is the value the camera branch of onActivityResult checks.
		startActivityForResult(intent, 100);
		overridePendingTransition(R.anim.righttoleft,R.anim.stable);
	}
	private void showRateDialog(){
		new com.b.b.b.a(FramesActivity.this)
        .a(true)
        .b(false)
        .a(Color.BLACK)
        .b(getResources().getColor(R.color.headercolor))
        .c(Color.WHITE)
        .d(Color.BLACK)
        .e(Color.DKGRAY)
        .a().show(getFragmentManager(), "dialog");
overridePendingTransition(R.anim.righttoleft,R.anim.stable);
	}
	public void showMenuPopup(){
		// Each call inflates pop_lay into a new popup anchored below menuIcon, replacing the
		// previous reference.
		menuPopup=new PopupWindow(FramesActivity.this);
		View layout = getLayoutInflater().inflate(
				R.layout.pop_lay, null);
		menuPopup.setContentView(layout);
		menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		menuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside-touchable lets a touch outside the popup close it without choosing an item.
		menuPopup.setOutsideTouchable(true);
		menuPopup.showAsDropDown(menuIcon, 0, 0);
		final Button galleryBtn=(Button)layout.findViewById(R.id.gallerybtn);
		final Button cameraBtn=(Button)layout.findViewById(R.id.camerabtn);
		final Button aboutusBtn=(Button)layout.findViewById(R.id.aboutusbtn);
		final Button feedBtn=(Button)layout.findViewById(R.id.feedbackbtn);
		final Button tellfrndBtn=(Button)layout.findViewById(R.id.tellafriendbtn);
		final Button rateAppBtn=(Button)layout.findViewById(R.id.rateappbtn);
		final Button shareIcon=(Button)layout.findViewById(R.id.share_iconiv);
		// Every button routes back to onClick, where the matching case dismisses this popup before
		// acting.
		galleryBtn.setOnClickListener(this);
		cameraBtn.setOnClickListener(this);
		aboutusBtn.setOnClickListener(this);
		feedBtn.setOnClickListener(this);
		tellfrndBtn.setOnClickListener(this);
		rateAppBtn.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		
	}

}
