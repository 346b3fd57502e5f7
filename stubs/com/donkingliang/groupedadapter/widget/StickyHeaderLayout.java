package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for GroupedRecyclerViewAdapter's StickyHeaderLayout, which no registry serves: a frame
 * around a RecyclerView that, while sticky, keeps the header of the topmost group pinned on top.
 */
public class StickyHeaderLayout extends FrameLayout {

    private boolean sticky = true;
    private RecyclerView recyclerView;
    private BaseViewHolder stickyHolder;

    public StickyHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public StickyHeaderLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateStickyHeader();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    updateStickyHeader();
                }
            });
        }
    }

    /**
     * Binds the header of the group at the top on each scroll. Unlike the library, it never slides
     * the pinned header up as the next group's header comes near.
     */
    private void updateStickyHeader() {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof GroupedRecyclerViewAdapter)) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) recyclerView.getAdapter();
        View first = recyclerView.getChildAt(0);
        int group = first == null ? -1
                : adapter.getGroupPositionForPosition(recyclerView.getChildAdapterPosition(first));
        if (!sticky || group < 0 || !adapter.hasHeader(group)) {
            if (stickyHolder != null) {
                stickyHolder.itemView.setVisibility(GONE);
            }
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER);
            addView(stickyHolder.itemView);
        }
        adapter.onBindHeaderViewHolder(stickyHolder, group);
        stickyHolder.itemView.setVisibility(VISIBLE);
    }
}
