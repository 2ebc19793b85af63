/*
 * Wraps the adapter that is set in a WrapAdapter. The wrapper lists header views first, the
 * adapter's items next and footer views last. View types tell rows apart: headers and footers
 * count up from two large negative bases, and inner rows keep the adapter's own types. Every
 * change the inner adapter reports, and every header or footer added, triggers a full
 * notifyDataSetChanged on the wrapper.
 */
package com.cyrorex.xingfu.widgets.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above and footer views below its adapter's items.
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Bases for header and footer types. Inner adapter types must stay outside [HEADER_TYPE,
     * HEADER_TYPE + headers) and [FOOTER_TYPE, FOOTER_TYPE + footers), or their rows would be
     * taken for fixed views.
     */
    private static final int HEADER_TYPE = -1_000_000;
    private static final int FOOTER_TYPE = -2_000_000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    /**
     * The caller's adapter. WrapAdapter reads it on every count, type lookup and bind.
     */
    private Adapter inner;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        WrapAdapter wrap = new WrapAdapter();
        // Range events become full refreshes because every wrapped position is shifted by the
        // header count.
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                wrap.notifyDataSetChanged();
            }
        });
        // From here on getAdapter() returns the wrapper, not the caller's adapter.
        super.setAdapter(wrap);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyWrap();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyWrap();
    }

    private void notifyWrap() {
        // Before setAdapter there is no wrapper. Views added then still appear once one is set,
        // because the wrapper reads the lists live.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // A header at position 2 gets type -999,998.
                return HEADER_TYPE + position;
            }
            int inCount = inner.getItemCount();
            if (position < headers.size() + inCount) {
                // With 2 headers and 5 items, position 4 asks the inner adapter for its position
                // 2.
                return inner.getItemViewType(position - headers.size());
            }
            // With 2 headers and 5 items, position 7 is the first footer, type -2,000,000.
            return FOOTER_TYPE + position - headers.size() - inCount;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            // The ranges map a type back to the list index of its view. A type outside both ranges
            // belongs to the inner adapter.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                fixed = headers.get(viewType - HEADER_TYPE);
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                fixed = footers.get(viewType - FOOTER_TYPE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Fixed views are stretched to the list's width and sized to their own height.
            fixed.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The empty anonymous subclass is needed because ViewHolder is abstract.
            return new ViewHolder(fixed) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer rows have nothing to bind. Only positions inside the inner range
            // are passed on, shifted back by the header count.
            int index = position - headers.size();
            if (index >= 0 && index < inner.getItemCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }
    }
}
