/*
 * Exercises the login form against the Conector server: conectar fills user and password and
 * clicks cmdconectar without waiting. One test checks the busy state and a successful login with a
 * single quote in both fields; the other checks that a wrong password and then a stopped server
 * each show an alert and put the form back as it was, which fallaYRestaura asserts.
 */
package com.raltezo.sisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ConApp {
	private void conectar(String usuario, String clave) {
		((EditText) vista("txtusuario")).setText(usuario);
		((EditText) vista("txtclave")).setText(clave);
		vista("cmdconectar").performClick();
	}

	@Test
	public void conUnaComillaEnUsuarioYClaveEntraAPagePrincipal() throws Exception {
		conectar("o'neil", "pa'ss");
		// Right after the click, before any wait, the button hides and the progress bar shows,
		// tinted in SRC_IN mode with a fixed color.
		assertEquals(View.GONE, vista("cmdconectar").getVisibility());
		assertEquals(View.VISIBLE, vista("progressbar1").getVisibility());
		PorterDuffColorFilter tinte = (PorterDuffColorFilter) ((ProgressBar) vista("progressbar1")).getIndeterminateDrawable().getCurrent().getColorFilter();
		assertEquals(0xFF154075, tinte.getColor());
		assertEquals(PorterDuff.Mode.SRC_IN, tinte.getMode());
		Arranque.esperar(() -> vista("clv1") != null);
		// A successful login leaves a _tusuario in clsglobales._usuario.
		assertTrue(clsglobales._usuario instanceof clsglobales._tusuario);
		assertTrue(vista("clv1").isShown());
	}

	private void fallaYRestaura(String mensaje) throws Exception {
		// Waits for the alert and the restored button together before asserting.
		Arranque.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null && vista("cmdconectar").getVisibility() == View.VISIBLE);
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialogo);
		assertEquals(mensaje, org.robolectric.Shadows.shadowOf(dialogo).getMessage().toString());
		assertEquals(View.VISIBLE, vista("cmdconectar").getVisibility());
		assertEquals(View.GONE, vista("progressbar1").getVisibility());
		assertTrue(vista("txtusuario").isEnabled() && vista("txtclave").isEnabled());
		// None of the list page may have loaded.
		assertNull(vista("clv1"));
	}

	@Test
	public void claveErradaYConectorCaidoAvisanYRestauranElLogin() throws Exception {
		conectar("admin", "otra");
		fallaYRestaura("Usuario no encontrado o contraseña inválida.");
		// With the server stopped, the same working credentials must give the generic error rather
		// than the credentials message.
		conector.stop();
		conectar("admin", "sisee2026");
		fallaYRestaura("Hubo un error, trate de nuevo.");
		// A fresh server is assigned so that ConApp's @After stops a running one rather than the
		// stopped one.
		conector = new conector.Conector(0);
	}
}
