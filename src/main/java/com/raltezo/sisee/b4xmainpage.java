/*
 * Runs the login screen of a B4X pages app. When the page is created it loads the "frmloginv2"
 * layout and registers two more pages under fixed names. The connect button tints the progress
 * bar, hides the button and locks the fields through Ocultar, then starts a clslogin with the
 * typed credentials. It then switches straight to "pageBarCode". Verificacion takes a success flag
 * and a page name, shows that page when the flag is true, and always restores the form through
 * Mostrar. callSub maps upper-case sub names to these methods.
 */
package com.raltezo.sisee;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and shared by all later ones.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once; calling _initialize again skips this block and only reruns
        // the globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.raltezo.sisee.b4xmainpage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // Both branches end in _class_globals, which replaces every wrapper field with a fresh
        // instance.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4xmainpage.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cmdconectar = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtusuario = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _txtclave = null;
public com.raltezo.sisee.p_frmprincipal _pageprincipal = null;
public com.raltezo.sisee.p_frmbarcode _pagebarcode = null;
public com.raltezo.sisee.main_2 _main = null;
public com.raltezo.sisee.clsglobales _clsglobales = null;
public com.raltezo.sisee.starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public String _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("frmloginv2",ba);
// Both pages are initialized before they are registered, under the names the click handler and
// Verificacion later pass to b4xpages.
_pageprincipal._initialize(ba);
_pagebarcode._initialize(ba);
b4xpages._addpage(ba,"pagePrincipal",_pageprincipal);
b4xpages._addpage(ba,"pageBarCode",_pagebarcode);
return "";
}
public String _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_progressbar1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_cmdconectar = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtusuario = new anywheresoftware.b4a.objects.B4XViewWrapper();
_txtclave = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pageprincipal = new com.raltezo.sisee.p_frmprincipal();
_pagebarcode = new com.raltezo.sisee.p_frmbarcode();
return "";
}
public String _cmdconectar_click() throws Exception{
com.raltezo.sisee.clslogin _login = null;
// Alpha 255 makes the tint fully opaque.
_setprogresscolor(Colors.ARGB((int) (255),(int) (21),(int) (64),(int) (117)));
// The call is by name and reaches _ocultar through callSub's upper-case match.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(this),"Ocultar");
_login = new com.raltezo.sisee.clslogin();
// clslogin receives the user and password text, this page and the destination "pagePrincipal",
// which matches the (flag, page) arguments Verificacion accepts.
_login._initialize(ba,_txtusuario.getText(),_txtclave.getText(),this,(Object)("pagePrincipal"));
// This switch happens right after clslogin is initialized, without waiting for any result.
b4xpages._showpageandremovepreviouspages(ba,"pageBarCode");
return "";
}
public String _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String _mostrar() throws Exception{
_cmdconectar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_txtusuario.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_txtclave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String _ocultar() throws Exception{
_cmdconectar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_txtusuario.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtclave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Tints the progress bar's indeterminate drawable with the given color.
public String _setprogresscolor(int _clr) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _drawable = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _progressbar1.getObject());
// The drawable is reached through JavaObject reflection on the native view that the progress bar
// wrapper holds.
_drawable = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getIndeterminateDrawable",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_drawable.RunMethod("setColorFilter",new Object[]{(Object)(_clr),(Object)("SRC_IN")});
return "";
}
public String _verificacion(boolean _valor,Object _pagina) throws Exception{
if (_valor) { 
// If this switch throws, the exception is stored and logged, and the same switch runs once more
// outside any handler, so a second failure reaches the caller.
try {_b4xpages._showpageandremovepreviouspages(ba,BA.ObjectToString(_pagina));
} 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("41048587",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_b4xpages._showpageandremovepreviouspages(ba,BA.ObjectToString(_pagina));
 };
 };
// Reached for both true and false, so the button and fields are usable again after every check.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(this),"Mostrar");
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
if (BA.fastSubCompare(sub, "MOSTRAR"))
	return _mostrar();
if (BA.fastSubCompare(sub, "OCULTAR"))
	return _ocultar();
if (BA.fastSubCompare(sub, "VERIFICACION"))
	return _verificacion((Boolean) args[0], args[1]);
// Names other than the four above return SubNotFound and are not handled here.
return BA.SubDelegator.SubNotFound;
}
}
