/*
 * Turns a list of voters fetched from a server into cards in a list view. _listarelectores posts a
 * fixed query to the shared job in clsglobales, and _jobdone resumes a ResumableSub_JobDone when
 * the reply arrives. That coroutine parses the JSON array into clsglobales._lista, fills one
 * _telectores per row and decodes each photo with _base64stringtoimage. It then builds each card
 * through _crearcardelectores, which rounds the photo with _redondeaimagen. _initialize must run
 * first so that ba exists and the job targets this instance.
 */
package com.raltezo.sisee;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsfunciones extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only once per instance. The sub table htSubs is static, so it is loaded by
     * reflection once and shared by all instances. The class globals are run on every call,
     * reflectively in shell mode and by event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.raltezo.sisee.clsfunciones");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsfunciones.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _p = null;
public customlistview _clv1 = null;
public main_2 _main = null;
public clsglobales _clsglobales = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
/**
 * Decodes the Base64 text to bytes, wraps them in an in-memory stream, and builds the bitmap from
 * that stream before closing it. Bad or empty input throws to the caller; in JobDone that
 * exception is caught by catchState 22.
 */
public CanvasWrapper.BitmapWrapper  _base64stringtoimage(String _inputstr) throws Exception{
File.InputStreamWrapper _input = null;
CanvasWrapper.BitmapWrapper _bmp = null;
byte[] _bytes = null;
_input = new File.InputStreamWrapper();
_bmp = new CanvasWrapper.BitmapWrapper();
_bytes = new StringUtils().DecodeBase64(_inputstr);
_input.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bmp.Initialize2(_input.getObject());
_input.Close();
return _bmp;
}
/**
 * _clv1 starts as a fresh placeholder and is replaced by the caller's list in _listarelectores.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_p = new B4XViewWrapper();
_clv1 = new customlistview();
return "";
}
/**
 * Overwrites the shared field _p on every call, so the returned panel is always the newest card.
 * The child indices must match the "cardElectores" layout; indices 3, 5 and 7 are never touched.
 */
public PanelWrapper  _crearcardelectores(int _ancho,int _alto,clsglobales._telectores _elector,String _numero) throws Exception{
B4XViewWrapper _pcard = null;
B4XViewWrapper _cfoto = null;
B4XViewWrapper _cnomb = null;
B4XViewWrapper _capell = null;
B4XViewWrapper _cced = null;
B4XViewWrapper _crec = null;
B4XViewWrapper _ccol = null;
B4XViewWrapper _cstate = null;
B4XViewWrapper _cnum = null;
_p = _xui.CreatePanel(ba,"");
// En pantallas pequeñas la tarjeta se hace más alta
if (__c.GetDeviceLayoutValues(ba).getApproximateScreenSize()<4.5) { 
_alto = (int) (_alto+__c.DipToCurrent((int) (30)));
 };
// _alto is in pixels. JobDone passes 33.5% of the screen height, plus 30dip on screens under 4.5.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_ancho,_alto);
_cfoto = new B4XViewWrapper();
_cnomb = new B4XViewWrapper();
_capell = new B4XViewWrapper();
_cced = new B4XViewWrapper();
_crec = new B4XViewWrapper();
_ccol = new B4XViewWrapper();
_cstate = new B4XViewWrapper();
_cnum = new B4XViewWrapper();
_pcard = new B4XViewWrapper();
_p.LoadLayout("cardElectores",ba);
try {
_pcard = _p.GetView((int) (0));
_cfoto = _pcard.GetView((int) (0));
_cnomb = _pcard.GetView((int) (1));
_capell = _pcard.GetView((int) (2));
_cced = _pcard.GetView((int) (4));
_crec = _pcard.GetView((int) (6));
_ccol = _pcard.GetView((int) (8));
_cstate = _pcard.GetView((int) (9));
_cnum = _pcard.GetView((int) (10));
// The photo is drawn only when the elector's Foto was set. A wrapper left fresh by
// _telectores.Initialize, as happens after a failed decode, leaves the image view empty.
if (_elector.Foto.IsInitialized()) _cfoto.SetBitmap(_redondeaimagen(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_elector.Foto.getObject())),(float) (50),(int) (90),(int) (90)).getObject());
_cnomb.setText(BA.ObjectToCharSequence(_elector.Nombres));
_capell.setText(BA.ObjectToCharSequence(_elector.Apellidos));
_cced.setText(BA.ObjectToCharSequence(_elector.Cedula));
_crec.setText(BA.ObjectToCharSequence(_elector.Recinto));
_ccol.setText(BA.ObjectToCharSequence(_elector.Colegio));
_cstate.setText(BA.ObjectToCharSequence("Voto sin confirmar"));
_cnum.setText(BA.ObjectToCharSequence(_numero));
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
Common.LogImpl("42162748",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_p.getObject()));
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Binds the shared job to the name "Electores" and to this instance, so JobDone takes the
// "Electores" branch.
_clsglobales._okjob._initialize(ba,"Electores",this);
return "";
}
/**
 * Starts the coroutine at state 0. Later resumes, such as after its Sleep, come through the same
 * object.
 */
