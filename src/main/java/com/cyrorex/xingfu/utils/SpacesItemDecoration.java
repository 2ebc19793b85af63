/*
 * Gives every item half of each gap on all four sides, so two neighbouring items add up to the
 * full gap.
 */
package com.cyrorex.xingfu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces between a grid's items: horizontal and vertical, in pixels.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The halves are integer division. Horizontal 10 gives 5 per side, so 10 between items and
        // 5 at the outer edges. An odd 9 gives 4 per side, so only 8 between items.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
