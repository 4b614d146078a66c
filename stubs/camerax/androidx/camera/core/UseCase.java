/* Stand-in for CameraX (androidx.camera, not on Maven Central; a camera is a device): the members CameraCaptureActivity calls. */
package androidx.camera.core;

public abstract class UseCase {
}
