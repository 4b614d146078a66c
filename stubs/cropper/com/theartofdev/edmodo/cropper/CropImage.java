/* Stand-in for com.theartofdev.edmodo.cropper.CropImage (android-image-cropper 2.8, not served
 * from Maven Central). No cropping screen: start() asks for an image (the given one, or one picked
 * as the library's chooser would: ACTION_GET_CONTENT image/*) under CROP_IMAGE_ACTIVITY_REQUEST_CODE,
 * and the picture handed back is the result, uncropped. Called members only. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The picture handed back: the given image, or the one picked. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setMaxCropResultSize(int maxWidth, int maxHeight) {
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(intent(), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            fragment.startActivityForResult(intent(), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }

        private Intent intent() {
            if (source != null) {
                return new Intent(Intent.ACTION_VIEW).setDataAndType(source, "image/*");
            }
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return uri == null ? new Exception("no image") : null;
        }
    }
}
