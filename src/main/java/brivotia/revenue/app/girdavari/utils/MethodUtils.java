package brivotia.revenue.app.girdavari.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import brivotia.revenue.app.utils.ImageProcessor;

/**
 * Folders of the app's map files, keyboard, image compression and content paths.
 */
public class MethodUtils {

    /**
     * The folder {@code subPath} (e.g. "/mpRevenue/Swamitva") under the app's data directory, where
     * the map screens read the village maps from; created if missing.
     */
    public static File getSwamitvaFolder(Context context, String subPath) {
        File dir = new File(context.getApplicationInfo().dataDir, subPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The folder of the girdavari village maps (geodatabase, TPK) on the device's storage, which
     * their download asks write permission for and the offline map pick (gis/LoadGeoDB) reads.
     */
    public static File getGirdavariMapFolder(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory(), "mpRevenue/Girdavari");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static void hideKeyboard(Activity activity, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resizes and compresses the image at {@code imagePath} (a file path or a file/content Uri)
     * into the app's cache and returns the new file's path.
     */
    public static String compressImage(Context context, String imagePath) {
        String path = getRealPathFromURI(context, imagePath);
        File source = new File(path);
        File dir = new File(context.getCacheDir(), "Compressed");
        dir.mkdirs();
        File target = new File(dir, source.getName().endsWith(".jpg") ? source.getName() : source.getName() + ".jpg");
        try {
            ImageProcessor.processImage(source, target);
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    /** The file path behind a content Uri; file Uris and plain paths give their path. */
    public static String getRealPathFromURI(Context context, String contentURI) {
        Uri uri = Uri.parse(contentURI);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String result = uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx >= 0 && cursor.getString(idx) != null) {
                    result = cursor.getString(idx);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
