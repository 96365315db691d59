// Stand-in for CameraX's Camera (androidx.camera:camera-core), which is not on the class path: only the type that
// ZXingLite's ICamera.getCamera() names.
package androidx.camera.core;

public interface Camera {
}
