/*
 * Launches the system camera to write a front-facing photo into a fixed file in the app cache,
 * then reports back to its caller. onCreate starts the capture only on a fresh start.
 * onActivityResult checks the request code, the result code and that the file is non-empty before
 * setting the result and finishing.
 */
package brivotia.revenue.app.diary.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Selfie camera of the e-diary: asks the camera for a picture into the cache file
 * EDiaryActivity.EDIARYIMAGEFILENAME and returns its path as "IMAGE_PATH"; a cancelled capture
 * returns RESULT_CANCELED.
 */
public class EyesActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 1;
    private File photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The File is rebuilt on every create, including after recreation, so onActivityResult can
        // still check it if the result arrives in a new instance.
        photo = new File(getCacheDir(), EDiaryActivity.EDIARYIMAGEFILENAME);
        // Skipped when state is restored so a recreated activity does not launch a second capture.
        if (savedInstanceState == null) {
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo.length() is 0 when the file does not exist, so a camera that reports OK without
        // writing the file still yields RESULT_CANCELED.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
