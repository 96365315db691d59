// Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which is not on the class path: the surface the
// stand-in camera (com.king.zxing.DefaultCameraScan) shows its preview on; here a plain FrameLayout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
