// Stand-in for the B4A runtime's TypefaceWrapper. The icon font is missing: the asset is a copy of DejaVu Sans.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	private static Typeface materialIcons;

	public static Typeface getMATERIALICONS() {
		if (materialIcons == null)
			materialIcons = Typeface.createFromAsset(BA.applicationContext.getAssets(), "materialicons.ttf");
		return materialIcons;
	}
}
