/*
 * Drives the barcode scanner on the main page with Robolectric's fake cameras. Before each test
 * camaras registers a back camera at id 0 and a front one at id 1. mostrar waits for the scanner's
 * camera, then feeds it one synthetic preview frame holding a ZXing-drawn barcode inside the
 * scanner's crop, and the test checks the page's reaction: a CODABAR read opens an alert, another
 * format shows a toast, and button2 hides the scanner. The last test checks alsaNix's camera
 * lookup against the same registered ids.
 */
package com.raltezo.sisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import alsanix.alsaNix;
import anywheresoftware.b4a.BALayout;
import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

@RunWith(RobolectricTestRunner.class)
public class EscanerTest extends ConApp {
	@Before
	public void camaras() {
		Camera.CameraInfo trasera = new Camera.CameraInfo();
		trasera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		ShadowCamera.addCameraInfo(0, trasera);
		Camera.CameraInfo delantera = new Camera.CameraInfo();
		delantera.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(1, delantera);
	}

	/**
	 * Depth-first search for the first ZBarScannerView; gives null when the tree holds none.
	 */
	private ZBarScannerView escaner(View v) {
		if (v instanceof ZBarScannerView)
			return (ZBarScannerView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ZBarScannerView hallado = escaner(((ViewGroup) v).getChildAt(i));
			if (hallado != null)
				return hallado;
		}
		return null;
	}

	private Camera camara(ZBarScannerView escaner) throws Exception {
		// mCameraWrapper is private to BarcodeScannerView, so it is read by reflection and polled
		// until it is non-null.
		Field f = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
		f.setAccessible(true);
		Arranque.esperar(() -> {
			try {
				return f.get(escaner) != null;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		});
		// If the wait ran out the field is still null and this line throws a NullPointerException.
		return ((CameraWrapper) f.get(escaner)).mCamera;
	}

	/** The preview's surface appears, as the device's would, then a frame of the camera's preview size comes with the barcode inside the scanner's crop. */
	private void mostrar(ZBarScannerView escaner, BarcodeFormat formato, String contenido) throws Exception {
		Camera camara = camara(escaner);
		for (int i = 0; i < escaner.getChildCount(); i++)
			if (escaner.getChildAt(i) instanceof CameraPreview)
				((CameraPreview) escaner.getChildAt(i)).showCameraPreview();
		Camera.Size tam = camara.getParameters().getPreviewSize();
		// The scanner decodes only this rectangle of the preview, so the code is drawn there and
		// sized to fill it.
		Rect recorte = escaner.getFramingRectInPreview(tam.width, tam.height);
		BitMatrix barras = new MultiFormatWriter().encode(contenido, formato, recorte.width(), recorte.height());
		// A white luminance-only frame of one byte per pixel, e.g. 307200 bytes for a 640 x 480
		// preview.
		byte[] cuadro = new byte[tam.width * tam.height];
		Arrays.fill(cuadro, (byte) 255);
		for (int y = 0; y < barras.getHeight(); y++)
			for (int x = 0; x < barras.getWidth(); x++)
				if (barras.get(x, y))
					cuadro[(recorte.top + y) * tam.width + recorte.left + x] = 0;
		// Hands the bytes to the camera's registered preview callback as the next frame.
		Shadows.shadowOf(camara).invokePreviewCallback(cuadro);
	}

	@Test
	public void escaneaCodabarConDialogoYOtrosConAvisoYDetenerReinicia() throws Exception {
		// Clicks cmdconectar with the fields as the layout left them, then waits up to 10 s for
		// any alert dialog before looking for the scanner.
		app.getWindow().getDecorView().findViewWithTag("cmdconectar").performClick();
		Arranque.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		View pantalla = app.getWindow().getDecorView();
		ZBarScannerView escaner = escaner(pantalla);
		// The scanner library's viewfinder resources must resolve, with the border width sharing
		// one id in both R classes.
		assertTrue(me.dm7.barcodescanner.R.color.viewfinder_laser != 0
				&& me.dm7.barcodescanner.R.integer.viewfinder_border_width == me.dm7.barcodescanner.core.R.integer.viewfinder_border_width);
		pantalla.findViewWithTag("button1").performClick();
		// button1 is expected to make the scanner visible.
		assertEquals(View.VISIBLE, escaner.getVisibility());
		mostrar(escaner, BarcodeFormat.CODABAR, "A40212345B");
		// A CODABAR read is expected to open an alert titled with the format and showing the
		// content, while the scanner stays visible so a second frame can follow.
		Arranque.esperar(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "CODABAR".equals(String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		assertEquals("A40212345B", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.VISIBLE, escaner.getVisibility());
		mostrar(escaner, BarcodeFormat.CODE_128, "SISEE-2026");
		// Other formats give a toast "format, content", with the format named CODE128 as ZBar
		// names it, not ZXing's CODE_128.
		Arranque.esperar(() -> "CODE128, SISEE-2026".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("CODE128, SISEE-2026", ShadowToast.getTextOfLatestToast());

		pantalla.findViewWithTag("button2").performClick();
		// button2 is expected to hide the scanner with GONE and set its layout to 0, 0, 320 x 240.
		assertEquals(View.GONE, escaner.getVisibility());
		BALayout.LayoutParams lugar = (BALayout.LayoutParams) escaner.getLayoutParams();
		assertEquals(Arrays.asList(0, 0, 320, 240), Arrays.asList(lugar.left, lugar.top, lugar.width, lugar.height));
	}

	@Test
	public void buscaLasCamarasDelanteraYTrasera() {
		// The lookup is expected to return the ids registered in camaras: front 1 and back 0, the
		// same numbers CAMERA_FRONT and CAMERA_BACK hold.
		alsaNix escaner = new alsaNix();
		assertEquals(1, escaner.getFrontFacingCamera());
		assertEquals(0, escaner.getBackFacingCamera());
		assertTrue(escaner.CAMERA_FRONT == 1 && escaner.CAMERA_BACK == 0);
	}
}
