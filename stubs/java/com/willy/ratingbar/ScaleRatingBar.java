// Stand-in for Willy's rating bar library (com.willy.ratingbar; not on Maven Central): the bar the
// rating dialog's layout names; it behaves as BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
