/*
 * Runs the main page, which lists electors in a custom list view. When the page is created, it
 * loads the frmPrincipal layout and sets up a three-tab wobble menu. It then shows a progress
 * dialog and asks clsfunciones to fill clv1. Clicking an item clears the list and repeats the same
 * request. A close request goes through a resumable sub that closes the page and answers True.
 */
package com.raltezo.sisee;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class p_frmprincipal extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static table of sub methods, filled once by the first instance and shared after that.
	 */
	private static HashMap<String, Method> htSubs; 
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public customlistview _clv1 = null;
	public clsfunciones _f = null;
	public boolean _cargado = false;
	public ListViewWrapper _listview1 = null;
	public wobblemenu _wmenu = null;
	public main_2 _main = null;
	public clsglobales _clsglobales = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;

private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception{
    if (ba == null) {
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.raltezo.sisee.p_frmprincipal");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", com.raltezo.sisee.p_frmprincipal.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Only B4XPAGE_CREATED is handled here; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
        return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
    return BA.SubDelegator.SubNotFound;
}
/**
 * Starts the state machine at state 0 and runs it at once; the returned wrapper carries its result
 * to the caller.
 */
public  Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.raltezo.sisee.p_frmprincipal parent) {
this.parent = parent;
}
com.raltezo.sisee.p_frmprincipal parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
// Moving to state -1 before returning means a later resume ends with null through case -1.
this.state = -1;
// closes the page itself and answers the close request with True
b4xpages._closepage(ba, parent);
Common.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("frmPrincipal",ba);
// Sets three tabs, but only tab 1 gets text and a Material Icons glyph here.
_wmenu._settabcount((int) (3));
_wmenu._settabtexticon((int) (1),"Mi Perfil",BA.ObjectToString(__c.Chr((int) (0xe5d5))),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()));
_clv1._clear();
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("Cargando Electores"),__c.False);
// The helper is initialized with this page's context right before its first use.
_f._initialize(ba);
// Passes two empty strings and clv1 as the list to fill.
_f._listarelectores("","",_clv1);
// Set to True once the list request has been issued.
_cargado = __c.True;
return "";
}
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_clv1 = new b4a.example3.customlistview();
_f = new com.raltezo.sisee.clsfunciones();
_cargado = false;
_listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_wmenu = new com.raltezo.sisee.wobblemenu();
return "";
}
/**
 * The index and value are ignored; the list is cleared and reloaded with the same arguments as on
 * creation.
 */
public String  _clv1_itemclick(int _index,Object _value) throws Exception{
_clv1._clear();
_f._listarelectores("","",_clv1);
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Tab 1 clicks are accepted but do nothing.
 */
public String  _wmenu_tab1click() throws Exception{
return "";
}
}
