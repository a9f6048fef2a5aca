// Stand-in for the B4XPages library, which B4A compiles into the app package: pages on one activity, a stack of shown pages.
package com.raltezo.sisee;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class b4xpages {
	private static Activity activity;
	private static BALayout container;
	private static final HashMap<String, Object> pages = new HashMap<String, Object>();
	private static final HashMap<Object, B4XViewWrapper> roots = new HashMap<Object, B4XViewWrapper>();
	private static final ArrayList<Object> stack = new ArrayList<Object>();

	/** Called by the activity: creates the main page and shows it. */
	static void _start(BA activityBA) throws Exception {
		activity = (Activity) activityBA.context;
		pages.clear();
		roots.clear();
		stack.clear();
		container = new BALayout(activity);
		activity.setContentView(container);
		b4xmainpage mainPage = new b4xmainpage();
		mainPage._initialize(activityBA);
		_addpage(activityBA, "MainPage", mainPage);
		_showpage(activityBA, "MainPage");
	}

	public static String _addpage(BA ba, String id, Object page) {
		pages.put(id.toLowerCase(BA.cul), page);
		return "";
	}

	/** Puts the page on top; the first time, its root panel is made and B4XPage_Created raised. */
	public static String _showpage(BA ba, String id) {
		Object page = pages.get(id.toLowerCase(BA.cul));
		if (!stack.isEmpty())
			roots.get(top()).setVisible(false);
		stack.remove(page);
		stack.add(page);
		B4XViewWrapper root = roots.get(page);
		// Unlike B4XPages, showing or hiding a page here raises no B4XPage_Appear or
		// B4XPage_Disappear event.
		if (root != null) {
			root.setVisible(true);
			return "";
		}
		LayoutValues lv = Common.GetDeviceLayoutValues(ba);
		BALayout panel = new BALayout(activity);
		container.addView(panel, new BALayout.LayoutParams(0, 0, lv.Width, lv.Height));
		root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel);
		roots.put(page, root);
		((B4AClass) page).getBA().raiseEvent2(null, false, "B4XPage_Created", true, root);
		return "";
	}

	public static String _showpageandremovepreviouspages(BA ba, String id) {
		_showpage(ba, id);
		Object page = top();
		stack.clear();
		stack.add(page);
		return "";
	}

	/** Takes the page off the stack; closing the last page finishes the activity. */
	public static String _closepage(BA ba, Object page) {
		if (!stack.remove(page))
			return "";
		roots.get(page).setVisible(false);
		if (stack.isEmpty())
			activity.finish();
		else
			roots.get(top()).setVisible(true);
		return "";
	}

	/** Back: the page on top closes when it has no B4XPage_CloseRequest or that answers True. */
	static void back() {
		Object page = top();
		BA ba = ((B4AClass) page).getBA();
		Object answer = ba.subExists("B4XPage_CloseRequest") ? ba.raiseEvent2(null, false, "B4XPage_CloseRequest", false) : true;
		if (answer instanceof Common.ResumableSubWrapper)
			answer = ((Common.ResumableSubWrapper) answer).getObject().returnValue;
		if (Boolean.TRUE.equals(answer))
			_closepage(ba, page);
	}

	private static Object top() {
		return stack.get(stack.size() - 1);
	}
}
