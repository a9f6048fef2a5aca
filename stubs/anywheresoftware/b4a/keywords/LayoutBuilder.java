// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file into a panel, binds its views and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		/**
		 * Holds only the wrapper; B4A's also keeps the view's anchor settings.
		 */
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's AutoScale: every view's place, size and text size times 1 + rate * delta. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		float density = Common.GetDeviceLayoutValues(null).Scale;
		double delta = (width + height) / ((320 + 430) * density) - 1;
		double scale = 1 + scaleRate * delta;
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<?> vw = a.vw;
			vw.SetLayout((int) (vw.getLeft() * scale), (int) (vw.getTop() * scale), (int) (vw.getWidth() * scale), (int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(ViewGroup parent, String layoutFile, BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		// Reads an Android layout resource named after the file, unlike B4A, which loads the
		// designer's .bal file from the assets.
		int id = parent.getContext().getResources().getIdentifier(name, "layout", BA.packageName);
		ViewGroup loaded = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(id, null);
		LinkedHashMap<String, View> tagged = new LinkedHashMap<String, View>();
		while (loaded.getChildCount() > 0) {
			View v = loaded.getChildAt(0);
			loaded.removeViewAt(0);
			parent.addView(v, v.getLayoutParams());
			collectTags(v, tagged);
		}
		Object target = ba.eventsTarget;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (java.util.Map.Entry<String, View> e : tagged.entrySet()) {
			String tag = e.getKey();
			View v = e.getValue();
			Field f = fieldOf(target, "_" + tag);
			Object current = f == null ? null : f.get(target);
			PanelWrapper base = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), v);
			Map props = new Map();
			props.Initialize();
			if (current instanceof Common.DesignerCustomView) {
				((Common.DesignerCustomView) current)._initialize(ba, null, tag);
				((Common.DesignerCustomView) current).DesignerCreateView(base, new LabelWrapper(), props);
				continue;
			}
			Method create = current == null ? null : methodOf(current, "_designercreateview");
			if (create != null) {
				current.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(current, ba, target, tag);
				create.invoke(current, base, new LabelWrapper(), props);
				continue;
			}
			ViewWrapper w = f != null && ViewWrapper.class.isAssignableFrom(f.getType()) ? (ViewWrapper) f.getType().newInstance() : new ViewWrapper();
			w.setObject(v);
			if (f != null && f.getType().isInstance(w))
				f.set(target, w);
			views.put(tag, new ViewWrapperAndAnchor(w));
			if (ba.subExists(tag + "_click"))
				v.setOnClickListener(x -> ba.raiseEvent2(x, false, tag + "_click", false));
		}
		ViewWrapper panel = AbsObjectWrapper.ConvertToWrapper(new ViewWrapper(), parent);
		width = panel.getWidth();
		height = panel.getHeight();
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		LayoutValues lv = Common.GetDeviceLayoutValues(ba);
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, lv, new LinkedHashMap<Object, Object>(), views, width, height, lv.Scale);
	}

	private static void collectTags(View v, java.util.Map<String, View> tagged) {
		if (v.getTag() != null)
			tagged.put(v.getTag().toString().toLowerCase(BA.cul), v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collectTags(((ViewGroup) v).getChildAt(i), tagged);
	}

	private static Field fieldOf(Object target, String name) {
		try {
			return target.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Method methodOf(Object o, String name) {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}
}
