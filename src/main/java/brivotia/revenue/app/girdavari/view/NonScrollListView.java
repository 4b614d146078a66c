/*
 * Makes a ListView grow to fit all its rows instead of scrolling. onMeasure asks for a very large
 * at-most height, so the list measures to the total height of its rows, then writes that height
 * into its layout params so the parent keeps it.
 */
package brivotia.revenue.app.girdavari.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A ListView that takes the full height of its rows, for use inside a ScrollView.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode.
        int heightMeasureSpecCustom = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);
        ViewGroup.LayoutParams params = getLayoutParams();
        // This needs layout params, which the view has once it is added to a parent; copying the
        // measured height there makes later layouts use the full height.
        params.height = getMeasuredHeight();
    }
}
