package brivotia.revenue.app.girdavari.main;

import brivotia.revenue.app.b1vaachan.CameraCaptureActivity;

/**
 * The crop photo screen the crop entry forms open: the camera screen of b1vaachan (its tag names
 * this class), which takes IMAGE_NAME, CROP_NAME and CROP_AREA and returns the saved path under
 * IMAGE_NAME.
 */
public class CameraCropCaptureActivity extends CameraCaptureActivity {
}
