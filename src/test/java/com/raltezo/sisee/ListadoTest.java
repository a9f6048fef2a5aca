/*
 * Logs in with working credentials against the Conector server and checks the voter list in clv1.
 * entrar fills and sends the login form and waits for clv1; tarjetas and texto reach each card's
 * views by position, so they depend on the card layout's child order. ejecutar changes the
 * server's data with a SQL statement posted to padron.php before entrar, which lets tests set up
 * an unreadable photo or an empty result.
 */
package com.raltezo.sisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


@RunWith(RobolectricTestRunner.class)
public class ListadoTest extends ConApp {
	private void entrar() throws Exception {
		((EditText) vista("txtusuario")).setText("admin");
		((EditText) vista("txtclave")).setText("sisee2026");
		vista("cmdconectar").performClick();
		Arranque.esperar(() -> vista("clv1") != null);
	}

	/** The cards of clv1: its scroll view holds the panel of items. */
	private ViewGroup tarjetas() {
		// Throws a NullPointerException while clv1 is not on screen, so use it only after entrar.
		return (ViewGroup) ((ViewGroup) ((ViewGroup) vista("clv1")).getChildAt(0)).getChildAt(0);
	}

	private String texto(int tarjeta, int vista) {
		// Each item holds one card panel whose children are read by index: 0 the photo, 1 and 2
		// the name lines, 3 a label, 4 the id number, 6 the school, 10 the position.
		ViewGroup card = (ViewGroup) ((ViewGroup) tarjetas().getChildAt(tarjeta)).getChildAt(0);
		return ((TextView) card.getChildAt(vista)).getText().toString();
	}

	@Test
	public void listaLosElectoresYRecargaAlTocarUno() throws Exception {
		entrar();
		// While the list loads, a non-cancelable ProgressDialog is up and the wait toast has been
		// shown.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(Shadows.shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
		assertTrue(ShadowToast.showedToast("Por favor espere.."));
		// The side menu wmenu is expected to hold three entries, the first ending in a line break
		// and Mi Perfil.
		assertTrue(((TextView) ((ViewGroup) vista("wmenu")).getChildAt(0)).getText().toString().endsWith("\nMi Perfil"));
		assertEquals(3, ((ViewGroup) vista("wmenu")).getChildCount());
		Arranque.esperar(() -> tarjetas().getChildCount() == 3);
		// Once the three cards are in, the progress dialog must be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		String[][] esperadas = {{"María Altagracia", "Rodríguez Peña", "00100000022"}, {"José Miguel", "Santana Díaz", "00100000033"},
				{"Rosa Elena", "Martínez Cruz", "00100000044"}};
		for (int i = 0; i < 3; i++) {
			assertEquals(esperadas[i][0], texto(i, 1));
			assertEquals(esperadas[i][1], texto(i, 2));
			assertEquals("Cédula", texto(i, 3));
			assertEquals(esperadas[i][2], texto(i, 4));
			assertEquals("Escuela República de Chile", texto(i, 6));
			assertEquals("0231a", texto(i, 8));
			assertEquals("Voto sin confirmar", texto(i, 9));
			// The last field is the 1-based position: card i shows i + 1.
			assertEquals(String.valueOf(i + 1), texto(i, 10));
			ImageView foto = (ImageView) ((ViewGroup) ((ViewGroup) tarjetas().getChildAt(i)).getChildAt(0)).getChildAt(0);
			// Each photo is expected to be a bitmap 90 pixels wide.
			assertEquals(90, ((BitmapDrawable) foto.getDrawable()).getBitmap().getWidth());
		}
		assertTrue(ShadowToast.showedToast("Recibiendo..."));
		// Tapping a card clears the list within performClick itself, and the same three cards come
		// back in the same order.
		tarjetas().getChildAt(1).performClick();
		assertEquals(0, tarjetas().getChildCount());
		Arranque.esperar(() -> tarjetas().getChildCount() == 3);
		assertEquals("María Altagracia", texto(0, 1));

		// Back on the list page is expected to finish the activity.
		app.onBackPressed();
		assertTrue(app.isFinishing());
	}

	/** Runs a statement on the connector's database before the app asks for the list. */
	private void ejecutar(String sql) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + conector.getPort() + "/conector/padron.php").openConnection();
		post.setDoOutput(true);
		// The statement is the raw POST body; any answer but 200 fails the test before the app
		// loads anything.
		post.getOutputStream().write(sql.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, post.getResponseCode());
	}

	@Test
	public void unaFotoIlegibleNoBorraLosDatosDeLaTarjeta() throws Exception {
		// Gives the second voter an Imagen value that is not a decodable image; the card's texts
		// must still show.
		ejecutar("UPDATE Consulta SET Imagen='A' WHERE Cedula='00100000033'");
		entrar();
		Arranque.esperar(() -> tarjetas().getChildCount() == 3);
		assertEquals("José Miguel", texto(1, 1));
		assertEquals("00100000033", texto(1, 4));
		assertEquals("2", texto(1, 10));
	}

	@Test
	public void sinFilasAvisaSinResultados() throws Exception {
		ejecutar("DELETE FROM Consulta");
		entrar();
		// ProgressDialog is an AlertDialog, so the wait ends only when a newer alert, the result
		// message, has replaced it.
		Arranque.esperar(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Sin resultados.", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// No cards are added when there are no rows.
		assertEquals(0, tarjetas().getChildCount());
	}
}
