/* Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper 2.8, not served
 * from Maven Central): only the guideline setting its callers pass. Called members only. */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
