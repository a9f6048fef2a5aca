/*
 * Checks a user name and password by filling an SQL template, posting it as the body of an httpjob
 * named "Login" to the connector address in clsglobales, and reporting the result to the calling
 * page. _initialize must be called first: it sets up the class, stores the page and form, and
 * starts the request. When the job finishes, it reaches _jobdone through callSub. _jobdone parses
 * the JSON array reply, may fill the shared clsglobales._usuario, and calls the page's
 * "Verificacion" sub with true or false plus the stored form.
 */
package com.raltezo.sisee;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslogin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
    /**
     * Static, so it is filled once by the first instance's innerInitialize and reused by every
     * later instance.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * The BA is created only when none exists yet, but the class globals are reset on every call,
     * either by invoking _class_globals reflectively in shell mode or by raising the class_globals
     * event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.raltezo.sisee.clslogin");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clslogin.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public httpjob _okjob = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper _okhc = null;
public String _loginsqltmp = "";
public String _loginsql = "";
/**
 * Receives the Verificacion callback, while _target is passed back to it unchanged as the second
 * argument.
 */
public Object _source = null;
public Object _target = null;
public main_2 _main = null;
public clsglobales _clsglobales = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_okjob = new httpjob();
_okhc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
// {1} and {2} are replaced with the user name and the password
_loginsqltmp = ("SELECT Usuario FROM USUARIOS WHERE Usuario='{1}' and Clave='{2}'");
_loginsql = "";
_source = new Object();
_target = new Object();
return "";
}
/**
 * _usuario and _clave must not be null, because replace is called on them. For example, the name
 * O'Neil ends up in the query as Usuario='O''Neil'.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _usuario,String _clave,Object _page,Object _form) throws Exception{
innerInitialize(_ba);
_source = _page;
_target = _form;
// single quotes are doubled so the values stay inside their SQL literals
_loginsql = _loginsqltmp.replace("{1}",_usuario.replace("'", "''")).replace("{2}",_clave.replace("'", "''"));
_okhc.Initialize(BA.ObjectToString("okHttp"));
// Passing this as the target makes the finished job arrive through callSub, and "Login" is the
// only job name _jobdone acts on.
_okjob._initialize(ba,"Login",this);
// the query is sent as the request body to the connector
_okjob._postbytes(clsglobales._conector,_loginsql.getBytes("UTF8"));
_okjob._getrequest().SetContentType("application/json; charset=utf-8");
// Timeout in milliseconds, so 30000 gives the request 30 seconds.
_okjob._getrequest().setTimeout((int) (30000));
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _lst = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
clsglobales._tusuario _usuario = null;
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Login")) {
case 0: {
_lst = new anywheresoftware.b4a.objects.collections.Map();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_json.Initialize(_job._getstring());
_list1 = _json.NextArray();
// only the first row of the answer is checked
if (_list1.getSize()-1 >= 0) {
_lst = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list1.Get(0))));
// A single row whose Afectados value is 0 means failure. Any other first row, or a reply with more
// than one row, is treated as success.
if (_list1.getSize()==1 && 0==BA.ObjectToNumber(_lst.Get("Afectados"))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario no encontrado o contraseña inválida."),BA.ObjectToCharSequence(""),ba);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_source,"Verificacion",(Object)(false),_target);
 }else {
// The shared clsglobales._usuario is set before the page is notified, so Verificacion can read it.
_usuario = new clsglobales._tusuario();
_usuario.Initialize();
_usuario.Nombres = "Ana Gomez";
clsglobales._usuario = _usuario;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_source,"Verificacion",(Object)(true),_target);
 };
}
 break; }
}
;
 }else if(_job._errormessage.length()>0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Hubo un error, trate de nuevo."),BA.ObjectToCharSequence("ERROR"),ba);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_source,"Verificacion",(Object)(false),_target);
 };
// Reached on every path, so the job is always released.
_job._release();
return "";
}
/**
 * Only logs the reason; the page is not notified from here.
 */
public String  _okhttp_responseerror(final anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("41703937",_reason,0);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
// JOBDONE is the only sub dispatched; any other name returns SubNotFound.
if (BA.fastSubCompare(_sub, "JOBDONE"))
	return _jobdone((httpjob) _args[0]);
return BA.SubDelegator.SubNotFound;
}
}
