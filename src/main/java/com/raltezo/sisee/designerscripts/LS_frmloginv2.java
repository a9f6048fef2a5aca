/*
 * Places each view of the login layout as a fraction of the screen width and height. Left and top
 * each come from one fraction. Width and height come from the difference between a right or bottom
 * fraction and the left or top fraction, and the int cast drops any remainder. Only the scale rate
 * is set here, and no view is scaled before positioning. Every name looked up in viewsIndex must
 * exist, or get returns null and the call throws.
 */
package com.raltezo.sisee.designerscripts;

//B4X Layout Script File
public class LS_frmloginv2 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalValues, 
           java.util.Map newValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> viewsIndex, 
           int width, int height, float scale) throws Exception {
        // Only sets the rate that later scaling would use.
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

		// For a width of 1080, left is 0.043 × 1080 = 46.44, which the cast cuts to 46.
		viewsIndex.get("imglogologin").vw.setLeft((int)((0.043d * width)));
		viewsIndex.get("imglogologin").vw.setWidth((int)((0.96d * width) - ((0.043d * width))));
		viewsIndex.get("imglogologin").vw.setTop((int)((0.07400000000000001d * height)));
		viewsIndex.get("imglogologin").vw.setHeight((int)((0.336d * height) - ((0.07400000000000001d * height))));

		viewsIndex.get("lblsubtitulo").vw.setLeft((int)((0.03d * width)));
		viewsIndex.get("lblsubtitulo").vw.setWidth((int)((0.97d * width) - ((0.03d * width))));
		viewsIndex.get("lblsubtitulo").vw.setTop((int)((0.34d * height)));
		viewsIndex.get("lblsubtitulo").vw.setHeight((int)((0.415d * height) - ((0.34d * height))));

		// Frame for the user row. The password row below uses the same horizontal edges and sits
		// 0.12 of the height lower.
		viewsIndex.get("pnlusuario").vw.setTop((int)((0.45299999999999996d * height)));
		viewsIndex.get("pnlusuario").vw.setHeight((int)((0.545d * height) - ((0.45299999999999996d * height))));
		viewsIndex.get("pnlusuario").vw.setLeft((int)((0.08d * width)));
		viewsIndex.get("pnlusuario").vw.setWidth((int)((0.92d * width) - ((0.08d * width))));

		// The icon sits inside the panel's band, inset on both the top and the left.
		viewsIndex.get("lbliconousuario").vw.setTop((int)((0.47200000000000003d * height)));
		viewsIndex.get("lbliconousuario").vw.setHeight((int)((0.528d * height) - ((0.47200000000000003d * height))));
		viewsIndex.get("lbliconousuario").vw.setLeft((int)((0.14d * width)));
		viewsIndex.get("lbliconousuario").vw.setWidth((int)((0.235d * width) - ((0.14d * width))));

		// A thin divider: for a width of 1080, 0.29 × 1080 − 0.287 × 1080 = 3.24, so it is 3 px
		// wide.
		viewsIndex.get("pnllinea1").vw.setTop((int)((0.465d * height)));
		viewsIndex.get("pnllinea1").vw.setHeight((int)((0.54d * height) - ((0.465d * height))));
		viewsIndex.get("pnllinea1").vw.setLeft((int)((0.287d * width)));
		viewsIndex.get("pnllinea1").vw.setWidth((int)((0.29d * width) - ((0.287d * width))));

		// The text field starts just right of the divider and ends before the panel's right edge.
		viewsIndex.get("txtusuario").vw.setTop((int)((0.465d * height)));
		viewsIndex.get("txtusuario").vw.setHeight((int)((0.5379999999999999d * height) - ((0.465d * height))));
		viewsIndex.get("txtusuario").vw.setLeft((int)((0.33d * width)));
		viewsIndex.get("txtusuario").vw.setWidth((int)((0.89d * width) - ((0.33d * width))));

		viewsIndex.get("pnlclave").vw.setTop((int)((0.573d * height)));
		viewsIndex.get("pnlclave").vw.setHeight((int)((0.665d * height) - ((0.573d * height))));
		viewsIndex.get("pnlclave").vw.setLeft((int)((0.08d * width)));
		viewsIndex.get("pnlclave").vw.setWidth((int)((0.92d * width) - ((0.08d * width))));

		viewsIndex.get("lbliconoclave").vw.setTop((int)((0.5920000000000001d * height)));
		viewsIndex.get("lbliconoclave").vw.setHeight((int)((0.648d * height) - ((0.5920000000000001d * height))));
		viewsIndex.get("lbliconoclave").vw.setLeft((int)((0.14d * width)));
		viewsIndex.get("lbliconoclave").vw.setWidth((int)((0.235d * width) - ((0.14d * width))));

		viewsIndex.get("pnllinea2").vw.setTop((int)((0.585d * height)));
		viewsIndex.get("pnllinea2").vw.setHeight((int)((0.66d * height) - ((0.585d * height))));
		viewsIndex.get("pnllinea2").vw.setLeft((int)((0.287d * width)));
		viewsIndex.get("pnllinea2").vw.setWidth((int)((0.29d * width) - ((0.287d * width))));

		viewsIndex.get("txtclave").vw.setTop((int)((0.585d * height)));
		viewsIndex.get("txtclave").vw.setHeight((int)((0.659d * height) - ((0.585d * height))));
		viewsIndex.get("txtclave").vw.setLeft((int)((0.33d * width)));
		viewsIndex.get("txtclave").vw.setWidth((int)((0.89d * width) - ((0.33d * width))));

		// For a height of 2000, truncation of the near-integer products can leave the height one
		// pixel short of 182.
		viewsIndex.get("cmdconectar").vw.setTop((int)((0.6970000000000001d * height)));
		viewsIndex.get("cmdconectar").vw.setHeight((int)((0.7879999999999999d * height) - ((0.6970000000000001d * height))));
		viewsIndex.get("cmdconectar").vw.setLeft((int)((0.08d * width)));
		viewsIndex.get("cmdconectar").vw.setWidth((int)((0.92d * width) - ((0.08d * width))));

		// Covers the same vertical band as the connect button, centred in the middle 16 percent of
		// the width.
		viewsIndex.get("progressbar1").vw.setTop((int)((0.7d * height)));
		viewsIndex.get("progressbar1").vw.setHeight((int)((0.79d * height) - ((0.7d * height))));
		viewsIndex.get("progressbar1").vw.setLeft((int)((0.42d * width)));
		viewsIndex.get("progressbar1").vw.setWidth((int)((0.58d * width) - ((0.42d * width))));

		// Spans the full width. For a height of 2000, top is 1720 and height is 1840 − 1720 = 120.
		viewsIndex.get("lblnuevousuario").vw.setTop((int)((0.86d * height)));
		viewsIndex.get("lblnuevousuario").vw.setHeight((int)((0.92d * height) - ((0.86d * height))));
		viewsIndex.get("lblnuevousuario").vw.setLeft((int)((0d * width)));
		viewsIndex.get("lblnuevousuario").vw.setWidth((int)((1d * width) - ((0d * width))));

	}
}
