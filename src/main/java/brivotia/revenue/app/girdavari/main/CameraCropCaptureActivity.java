package brivotia.revenue.app.girdavari.main;

import brivotia.revenue.app.b1vaachan.CameraCaptureActivity;

/**
 * Camera screen for crop and land photos. It is the same screen as b1vaachan's
 * CameraCaptureActivity (which was copied from it): the caller passes IMAGE_NAME (and CROP_NAME,
 * CROP_AREA), and the result returns IMAGE_NAME (the saved file's path), LAT_COOR, LONG_COOR and
 * DATE_TIME.
 */
public class CameraCropCaptureActivity extends CameraCaptureActivity {
}
