/*
 * Turns raw touches on a RecyclerView into row tap and long-press callbacks. A GestureDetector,
 * built in the constructor around the captured RecyclerView, is fed the events that pass through
 * onInterceptTouchEvent. A completed single tap makes that method report the row under the finger
 * and consume the gesture, while a long press is reported from the detector's own callback.
 * Positions come from getChildAdapterPosition and can be NO_POSITION for a row that is being
 * removed.
 */
package brivotia.revenue.app.girdavari.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Tap-up is the event for which the detector returns true, which is how
                // onInterceptTouchEvent knows a tap finished; the other events return false and
                // pass on to the list.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses arrive from the detector's own timer rather than through
                // onInterceptTouchEvent's result, so the row is looked up again at the press
                // point.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    mListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // && stops early, so the detector is fed only while a row is under the finger; touches on
        // empty space between rows never reach it.
        if (child != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(child, view.getChildAdapterPosition(child));
            // Returning true intercepts the gesture, so the RecyclerView sends the gesture's
            // further events to onTouchEvent below, which ignores them.
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
