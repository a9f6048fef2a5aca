/*
 * Launches the app: onCreate sets BA's static application context and package name, builds the
 * activity's BA, runs clsglobales' process globals and then starts b4xpages with that BA, wrapping
 * any checked failure in a RuntimeException; Back defers to b4xpages.
 */
package com.raltezo.sisee;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity: it sets up the runtime and the globals and hands itself to b4xpages,
 * which shows b4xmainpage.
 */
public class main_2 extends Activity {
	public BA activityBA;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BA.applicationContext = getApplicationContext();
		BA.packageName = getPackageName();
		activityBA = new BA(this, this, null, "com.raltezo.sisee.main_2");
		try {
			clsglobales._process_globals();
			b4xpages._start(activityBA);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onBackPressed() {
		b4xpages.back();
	}
}
