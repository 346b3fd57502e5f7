package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Stand-in for GroupedRecyclerViewAdapter, which no registry serves: a RecyclerView adapter over
 * groups, each shown as an optional header, its children and an optional footer. Subclasses give
 * the counts, the layouts and the binding of each kind of row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * These are fixed at 1, 2 and 3 here, where the library takes its row types from its own
     * integer resources.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /**
     * The library also marks its cached group structure for rebuilding here. This stub caches
     * nothing and counts the groups again on every call, so this only forwards to
     * notifyDataSetChanged.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private int getGroupItemCount(int groupPosition) {
        return getChildrenCount(groupPosition) + (hasHeader(groupPosition) ? 1 : 0)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** The group that holds the adapter position, or -1 past the end. */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getGroupItemCount(group);
            if (position < count) {
                return group;
            }
        }
        return -1;
    }

    /** The position of the group's first row: its header when it has one. */
    private int getGroupStart(int groupPosition) {
        int start = 0;
        for (int group = 0; group < groupPosition; group++) {
            start += getGroupItemCount(group);
        }
        return start;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getGroupItemCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int offset = position - getGroupStart(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(group) && offset == getGroupItemCount(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    public int getLayoutForViewType(int viewType) {
        if (viewType == TYPE_HEADER) {
            return getHeaderLayout(viewType);
        }
        if (viewType == TYPE_FOOTER) {
            return getFooterLayout(viewType);
        }
        return getChildLayout(viewType);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext)
                .inflate(getLayoutForViewType(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else {
            int child = position - getGroupStart(group) - (hasHeader(group) ? 1 : 0);
            onBindChildViewHolder(holder, group, child);
        }
    }
}
