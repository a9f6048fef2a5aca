/*
 * Wraps a ZBar camera scanner view so B4A code can place it, start and stop the camera and receive
 * decoded barcodes as an event. _initialize (directly or through Initialize) must run first: it
 * builds the view, gives it the selected formats (all of them by default) and makes it the wrapped
 * object. The view must then sit in a parent that uses BALayout.LayoutParams (through AddToParent
 * or DesignerCreateView), because the layout getters and setters cast to that type. startScanner
 * registers this object as the result handler. Each decoded result raises
 * "<eventName>_scan_result" with the contents and the format name, and preview resumes after
 * scandelay milliseconds.
 */
package alsanix;

import android.graphics.Color;
import android.hardware.Camera;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;
import java.util.List;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

@BA.Author("Github: Alex Example, Wrapped by: Sam Sample")
@BA.ShortName("ZbarBarcodeScanner") 
@BA.Version(1.03f) 
public class alsaNix extends ViewWrapper<ZBarScannerView> implements Common.DesignerCustomView, ZBarScannerView.ResultHandler {
    
    /**
     * Assigned in _initialize; until then every method that touches it throws
     * NullPointerException.
     */
    private ZBarScannerView cv;
    private BA ba;
    Camera camera;
    private String eventName;
    /**
     * Both stay -1 until getFrontFacingCamera or getBackFacingCamera runs, and they remain -1 if
     * no camera faces that way.
     */
    public int CAMERA_FRONT = -1;
    public int CAMERA_BACK = -1;
    private int camId = 0;
    private boolean flashOn = false;
    /**
     * Milliseconds that handleResult sleeps before it resumes the preview; the value is read on
     * each result.
     */
    private long scandelay = 100;
    /**
     * Indices into BarcodeFormat.ALL_FORMATS; null or empty means every format.
     */
    private ArrayList<Integer> mSelectedIndices;
    
    //Available properties to set camera preview background:
    public static int maskColor = 0x88FF0000;
    /**
     * These static fields are shared by every instance; each setter below overwrites one of them
     * when it applies the value to the view.
     */
    public static int laserColor = Color.RED;
    public static int borderColor = Color.GREEN;
     
    public static int borderStrokeWidth = 2;
    public static int borderLineLength = 15;
    
    /**
     * Passes a null tag; _initialize lowercases the name again, which has no further effect.
     */
    @Override
    public void Initialize(BA ba, String eventName) {
        _initialize(ba, null, eventName.toLowerCase(BA.cul));        
    }
    
    @Override
    public void _initialize (BA ba, Object tag, String eventName) {
        // Lowercased so the sub name that handleResult builds for subExists and raiseEvent2 is
        // always in lower case.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;        
        cv = new ZBarScannerView(ba.context); 
        setupFormats(); 
        
        setObject(cv);        
    } 
    
    /**
     * Turns the index list into formats. For example, with null indices and an ALL_FORMATS of size
     * n, the list becomes 0..n-1 and every format is used; with [2, 5], only those two are used.
     * An index outside ALL_FORMATS throws from get.
     */
    private void setupFormats(){
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        if(mSelectedIndices == null || mSelectedIndices.isEmpty()) {
            mSelectedIndices = new ArrayList<Integer>();
            for(int i = 0; i < BarcodeFormat.ALL_FORMATS.size(); i++) {
                mSelectedIndices.add(i);
            }
        }
            
        for(int index : mSelectedIndices) {
            formats.add(BarcodeFormat.ALL_FORMATS.get(index));
        }
        if(cv != null) {
            cv.setFormats(formats);
        }
    }
    
