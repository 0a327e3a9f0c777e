/*
 * GridLayoutManager that, when a positive column width is set and recalculation is flagged,
 * recomputes the span count once on the next layout pass.
 */
package com.peldavel.shikshyashikshyak.utility;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private boolean needsSpanRecalc;
    private int columnWidth;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (needsSpanRecalc && columnWidth > 0) {
            int width;
            if (getOrientation() == VERTICAL) {
                width = getWidth() - getPaddingRight()
                        - getPaddingLeft();
            } else {
                width = getHeight() - getPaddingTop()
                        - getPaddingBottom();
            }

            // Free space divided by column width, at least 1. Width 1080 with 20 px padding on
            // each side and columnWidth 300 gives 1040 / 300 = 3 spans.
            int spanCount = Math.max(1, width / columnWidth);
            setSpanCount(spanCount);
            needsSpanRecalc = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    protected AutoFitGridLayoutManager() {
        super(null, 1, 0, false);
    }
}
