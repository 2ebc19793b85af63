// Stand-in for the dynamic UI components library (not served by any registry): a link over characters start..end.
package com.custom.dynamic.uicomponents.model.rule;

import android.view.View;

public final class LinkRule {

    private final int start;
    private final int end;
    private final View.OnClickListener onClickListener;

    public LinkRule(int start, int end, View.OnClickListener onClickListener) {
        this.start = start;
        this.end = end;
        this.onClickListener = onClickListener;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
