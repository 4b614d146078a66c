package brivotia.revenue.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission check before taking a photo.
 */
public class UtilityMarshmallowNew {
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 123;

    /**
     * True when the camera may be used now; otherwise asks for the permission and returns false,
     * so the caller's tap starts nothing and the next one does.
     */
    public static boolean checkPermission(final Activity context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
        return false;
    }
}
