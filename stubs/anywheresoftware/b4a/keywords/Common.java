// Stand-in for the B4A runtime's Common keywords: the members the app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Colors Colors = new Colors();
	private static final Handler main = new Handler(Looper.getMainLooper());
	private static ProgressDialog progressDialog;

	/** A view that the designer places: it takes the place of its base panel. */
	public interface DesignerCustomView {
		void Initialize(BA ba, String eventName);
		void _initialize(BA ba, Object tag, String eventName);
		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void LogImpl(String logId, String message, int color) {
		// logId and color are ignored here, while B4A shows the color in the IDE's log.
		BA.Log(message);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * GetDeviceLayoutValues(null).Scale);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * GetDeviceLayoutValues(ba).Height);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Not modal here: the main thread can't wait, so the dialog shows and the code goes on. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		MsgboxAsync(message, title, ba);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		// The OK button has no listener, so no Msgbox_Result event is raised, unlike B4A, which
		// raises it when the dialog closes.
		new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return ((B4AClass) component).getBA().raiseEvent2(null, false, sub, false);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		main.post(() -> ((B4AClass) component).getBA().raiseEvent2(null, true, sub, false, argument1, argument2));
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		main.postDelayed(() -> {
			try {
				rs.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object returnValue) {
		rs.completed = true;
		rs.returnValue = returnValue;
	}
}
