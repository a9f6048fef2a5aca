/*
 * Runs a page that hosts an alsaNix barcode scanner view. _initialize creates the BA context and
 * then runs _class_globals, which builds the wrappers and the scanner. When the page is created,
 * the frmBarCode layout is loaded and the scan delay is set. One button restarts and shows the
 * scanner, and the other hides it, stops it and resets its size. Scan results are handled by their
 * format.
 */
package com.raltezo.sisee;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import alsanix.alsaNix;

public class p_frmbarcode extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Cached sub-method table shared by all instances; the first instance's loadHtSubs fills it
	 * and later ones reuse it.
	 */
	private static HashMap<String, Method> htSubs; 
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public alsaNix _zbarcode = null;
	public B4XViewWrapper _button1 = null;
	public B4XViewWrapper _button2 = null;
	public main_2 _main = null;
	public clsglobales _clsglobales = null;
	public starter _starter = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;

private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception{
    // The context is built only on the first call, so calling _initialize again keeps the existing
    // one.
    if (ba == null) {
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.raltezo.sisee.p_frmbarcode");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // In shell mode _class_globals is called by reflection; otherwise it is raised as an event
    // through ba.
    if (BA.isShellModeRuntimeCheck(ba))
        this.getClass().getMethod("_class_globals", com.raltezo.sisee.p_frmbarcode.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Only B4XPAGE_CREATED is dispatched here; any other name gets SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
        return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
    return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("frmBarCode",ba);
_zbarcode.setScanDelay(200L);
return "";
}
public String  _button1_click() throws Exception{
// Stops any running scan before starting with argument 0, then shows the view.
_zbarcode.stopScanner();
_zbarcode.startScanner((int) (0));
_zbarcode.setVisible(__c.True);
return "";
}
public String  _button2_click() throws Exception{
_zbarcode.setVisible(__c.False);
_zbarcode.stopScanner();
// After hiding, the scanner is moved to the origin at 320 by 240 dip.
_zbarcode.SetLayout((int) (0),(int) (0),__c.DipToCurrent((int) (320)),__c.DipToCurrent((int) (240)));
return "";
}
public String  _class_globals() throws Exception{
// Creates the wrappers used by the page, including the scanner object that _b4xpage_created
// configures.
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_zbarcode = new alsanix.alsaNix();
_button1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_button2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _zbarcode_scan_result(String _contents,String _format) throws Exception{
 // CODABAR results pause the scanner and are shown in a dialog; other formats only in a toast
if ((_format).equals("CODABAR")) { 
_zbarcode.setVisible(__c.False);
_zbarcode.stopScanner();
__c.Msgbox(BA.ObjectToCharSequence(_contents),BA.ObjectToCharSequence(_format),ba);
// The view is shown and scanning restarts after the Msgbox call returns.
_zbarcode.setVisible(__c.True);
_zbarcode.startScanner((int) (0));
 }else {
// The toast joins format and contents with a comma, for example "EAN_13, 123".
__c.ToastMessageShow(BA.ObjectToCharSequence(_format+", "+_contents),__c.False);
 };
return "";
}
}