public void  _jobdone(final httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(this,_job);
rsub.resume(ba, null);
}
/**
 * The criteria arguments do not enter the query. The body is the UTF-8 bytes of a fixed SQL text
 * posted to _conectorpadron, with a 60-second timeout and a JSON content type. The results arrive
 * later in JobDone, which fills _clv.
 */
public String  _listarelectores(String _tipo,String _criterio,customlistview _clv) throws Exception{
byte[] _data = null;
_clv1 = _clv;
_clsglobales._okjob._initialize(ba,"Electores",this);
_data = ("SELECT Cedula, Nombres,Apellidos, Telefono1, Provincia_Origen, Municipio_Origen,Sector_Origen,Colegio_Electoral,Recinto_Electoral, Sexo, Ocupacion, Imagen FROM Consulta WHERE IdColegio_Electoral=420 and IdRecinto_Electoral='189' and IdSector_Origen='5' and Colegio_Electoral='0231a' and Circunscripcion_Electoral='01' and IdProvincia_Origen=1  and IdMunicipio_Origen=1 limit 1,3").getBytes("UTF8");
_clsglobales._okjob._postbytes(_clsglobales._conectorpadron,_data);
_clsglobales._okjob._getrequest().setTimeout((int) (60000));
_clsglobales._okjob._getrequest().SetContentType("application/json; charset=utf-8");
__c.ToastMessageShow(BA.ObjectToCharSequence("Por favor espere.."),__c.False);
return "";
}
/**
 * Paints a rounded black shape on a width×height panel, then clips an inset rounded rect and draws
 * the bitmap inside it, leaving a border of about one dip. For example, at a density of 1 with
 * radius 50 and size 90×90, the inner rect runs from 1 to 89 with radius 49.3.
 */
