/*
 * Places the views of an elector-detail card by setting each view's left, top, width and height,
 * either from fractions of the parent's size or by copying values from a view placed earlier. A
 * card panel covers most of the area. A picture sits at its top left with a name label to its
 * right, a button and a second label share the band under the name, and two more labels fill the
 * lower part. Every name looked up must be in the views map, or the call fails with a
 * NullPointerException.
 */
package com.raltezo.sisee.designerscripts;

public class LS_detalleelectores{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent,anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map props
,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// positions and sizes are fractions of the parent's width and height
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panecard").vw.setLeft((int)(0.02*width));
// Width is the right edge minus the left edge: at width 1000 the left is 20 and the width 960, so
// the card ends at 980.
views.get("panecard").vw.setWidth((int)(0.98*width-0.02*width));
views.get("panecard").vw.setTop((int)(0.01*height));
views.get("panecard").vw.setHeight((int)(0.96*height-0.01*height));
views.get("picfoto").vw.setTop((int)(0.02*height));
views.get("picfoto").vw.setHeight((int)(0.41*height-0.02*height));
// The picture's left comes from the card, so it lines up with it only because the card was placed
// first.
views.get("picfoto").vw.setLeft((int)(views.get("panecard").vw.getLeft()));
views.get("picfoto").vw.setWidth((int)(0.27*width-0.02*width));
// Copies the picture's top, so the picture must be placed before this line.
views.get("lblnombre").vw.setTop((int)(views.get("picfoto").vw.getTop()));
views.get("lblnombre").vw.setHeight((int)(0.24*height-0.02*height));
views.get("lblnombre").vw.setLeft((int)(0.29*width));
views.get("lblnombre").vw.setWidth((int)(0.94*width-0.29*width));
views.get("cmdllamar").vw.setTop((int)(0.24*height));
views.get("cmdllamar").vw.setHeight((int)(0.41*height-0.24*height));
views.get("cmdllamar").vw.setLeft((int)(views.get("lblnombre").vw.getLeft()));
views.get("cmdllamar").vw.setWidth((int)(views.get("lblnombre").vw.getWidth()));
// The voting label takes the button's exact rectangle, so the two overlap completely.
views.get("lblvoto").vw.setTop((int)(views.get("cmdllamar").vw.getTop()));
views.get("lblvoto").vw.setHeight((int)(views.get("cmdllamar").vw.getHeight()));
views.get("lblvoto").vw.setLeft((int)(views.get("lblnombre").vw.getLeft()));
views.get("lblvoto").vw.setWidth((int)(views.get("lblnombre").vw.getWidth()));
views.get("lbltotales").vw.setTop((int)(0.85*height));
views.get("lbltotales").vw.setHeight((int)(0.94*height-0.85*height));
views.get("lbltotales").vw.setLeft((int)(0.75*width));
views.get("lbltotales").vw.setWidth((int)(0.93*width-0.75*width));
views.get("lblotro").vw.setTop((int)(0.41*height));
views.get("lblotro").vw.setHeight((int)(0.94*height-0.41*height));
views.get("lblotro").vw.setLeft((int)(views.get("panecard").vw.getLeft()));
// The left is copied from the card (0.02 of width) while the width assumes that same left, so the
// right edge lands at 0.94.
views.get("lblotro").vw.setWidth((int)(0.94*width-0.02*width));

}
}
