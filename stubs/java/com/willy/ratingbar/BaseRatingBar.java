// Stand-in for Willy's rating bar library (com.willy.ratingbar; not on Maven Central): a row of five
// stars, one solid round placeholder each (amber when filled, grey when empty). The rating is set by
// code or by touch: a tap when clickable, a drag when scrollable, each reported to the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED = 0xFFFFB300;
    private static final int EMPTY = 0xFFCCCCCC;

    private float rating;
    private boolean scrollable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < NUM_STARS; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(size / 4);
            addView(new ImageView(context), params);
        }
        showRating();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, this.rating, fromUser);
        }
    }

    private void showRating() {
        for (int i = 0; i < NUM_STARS; i++) {
            GradientDrawable star = new GradientDrawable();
            star.setShape(GradientDrawable.OVAL);
            star.setColor(i < rating ? FILLED : EMPTY);
            ((ImageView) getChildAt(i)).setImageDrawable(star);
        }
    }

    /** The number of stars whose start edge lies before x, the row's direction taken into account. */
    private int starsAt(float x) {
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int stars = 0;
        for (int i = 0; i < NUM_STARS; i++) {
            View star = getChildAt(i);
            if (rtl ? x < star.getRight() : x > star.getLeft()) {
                stars = i + 1;
            }
        }
        return stars;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() && !scrollable) {
            return false;
        }
        int action = event.getActionMasked();
        boolean sets = (action == MotionEvent.ACTION_UP && isClickable())
                || (action == MotionEvent.ACTION_MOVE && scrollable);
        if (sets) {
            int stars = starsAt(event.getX());
            if (stars != rating) {
                setRating(stars, true);
            }
        }
        return true;
    }
}
