/*
 * Reads the theme's list divider once when built, then for a vertical list reserves the divider's
 * height below each item in getItemOffsets and paints the divider into that gap in onDrawOver,
 * after the items themselves are drawn. Both methods skip all work when the theme gives no divider
 * or the orientation is not vertical, so no gap is reserved without a divider to fill it.
 */
package brivotia.revenue.app.girdavari.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider drawn with the theme's listDivider, inset by a margin (in dp) on the left.
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;
    private final int mOrientation;
    private final int margin;

    public MyDividerItemDecoration(Context context, int orientation, int margin) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
        // The margin arrives in dp and is kept in pixels, e.g. 16 dp at density 2.0 gives 32 px,
        // and at 1.5 gives 24 px.
        this.margin = Math.round(margin * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Same condition as in getItemOffsets, so drawing and reserved space always agree.
        if (mDivider == null || mOrientation != LinearLayoutManager.VERTICAL) {
            return;
        }
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The divider starts just below the child and its bottom margin, inside the space
            // getItemOffsets reserved; only children currently attached to the list are drawn.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider != null && mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets the divider's height as bottom offset.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }
}
