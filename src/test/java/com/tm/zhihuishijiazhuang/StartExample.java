/*
 * Launches the app, lets posted work run, then prints the screen reached and its texts; it asserts
 * nothing.
 */
package com.tm.zhihuishijiazhuang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;

/**
 * The start example of the README: the backend stand-in on loopback, the app launched by the
 * manifest's launcher intent, and the screen it settles on printed (activity and visible texts).
 */
public class StartExample extends AppTestBase {
	@Test
	public void start() {
		Activity screen = next(launch());
		// Advances the main looper's clock two seconds and runs the tasks due, so delayed work
		// lands before the print.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("Screen reached: " + screen.getClass().getName());
		System.out.print(screenText(screen));
	}
}
