// Stand-in for the xCustomListView library: a scrolling list of panels, each with a value; a click raises <event>_ItemClick(index, value).
package b4a.example3;

import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass {
	private String eventName;
	private B4XViewWrapper base;
	private BALayout items;
	private final ArrayList<Object> values = new ArrayList<Object>();

	/**
	 * Ignores the callback and raises each item click through the given BA, unlike
	 * xCustomListView, which keeps the callback and calls its event subs on it.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		eventName = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((AbsObjectWrapper<?>) _base).getObject());
		ScrollView scroll = new ScrollView(ba.context);
		items = new BALayout(ba.context);
		scroll.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((ViewGroup) base.getObject()).addView(scroll, new BALayout.LayoutParams(0, 0, -1, -1));
		return "";
	}

	/** Adds the panel below the last item, with its own width and height. */
	public String _add(B4XViewWrapper _pnl, Object _value) {
		int top = 0;
		for (int i = 0; i < items.getChildCount(); i++)
			top += items.getChildAt(i).getLayoutParams().height;
		int index = values.size();
		values.add(_value);
		items.addView(_pnl.getObject(), new BALayout.LayoutParams(0, top, _pnl.getWidth(), _pnl.getHeight()));
		_pnl.getObject().setOnClickListener(v -> ba.raiseEvent2(v, false, eventName + "_ItemClick", false, index, _value));
		return "";
	}

	public String _clear() {
		items.removeAllViews();
		values.clear();
		return "";
	}

	public B4XViewWrapper _asview() {
		return base;
	}
}
