/*
 * Stand-in for io.apptik.widget.MultiSlider 1.3 (MultiSlider by apptik): Maven Central serves only
 * 1.2, which lacks clearThumbs, setNumberOfThumbs and SimpleChangeListener. Keeps the thumbs and
 * their values and tells the listener of each change; it draws nothing.
 */
package io.apptik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    public static class SimpleChangeListener implements OnThumbValueChangeListener {
        @Override
        public void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value) {
        }
    }

    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        /**
         * No range is kept, so any value is stored and reported as given; the library holds each
         * thumb within the slider's min and max.
         */
        public Thumb setValue(int value) {
            this.value = value;
            if (listener != null) {
                listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), value);
            }
            return this;
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private OnThumbValueChangeListener listener;

    public MultiSlider(Context context) {
        super(context);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearThumbs() {
        thumbs.clear();
    }

    public void setNumberOfThumbs(int count) {
        thumbs.clear();
        for (int i = 0; i < count; i++) {
            thumbs.add(new Thumb());
        }
    }

    public Thumb getThumb(int index) {
        return thumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener l) {
        listener = l;
    }
}
