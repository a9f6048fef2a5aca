/*
 * Holds process-wide shared state as static fields: the server endpoints, the single httpjob, the
 * JSON parser and the list, map and bitmap that clsfunciones reuses. It also defines the record
 * types for voters and users. _process_globals must run before clsfunciones touches _okjob, _json,
 * _lista or _bmpx, because all of them start out null.
 */
package com.raltezo.sisee;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class clsglobales {
    private static clsglobales mostCurrent = new clsglobales();
    /**
     * Always throws, since this module exposes no object.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String _conector = "";
public static String _conectorpadron = "";
public static String _tipousuario = "";
public static Object[] _listaelectores = null;
public static Object _usuario = null;
/**
 * One job instance is shared. Each new request reinitializes it in clsfunciones.
 */
public static httpjob _okjob = null;
/**
 * Replaced by each JSON reply in JobDone, which clears the previous list first.
 */
public static List _lista = null;
public static Map _mapa = null;
public static String _datos = "";
public static JSONParser _json = null;
public static B4XViewWrapper.B4XBitmapWrapper _bmpx = null;
 public Common __c = null;
public main_2 _main = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_conector = "https://www.servidor.example/conector/kaby.php";
_conectorpadron = "https://www.servidor.example/conector/padron.php";
_tipousuario = "";
// Zero length, so the loop below never runs.
_listaelectores = new Object[(int) (0)];
{
int d0 = _listaelectores.length;
for (int i0 = 0;i0 < d0;i0++) {
_listaelectores[i0] = new Object();
}
}
;
_usuario = new Object();
_okjob = new httpjob();
_lista = new List();
_mapa = new Map();
_datos = "";
_json = new JSONParser();
_bmpx = new B4XViewWrapper.B4XBitmapWrapper();
return "";
}
/**
 * One voter row. Initialize sets every text field to "" and Foto to a new wrapper, and JobDone
 * calls it before filling any fields.
 */
public static class _telectores{
public boolean IsInitialized;
public String Nombres;
public String Apellidos;
public String Cedula;
public String Dir1;
public String Tel1;
public String Provincia;
public String Municipio;
public String Ciudad;
public String DM;
public String Sector;
public String Recinto;
public String Colegio;
public String Edad;
public String Ocupacion;
public String Sexo;
public CanvasWrapper.BitmapWrapper Foto;
public void Initialize() {
IsInitialized = true;
Nombres = "";
Apellidos = "";
Cedula = "";
Dir1 = "";
Tel1 = "";
Provincia = "";
Municipio = "";
Ciudad = "";
DM = "";
Sector = "";
Recinto = "";
Colegio = "";
Edad = "";
Ocupacion = "";
Sexo = "";
Foto = new CanvasWrapper.BitmapWrapper();
}
@Override
		public String toString() {
			// Renders the fields through BA.TypeToString.
			return BA.TypeToString(this, false);
		}
}
/**
 * A user record with a name, token, integer role and drawable photo. Initialize resets Rol to 0
 * and the strings to "".
 */
public static class _tusuario{
public boolean IsInitialized;
public String Nombres;
public String Token;
public int Rol;
public BitmapDrawable Foto;
public void Initialize() {
IsInitialized = true;
Nombres = "";
Token = "";
Rol = 0;
Foto = new BitmapDrawable();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
}
}
