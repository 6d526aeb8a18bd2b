/*
 * Robolectric tests for the frame catalog, backed by a local HTTP server on port 8642 that serves
 * files from stubs/frames. One test goes from the strip's last item to the catalog and waits for
 * the thumbnails to download. It picks one and checks the frame screen that follows. The other
 * test checks that a 404 leaves the view empty. Both borrow waitFor and shown from
 * FramesActivityTest.
 */
package com.telrolix.photoframe;

import static com.telrolix.photoframe.FramesActivityTest.shown;
import static com.telrolix.photoframe.FramesActivityTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;

import com.moreapp.lazylist.FrameCatalog;
import com.moreapp.lazylist.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameCatalogTest {
	private HttpServer server;

	@Before
	public void serveFrames() throws Exception {
		// Static state carries over between tests in one JVM, so it is reset before each test.
		FrameCatalog.selectedIndex = -1;
		// Fixed loopback port; the missing-image test requests this same address.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8642), 0);
		server.createContext("/", exchange -> {
			// The request path is appended to stubs/frames, so /x.png is served from
			// stubs/frames/x.png relative to the working directory.
			File file = new File("stubs/frames" + exchange.getRequestURI().getPath());
			// A length of -1 tells HttpServer to send no body, which is used for the 404.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, file.isFile() ? file.length() : -1);
			if (file.isFile()) Files.copy(file.toPath(), exchange.getResponseBody());
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void pickedCatalogFrameIsShownOnFrameScreen() throws Exception {
		FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
		// Child 26 is the last of the 27 strip items; the next line expects clicking it to have
		// started FrameCatalog.
		FramesActivityTest.strip(frames).getChildAt(26).performClick();
		FrameCatalog catalog = Robolectric.buildActivity(FrameCatalog.class, shadowOf(frames).getNextStartedActivity()).setup().get();
		GridView grid = catalog.findViewById(R.id.catalog_grid);
		// Thumbnails arrive from background threads. waitFor idles the main looper so the posted
		// setImageBitmap calls run.
		waitFor(() -> ((ImageView) grid.getChildAt(3)).getDrawable() != null);
		// performItemClick calls onItemClick with position 2, which sets selectedIndex, starts
		// FramesActivity and finishes the catalog.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertTrue(catalog.isFinishing());
		FramesActivity shown = Robolectric.buildActivity(FramesActivity.class, shadowOf(catalog).getNextStartedActivity()).setup().get();
		assertEquals(320, shown(shown, R.id.frame_imageView).getWidth());
	}

	@Test
	public void missingFrameLeavesViewAsItWas() throws Exception {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		new ImageLoader(view.getContext()).displayImage("http://127.0.0.1:8642/missing.png", view);
		// ImageLoader logs under its tag only on failure, so a log entry marks the end of the
		// download attempt.
		waitFor(() -> !ShadowLog.getLogsForTag("ImageLoader").isEmpty());
		assertNull(view.getDrawable());
	}
}
