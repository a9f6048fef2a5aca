/*
 * Starts main_2 under Robolectric against a local Conector server and prints the tagged views on
 * screen. arrancar builds and sets up the activity, then points clsglobales' two connector URLs at
 * the server's port before idling the main looper, so tasks the start left queued run only after
 * the URLs are set; ConApp starts every test through it. esperar alternates real sleeps with
 * looper time, and imprimir walks the view tree depth-first.
 */
package com.raltezo.sisee;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import conector.Conector;

/**
 * The start: Robolectric starts main_2 as its host does, the connector stand-in runs on 127.0.0.1
 * and the app is pointed at it; prints each tagged view that the screen shows.
 * Run with: mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {
	static ActivityController<main_2> arrancar(Conector conector) {
		ActivityController<main_2> app = Robolectric.buildActivity(main_2.class).setup();
		String base = "http://127.0.0.1:" + conector.getPort() + "/conector/";
		clsglobales._conector = base + "kaby.php";
		clsglobales._conectorpadron = base + "padron.php";
		shadowOf(getMainLooper()).idle();
		return app;
	}

	/** Lets the main looper run until the condition holds, for 10 s at most. */
	static void esperar(BooleanSupplier condicion) throws InterruptedException {
		// 200 rounds of 50 ms make the 10 s cap; the real sleep lets other threads move while the
		// paused looper's clock advances, and running out of rounds returns without failing, so
		// callers must assert afterwards.
		for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	@Test
	public void pantalla() throws Exception {
		// Integer.getInteger falls back to 0 when the conector.port property is missing or not a
		// number.
		Conector conector = new Conector(Integer.getInteger("conector.port", 0));
		imprimir(arrancar(conector).get().getWindow().getDecorView());
		conector.stop();
	}

	private static void imprimir(View v) {
		// isShown needs the view and every ancestor visible; non-TextViews print an empty text.
		if (v.getTag() != null && v.isShown()) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
			System.out.printf("%s \"%s\" [%d, %d, %d x %d]%n", v.getTag(), text, at[0], at[1], v.getWidth(), v.getHeight());
		}
		// Untagged groups are still walked, so tagged views nested inside them print too.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				imprimir(((ViewGroup) v).getChildAt(i));
	}
}
