/*
 * Lays out the menu screen. Every view is first scaled with rate 0.3. Then panel1 fills the full
 * height and listview1 runs from 30 percent of the height down to the bottom. Their left and width
 * keep their scaled values.
 */
package com.raltezo.sisee.designerscripts;

//B4X Layout Script File
public class LS_menu {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalValues, 
           java.util.Map newValues, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> viewsIndex, 
           int width, int height, float scale) throws Exception {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);
        // Scaling must come first, or it would resize the heights set below.
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(viewsIndex);

		viewsIndex.get("panel1").vw.setTop((int)((0d * height)));
		viewsIndex.get("panel1").vw.setHeight((int)((1d * height) - ((0d * height))));

		viewsIndex.get("listview1").vw.setTop((int)((0.3d * height)));
		viewsIndex.get("listview1").vw.setHeight((int)((1d * height) - ((0.3d * height))));

	}
}
