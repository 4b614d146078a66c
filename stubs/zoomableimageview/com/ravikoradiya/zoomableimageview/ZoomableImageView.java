/*
 * Stand-in for com.ravikoradiya:ZoomableImageView (a pinch-to-zoom ImageView, not served on Maven
 * Central): a plain ImageView without the zoom gestures; setImageUrl loads the picture with Glide.
 */
package com.ravikoradiya.zoomableimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class ZoomableImageView extends AppCompatImageView {

    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
