/*
 * JUnit base for the app tests: before each test a Conector on port 0 and main_2 start through
 * Arranque.arrancar, and after it the server stops; vista finds a view by tag in the whole window.
 */
package com.raltezo.sisee;

import android.view.View;

import org.junit.After;
import org.junit.Before;

import conector.Conector;

/** Each test starts the connector stand-in and the app as Arranque does. */
public abstract class ConApp {
	protected Conector conector;
	protected main_2 app;

	@Before
	public void arrancar() throws Exception {
		conector = new Conector(0);
		app = Arranque.arrancar(conector).get();
	}

	@After
	public void parar() throws Exception {
		conector.stop();
	}

	protected View vista(String tag) {
		return app.getWindow().getDecorView().findViewWithTag(tag);
	}
}
