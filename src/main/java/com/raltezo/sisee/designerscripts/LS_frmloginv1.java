/*
 * Lays out a login screen by setting each view's bounds from fractions of the parent's size, or
 * from views placed earlier. A logo image fills the whole parent behind a title and subtitle.
 * Below them are two input rows, user and password, and each row stacks an icon label, a thin
 * divider panel and a text field on a panel's band. A connect button, a progress bar and a
 * new-user label follow near the bottom. Statements that read another view's bounds rely on that
 * view being set earlier, so reordering them changes the result.
 */
package com.raltezo.sisee.designerscripts;

public class LS_frmloginv1{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map props
,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// positions and sizes are fractions of the parent's width and height
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("imglogologin").vw.setLeft((int)(0*width));
// The width subtracts the left value just set, so setLeft must run first; with a left of 0 the
// image spans the full width.
views.get("imglogologin").vw.setWidth((int)(1*width-views.get("imglogologin").vw.getLeft()));
views.get("imglogologin").vw.setTop((int)(0*height));
views.get("imglogologin").vw.setHeight((int)(1*height-views.get("imglogologin").vw.getTop()));
views.get("lbltitulo").vw.setTop((int)(0.1*height));
views.get("lbltitulo").vw.setHeight((int)(0.24*height-0.1*height));
views.get("lbltitulo").vw.setLeft((int)(0*width));
views.get("lbltitulo").vw.setWidth((int)(1*width));
// The subtitle band (0.22–0.28) starts inside the title band (0.10–0.24), so the two overlap
// between 0.22 and 0.24.
views.get("lblsubtitulo").vw.setTop((int)(0.22*height));
views.get("lblsubtitulo").vw.setHeight((int)(0.28*height-0.22*height));
views.get("lblsubtitulo").vw.setLeft((int)(0*width));
views.get("lblsubtitulo").vw.setWidth((int)(1*width));
views.get("pnlusuario").vw.setLeft((int)(0.1*width));
views.get("pnlusuario").vw.setWidth((int)(0.9*width-0.1*width));
views.get("pnlusuario").vw.setTop((int)(0.55*height));
views.get("pnlusuario").vw.setHeight((int)(0.65*height-0.55*height));
// The icon, divider and text field all copy the user panel's top and height, so they share its
// 0.55–0.65 band.
views.get("lbliconousuario").vw.setTop((int)(views.get("pnlusuario").vw.getTop()));
views.get("lbliconousuario").vw.setHeight((int)(views.get("pnlusuario").vw.getHeight()));
views.get("lbliconousuario").vw.setLeft((int)(views.get("pnlusuario").vw.getLeft()));
views.get("lbliconousuario").vw.setWidth((int)(0.23*width-0.1*width));
views.get("pnllinea1").vw.setTop((int)(views.get("pnlusuario").vw.getTop()));
views.get("pnllinea1").vw.setHeight((int)(views.get("pnlusuario").vw.getHeight()));
views.get("pnllinea1").vw.setLeft((int)(0.23*width));
// The divider is 0.0042 of the width: at width 1000 it is (int)(234.2−230) = 4 pixels.
views.get("pnllinea1").vw.setWidth((int)(0.23420000000000002*width-0.23*width));
views.get("txtusuario").vw.setTop((int)(views.get("pnlusuario").vw.getTop()));
views.get("txtusuario").vw.setHeight((int)(views.get("pnlusuario").vw.getHeight()));
views.get("txtusuario").vw.setLeft((int)(0.25*width));
views.get("txtusuario").vw.setWidth((int)(0.88*width-0.25*width));
// The password row copies the user panel's horizontal bounds and takes its own 0.68–0.78 band.
views.get("pnlclave").vw.setLeft((int)(views.get("pnlusuario").vw.getLeft()));
views.get("pnlclave").vw.setWidth((int)(views.get("pnlusuario").vw.getWidth()));
views.get("pnlclave").vw.setTop((int)(0.68*height));
views.get("pnlclave").vw.setHeight((int)(0.78*height-0.68*height));
views.get("lbliconoclave").vw.setTop((int)(views.get("pnlclave").vw.getTop()));
views.get("lbliconoclave").vw.setHeight((int)(views.get("pnlclave").vw.getHeight()));
views.get("lbliconoclave").vw.setLeft((int)(views.get("pnlclave").vw.getLeft()));
// The password icon takes the user icon's width, so both icons stay the same size.
views.get("lbliconoclave").vw.setWidth((int)(views.get("lbliconousuario").vw.getWidth()));
views.get("pnllinea2").vw.setTop((int)(views.get("pnlclave").vw.getTop()));
views.get("pnllinea2").vw.setHeight((int)(views.get("pnlclave").vw.getHeight()));
views.get("pnllinea2").vw.setLeft((int)(views.get("pnllinea1").vw.getLeft()));
views.get("pnllinea2").vw.setWidth((int)(views.get("pnllinea1").vw.getWidth()));
views.get("txtclave").vw.setTop((int)(views.get("pnlclave").vw.getTop()));
views.get("txtclave").vw.setHeight((int)(views.get("pnlclave").vw.getHeight()));
views.get("txtclave").vw.setLeft((int)(views.get("txtusuario").vw.getLeft()));
views.get("txtclave").vw.setWidth((int)(views.get("txtusuario").vw.getWidth()));
views.get("cmdconectar").vw.setLeft((int)(views.get("pnlclave").vw.getLeft()));
views.get("cmdconectar").vw.setWidth((int)(views.get("pnlclave").vw.getWidth()));
views.get("cmdconectar").vw.setTop((int)(0.83*height));
views.get("cmdconectar").vw.setHeight((int)(0.93*height-0.83*height));
// The progress bar takes the connect button's band and spans 0.4–0.6 of the width, so it lies over
// the middle of the button.
views.get("progressbar1").vw.setLeft((int)(0.4*width));
views.get("progressbar1").vw.setWidth((int)(0.6*width-0.4*width));
views.get("progressbar1").vw.setTop((int)(views.get("cmdconectar").vw.getTop()));
views.get("progressbar1").vw.setHeight((int)(views.get("cmdconectar").vw.getHeight()));
views.get("lblnuevousuario").vw.setLeft((int)(0*width));
views.get("lblnuevousuario").vw.setWidth((int)(1*width));
// The new-user band (0.86–0.92) lies inside the connect button's band (0.83–0.93), so these views
// overlap.
views.get("lblnuevousuario").vw.setTop((int)(0.86*height));
views.get("lblnuevousuario").vw.setHeight((int)(0.92*height-0.86*height));

}
}