    /**
     * The parent must accept BALayout.LayoutParams, because the position getters and setters below
     * cast to that type.
     */
    public void AddToParent(ViewGroup parent, int Left, int Top, int Width, int Height){
        parent.addView(cv, new BALayout.LayoutParams(Left, Top, Width, Height));
    }
    
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper _lw, Map props) {        
        // The scanner view takes the designer placeholder's parent, position and size, and then
        // the placeholder is removed.
        ViewGroup parent = (ViewGroup)base.getObject().getParent(); 
        AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();        
    }

    /**
     * Each setter edits the BALayout params in place and asks the parent to lay out again; with no
     * parent, getParent returns null and the call throws.
     */
    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
        cv.getParent().requestLayout();
    }

    /**
     * The getters return the values stored in the layout params, not the measured size on screen.
     */
    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
    }
 
    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
    }
 
    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
    }     
    
    /**
     * The handler is set before the camera starts so the first decoded frame reaches handleResult.
     * CameraId normally comes from getFrontFacingCamera or getBackFacingCamera.
     */
    public void startScanner(int CameraId) {
        cv.setResultHandler(this);                
        cv.setAutoFocus(true);
        cv.startCamera(CameraId);
    }
    
    public void setCameraId(int i){
        camId = i;
    }
    
    /**
     * Checks ids in ascending order and keeps the first front-facing one. For example, with camera
     * 0 facing back and camera 1 facing front, it returns 1 and sets CAMERA_FRONT to 1; with no
     * front camera, both are -1.
     */
    public int getFrontFacingCamera() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;    
                // Opens the camera only to log its focus mode and releases it at once.
                Camera cam = null;
                try {
                    cam = Camera.open(i);
                    BA.Log("focusMode front = " + cam.getParameters().getFocusMode());
                } catch (RuntimeException e) {
                    // The camera is held already (by the scanner): the id stands, the log is skipped.
                } finally {
                    if (cam != null) cam.release();
                }
                // Stops at the first match, so any later front camera is ignored.
                break;
            }
        } 
        CAMERA_FRONT = cameraId;
        return cameraId;
    }
    
    /**
     * Same search for the first back-facing camera; in the example above it returns 0 and sets
     * CAMERA_BACK to 0.
     */
    public int getBackFacingCamera() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                Camera cam = null;
                try {
                    cam = Camera.open(i);
                    BA.Log("focusMode back = " + cam.getParameters().getFocusMode());
                } catch (RuntimeException e) {
                    // The camera is held already (by the scanner): the id stands, the log is skipped.
                } finally {
                    if (cam != null) cam.release();
                }
                break;
            }
        } 
        CAMERA_BACK = cameraId;
        return cameraId;
    }
    
    public void stopScanner() {
        cv.stopCamera();
    }
    
    public void setLaserColor(int color) {
        laserColor = color;
        cv.setLaserColor(color);
    }     
    public void setMaskColor(int color) {
        maskColor = color;
        cv.setMaskColor(color);
    }    
    public void setBorderColor(int color) {
        borderColor = color;
        cv.setBorderColor(color);
    }    
    public void setBorderStrokeWidth(int width) {
        borderStrokeWidth = width;
        cv.setBorderStrokeWidth(width);
    }    
    public void setBorderLineLength(int length) {
        borderLineLength = length;
        cv.setBorderLineLength(length);
    }
    /**
     * flashOn records the last requested state, not one read from the camera; it starts false, so
     * the first call turns the flash on.
     */
    public void toggleFlash() {
        if (flashOn == false) {
            flashOn = true;
            cv.setFlash(true);
        }else{
            flashOn = false;
            cv.setFlash(false);
        }
    }
    public void setScanDelay(long delay) {
        scandelay = delay;
    }
    /**
     * The event is raised only when the B4A sub exists. The "" + concatenation turns a null value
     * into the text "null" instead of throwing.
     */
    @Override
    public void handleResult(Result rawResult) {
        try {            
            if (ba.subExists(eventName + "_scan_result")) {
                String contents = "" + rawResult.getContents();
                String format = "" + rawResult.getBarcodeFormat().getName();
                ba.raiseEvent2(ba, false, eventName + "_scan_result", true, contents, format);                
            }
            //Wait before resuming the preview to prevent duplicate scans.
            Thread.sleep(scandelay);
            // Resuming with this handler re-arms scanning; without it, no further result arrives.
            cv.resumeCameraPreview(this);
        }
        catch(Exception e)
        {
            // If the sleep or the event throws, the preview still resumes, but with no delay, so
            // scanning does not stop.
            cv.resumeCameraPreview(this);
        }
    }
    
    public void setAutoFocus(boolean b) {
        cv.setAutoFocus(b);
        // Forces a redraw after the focus mode changes.
        cv.invalidate();
    }
}
