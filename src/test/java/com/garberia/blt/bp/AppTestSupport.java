package com.garberia.blt.bp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import standin.WebServiceServer;

/**
 * What the app's tests share: the web-service stand-in on this machine (the port the build's
 * setting points SoapConfig at), signing in through the guide screen, and waiting for work that
 * the app hands to its worker threads.
 */
public abstract class AppTestSupport {
	protected WebServiceServer server;

	@Before
	public void startServer() throws Exception {
		server = WebServiceServer.start(18080);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Signs in on the guide screen and opens the tab screen it leads to. */
	protected MainActivity signIn() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.guide_login).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/** Runs the main thread's messages until the condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(condition.getAsBoolean());
	}
}
