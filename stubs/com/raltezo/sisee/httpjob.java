// Stand-in for the B4X HttpJob library (OkHttpUtils2), which B4A compiles into the app package.
package com.raltezo.sisee;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _target;
	private OkHttpClientWrapper.OkHttpRequest request;
	private byte[] answer;

	public String _initialize(BA _ba, String _name, Object _target) {
		ba = _ba;
		this._jobname = _name;
		this._target = _target;
		return "";
	}

	/** The request goes out after the calling sub returns, so that settings made on it right after this apply. */
	public String _postbytes(String _link, byte[] _data) {
		request = new OkHttpClientWrapper.OkHttpRequest();
		request.InitializePost2(_link, _data);
		new Handler(Looper.getMainLooper()).post(() -> httputils2service._submitjob(this, request));
		return "";
	}

	public OkHttpClientWrapper.OkHttpRequest _getrequest() {
		return request;
	}

	/** The answer, on the main looper: raises JobDone(job) on the target. */
	void complete(boolean success, String errorMessage, byte[] data) {
		_success = success;
		_errormessage = errorMessage;
		answer = data;
		((B4AClass) _target).getBA().raiseEvent2(null, true, "JobDone", true, this);
	}

	public String _getstring() {
		return new String(answer, StandardCharsets.UTF_8);
	}

	public String _release() {
		answer = null;
		return "";
	}
}
