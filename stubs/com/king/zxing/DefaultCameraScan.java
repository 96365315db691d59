// Stand-in for ZXingLite's DefaultCameraScan (com.github.jenly1314:zxing-lite 2.1.1), whose camera is CameraX, not on
// the class path. The camera is a plain stand-in device: frames reach it through capture(...) as luminance planes (what
// CameraX's image analysis hands over); while a camera is started and analysing, each frame goes through the library's
// own QRCodeAnalyzer and a decoded code is delivered to the OnScanResultCallback on the main thread, after which the
// camera stops analysing until it is started again.
package com.king.zxing;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.Result;
import com.king.zxing.analyze.Analyzer;
import com.king.zxing.analyze.ImageAnalyzer;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.king.zxing.config.CameraConfig;

import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultCameraScan extends CameraScan {

    /** Started cameras; a captured frame is seen by each of them. */
    private static final CopyOnWriteArrayList<DefaultCameraScan> STARTED = new CopyOnWriteArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageAnalyzer analyzer = new QRCodeAnalyzer();
    private OnScanResultCallback callback;
    private volatile boolean analyze = true;
    private boolean torch;

    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
    }

    /**
     * The stand-in camera's sensor: a grey-scale frame (one byte of luminance a pixel, row by row) in front of the lens.
     */
    public static void capture(byte[] luminance, int width, int height) {
        for (DefaultCameraScan camera : STARTED) {
            camera.analyzeFrame(luminance, width, height);
        }
    }

    private void analyzeFrame(byte[] luminance, int width, int height) {
        if (!analyze) {
            return;
        }
        final Result result = analyzer.analyze(luminance, width, height);
        if (result == null) {
            return;
        }
        analyze = false;
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onScanResultCallback(result);
            }
        });
    }

    @Override
    public void startCamera() {
        analyze = true;
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
    }

    @Override
    public void stopCamera() {
        STARTED.remove(this);
    }

    @Override
    public Camera getCamera() {
        // No CameraX camera stands behind the stand-in.
        return null;
    }

    @Override
    public void release() {
        analyze = false;
        stopCamera();
    }

    @Override
    public CameraScan setCameraConfig(CameraConfig cameraConfig) {
        return this;
    }

    @Override
    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyze = analyze;
        return this;
    }

    /** The frames are always read with the library's QRCodeAnalyzer. */
    @Override
    public CameraScan setAnalyzer(Analyzer analyzer) {
        return this;
    }

    /** The stand-in camera neither vibrates nor beeps, and has no light sensor. */
    @Override
    public CameraScan setVibrate(boolean vibrate) {
        return this;
    }

    @Override
    public CameraScan setPlayBeep(boolean playBeep) {
        return this;
    }

    @Override
    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan bindFlashlightView(View flashlightView) {
        return this;
    }

    @Override
    public CameraScan setDarkLightLux(float lightLux) {
        return this;
    }

    @Override
    public CameraScan setBrightLightLux(float lightLux) {
        return this;
    }

    /** The stand-in camera has a fixed lens: zooming changes nothing. */
    @Override
    public void zoomIn() {
    }

    @Override
    public void zoomOut() {
    }

    @Override
    public void zoomTo(float ratio) {
    }

    @Override
    public void lineZoomIn() {
    }

    @Override
    public void lineZoomOut() {
    }

    @Override
    public void lineZoomTo(float linearZoom) {
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public boolean hasFlashUnit() {
        return true;
    }
}