public B4XViewWrapper.B4XBitmapWrapper  _redondeaimagen(B4XViewWrapper.B4XBitmapWrapper _b,float _radius,int _width,int _height) throws Exception{
B4XViewWrapper _p1 = null;
B4XCanvas _c1 = null;
double _strokewidth = 0;
B4XCanvas.B4XPath _roundrect = null;
B4XCanvas.B4XRect _croppedrect = null;
B4XViewWrapper.B4XBitmapWrapper _rb = null;
// Grosor del borde
_strokewidth = (double) (__c.DipToCurrent((int) (1)));
_c1 = new B4XCanvas();
_p1 = new B4XViewWrapper();
_p1 = _xui.CreatePanel(ba,"");
_p1.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_c1.Initialize((B4XViewWrapper)(_p1));
_roundrect = new B4XCanvas.B4XPath();
_roundrect.InitializeRoundedRect(_c1.getTargetRect(),_radius);
_c1.ClipPath(_roundrect);
_c1.DrawRect(_c1.getTargetRect(),__c.Colors.Black,__c.True,(float) (_strokewidth));
_c1.RemoveClip();
_croppedrect = new B4XCanvas.B4XRect();
_croppedrect.Initialize((float) (_strokewidth),(float) (_strokewidth),_c1.getTargetRect().getWidth()-(float) (_strokewidth),_c1.getTargetRect().getHeight()-(float) (_strokewidth));
_roundrect.InitializeRoundedRect(_croppedrect,(float) (_radius-(_strokewidth*0.7)));
_c1.ClipPath(_roundrect);
_c1.DrawBitmap((Bitmap)(_b.getObject()),_croppedrect);
_c1.RemoveClip();
_c1.Invalidate();
_rb = new B4XViewWrapper.B4XBitmapWrapper();
_rb = _c1.CreateBitmap();
// Se libera el canvas
_c1.Release();
return _rb;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * A state machine for JobDone. Every case sets the next state and breaks out of the switch. A
 * return leaves the coroutine (after Sleep it is resumed at state 33), and state -1 ends it.
 * Fields such as _i, limit2 and step2 keep the loop position across the pause.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(clsfunciones parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
clsfunciones parent;
httpjob _job;
clsglobales._telectores[] _e = null;
int _i = 0;
String _imgstr = "";
int limit2;
int step2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;
case 1:
this.state = 32;
if (_job._success) { 
this.state = 3;
}else {
this.state = 27;
}if (true) break;

case 3:
this.state = 4;
// Every successful reply is parsed here, before its job name is checked.
parent._clsglobales._datos = _job._getstring();
parent._clsglobales._json.Initialize(parent._clsglobales._datos);
if (true) break;

case 4:
this.state = 25;
// Only "Electores" leads to the card-building path; other names skip straight to cleanup at state
// 32.
switch (BA.switchObjectToInt(_job._jobname,"Electores")) {
case 0: {
this.state = 6;
if (true) break;
}
}
if (true) break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Recibiendo..."),parent.__c.True);
parent.__c.Sleep(ba,this,(int) (1000));
this.state = 33;
return;
case 33:
this.state = 7;
;
if (true) break;

case 7:
this.state = 10;
if (parent._clsglobales._lista.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._clsglobales._lista.Clear();
if (true) break;

case 10:
this.state = 11;
parent._clsglobales._mapa.Initialize();
// The reply must be a top-level JSON array. _e gets one record per row.
parent._clsglobales._lista = parent._clsglobales._json.NextArray();
_e = new clsglobales._telectores[parent._clsglobales._lista.getSize()];
{
int d0 = _e.length;
for (int i0 = 0;i0 < d0;i0++) {
_e[i0] = new clsglobales._telectores();
}
}
;
parent._clv1._clear();
if (true) break;

case 11:
// Se recorren todos los elementos menos el último; sin filas, se revisa el único
this.state = 24;
step2 = 1;
// For example, 5 rows give limit2 = 3, so _i runs from 0 to 3 and cards "1" to "4" are built.
limit2 = (int) (Math.max(parent._clsglobales._lista.getSize()-2,0));
_i = (int) (0) ;
this.state = 34;
if (true) break;

case 13:
this.state = 14;
parent._clsglobales._mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (parent._clsglobales._lista.Get(_i)));
if (true) break;

case 14:
this.state = 17;
// A single row whose "Afectados" is 0 means no match.
if (parent._clsglobales._lista.getSize()==1 && 0==BA.ObjectToNumber(parent._clsglobales._mapa.Get((Object)("Afectados")))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Sin resultados."),BA.ObjectToCharSequence(""),ba);
// Sin resultados: se sale del ciclo
this.state = 24;
if (true) break;

case 17:
this.state = 18;
;
_e[_i].Initialize();
_e[_i].Apellidos = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Apellidos")));
_e[_i].Cedula = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Cedula")));
_e[_i].Nombres = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Nombres")));
_e[_i].Tel1 = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Telefono1")));
_e[_i].Provincia = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Provincia_Origen")));
_e[_i].Municipio = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Municipio_Origen")));
_e[_i].Sector = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Sector_Origen")));
_e[_i].Colegio = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Colegio_Electoral")));
_e[_i].Recinto = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Recinto_Electoral")));
_e[_i].Sexo = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Sexo")));
_e[_i].Ocupacion = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Ocupacion")));
// Dir1, Ciudad and DM stay at the empty strings set by Initialize.
_e[_i].Edad = BA.NumberToString(0);
_imgstr = "";
if (true) break;

case 18:
this.state = 23;
// Any exception while decoding or resizing the photo jumps to state 22 instead of escaping.
this.catchState = 22;
this.state = 20;
if (true) break;

case 20:
this.state = 23;
this.catchState = 22;
_imgstr = BA.ObjectToString(parent._clsglobales._mapa.Get((Object)("Imagen")));
parent._clsglobales._bmpx = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(parent._base64stringtoimage(_imgstr).getObject()));
// The decoded image passes through the shared clsglobales._bmpx and is resized to 88×70 keeping
// its aspect ratio.
_e[_i].Foto = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent._clsglobales._bmpx.Resize((int) (88),(int) (70),parent.__c.True).getObject()));
 if (true) break;

case 22:
this.state = 23;
this.catchState = 0;
// Logs the failure and continues to state 23, so the card is still added without a photo.
Common.LogImpl("41966125",BA.ObjectToString(parent.__c.LastException(ba)),(int) (0));
 if (true) break;

case 23:
this.state = 35;
this.catchState = 0;
// The card width follows the list view. Its number label is _i+1, and the list item value is the
// Cedula.
parent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (parent._crearcardelectores(parent._clv1._asview().getWidth(),parent.__c.PerYToCurrent((float) (33.5),ba),_e[_i],BA.NumberToString(_i+1)).getObject()))),_e[_i].Cedula);
 if (true) break;

case 24:
this.state = 25;
;
if (true) break;

case 25:
this.state = 32;
;
if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 31;
// The error dialog appears only when the job has a non-empty error message.
if (_job._errormessage.length()>0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Hubo un error, trate de nuevo."),BA.ObjectToCharSequence("ERROR"),ba);
 if (true) break;

case 31:
this.state = 32;
;
if (true) break;

case 32:
this.state = -1;
;
// Runs on every path through state 32, whether the job succeeded, failed or had another name.
parent.__c.ProgressDialogHide();
_job._release();
if (true) break;

case 34:
this.state = 24;
// step2 is always 1 here, so only the _i<=limit2 test decides whether another row is processed.
if (step2>0 && _i<=limit2 || step2<0 && _i>=limit2) this.state = 13;
if (true) break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + step2)) ;
if (true) break;
}
        }
        catch (Exception e) {
            // With catchState 0 the exception leaves resume. Otherwise the machine jumps to the
            // recorded handler state and keeps the exception for LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
}
