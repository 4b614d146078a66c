/* Stand-in for CameraX (androidx.camera, not on Maven Central; a camera is a device): the members CameraCaptureActivity calls. */
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
