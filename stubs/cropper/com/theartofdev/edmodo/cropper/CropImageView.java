/*
 * Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo, not served):
 * only the guideline setting the app passes.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }
}
