/*
 * Loads single layouts into a fixed 1000 x 2000 panel, with no server involved, and checks the
 * left, top, width and height that the designer script and AutoScale leave in each view's BALayout
 * parameters.
 */
package com.raltezo.sisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class DisenosTest {
	private final main_2 app = Robolectric.buildActivity(main_2.class).setup().get();

	/** Loads the layout into a panel 1000 wide and 2000 high. */
	private ViewGroup cargar(String diseno) throws Exception {
		// A bare Object as event target has no fields and the BA has no subs, so no view is bound
		// or given a click handler and only placement is tested.
		BA ba = new BA(app, new Object(), null, "prueba");
		B4XViewWrapper panel = new B4XViewWrapper.XUI().CreatePanel(ba, "");
		// The size has to be set before LoadLayout, because the layout builder reads the panel's
		// width and height for the script.
		panel.SetLayoutAnimated(0, 0, 0, 1000, 2000);
		panel.LoadLayout(diseno, ba);
		return (ViewGroup) panel.getObject();
	}

	private static List<Integer> lugar(ViewGroup panel, String tag) {
		// Reads layout parameters rather than view bounds, since the panel is never attached to a
		// window and gets no layout pass.
		BALayout.LayoutParams p = (BALayout.LayoutParams) panel.findViewWithTag(tag).getLayoutParams();
		return Arrays.asList(p.left, p.top, p.width, p.height);
	}

	@Test
	public void cadaDisenoColocaSusVistasSegunSuScript() throws Exception {
		ViewGroup login = cargar("frmloginv1");
		// The login button is expected from 10% to 90% of the width and from 83% to 93% of the
		// height, each figure truncated to int.
		assertEquals(Arrays.asList((int) (0.1 * 1000), (int) (0.83 * 2000), (int) (0.9 * 1000 - 0.1 * 1000), (int) (0.93 * 2000 - 0.83 * 2000)),
				lugar(login, "cmdconectar"));
		// The user and password fields must share a left edge.
		assertEquals(lugar(login, "txtusuario").get(0), lugar(login, "txtclave").get(0));

		ViewGroup detalle = cargar("detalleelectores");
		// The card sits at 20, 20 with size 960 x 1900, and cmdllamar and lblvoto occupy the same
		// rectangle.
		assertEquals(Arrays.asList(20, 20, 960, 1900), lugar(detalle, "panecard"));
		assertEquals(lugar(detalle, "cmdllamar"), lugar(detalle, "lblvoto"));

		// AutoScale at mdpi: 1 + 0.3 * ((1000 + 2000) / (320 + 430) - 1) = 1.9, then the script sets top and height
		ViewGroup menu = cargar("menu");
		assertEquals(Arrays.asList(19, 600, 342, 1400), lugar(menu, "listview1"));
		assertEquals(Arrays.asList(0, 0, 380, 2000), lugar(menu, "panel1"));
		// listview1 must be inflated as a real ListView, not a generic view.
		assertTrue(menu.findViewWithTag("listview1") instanceof ListView);
	}
}
