/*
 * Checks the login screen that main_2 shows on start, with @Config fixing the device at 1000 x
 * 2000 dp and mdpi, where one dp is one pixel, so the root panel is expected at exactly 1000 x
 * 2000 pixels.
 */
package com.raltezo.sisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InicioTest extends ConApp {
	@Test
	@Config(qualifiers = "w1000dp-h2000dp-mdpi")
	public void muestraElLoginColocadoPorSuScript() throws Exception {
		View screen = app.getWindow().getDecorView();
		// The parent of cmdconectar is taken as the page's root panel, and every login view is
		// looked up below it.
		View root = (View) screen.findViewWithTag("cmdconectar").getParent();
		assertEquals(1000, root.getWidth());
		assertEquals(2000, root.getHeight());
		String[] tags = {"imglogologin", "lblsubtitulo", "pnlusuario", "lbliconousuario", "pnllinea1", "txtusuario", "pnlclave",
				"lbliconoclave", "pnllinea2", "txtclave", "cmdconectar", "progressbar1", "lblnuevousuario"};
		for (String tag : tags)
			assertNotNull(tag, root.findViewWithTag(tag));
		View conectar = root.findViewWithTag("cmdconectar");
		// These are bounds set by BALayout's layout pass, so they check the whole path from the
		// script's values to the drawn views.
		assertEquals(80, conectar.getLeft());
		assertEquals(1394, conectar.getTop());
		assertEquals(840, conectar.getWidth());
		View logo = root.findViewWithTag("imglogologin");
		assertEquals(43, logo.getLeft());
		assertEquals(148, logo.getTop());
		assertEquals(917, logo.getWidth());
		assertEquals(524, logo.getHeight());
		// The logo must have an image loaded, not only a place.
		assertNotNull(((ImageView) logo).getDrawable());
		EditText usuario = (EditText) root.findViewWithTag("txtusuario");
		// Width above 0 shows that a layout pass has sized the field.
		assertTrue(usuario.isEnabled() && usuario.isShown() && usuario.getWidth() > 0);
		assertTrue(root.findViewWithTag("txtclave").isEnabled());
		assertTrue(root.findViewWithTag("progressbar1") instanceof ProgressBar);
	}
}
