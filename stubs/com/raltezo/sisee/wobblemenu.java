// Stand-in for the WobbleMenu library, which B4A compiles into the app package: a row of tabs; a click on tab N raises <event>_TabNClick.
package com.raltezo.sisee;

import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class wobblemenu extends B4AClass.ImplB4AClass {
	private String eventName;
	private B4XViewWrapper base;
	private final ArrayList<TextView> tabs = new ArrayList<TextView>();

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		eventName = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((AbsObjectWrapper<?>) _base).getObject());
		return "";
	}

	/** Lays out the tabs side by side across the menu, numbered from 1. */
	public String _settabcount(int _count) {
		ViewGroup panel = (ViewGroup) base.getObject();
		panel.removeAllViews();
		tabs.clear();
		int width = base.getWidth() / _count;
		for (int i = 1; i <= _count; i++) {
			TextView tab = new TextView(ba.context);
			tab.setGravity(Gravity.CENTER);
			String event = eventName + "_Tab" + i + "Click";
			tab.setOnClickListener(v -> ba.raiseEvent2(v, false, event, false));
			panel.addView(tab, new BALayout.LayoutParams((i - 1) * width, 0, width, base.getHeight()));
			tabs.add(tab);
		}
		return "";
	}

	/** The icon, in its typeface, above the text. */
	public String _settabtexticon(int _index, String _text, String _icon, TypefaceWrapper _typeface) {
		SpannableString label = new SpannableString(_icon + "\n" + _text);
		label.setSpan(new TypefaceSpan(_typeface.getObject()), 0, _icon.length(), 0);
		tabs.get(_index - 1).setText(label);
		return "";
	}
}
