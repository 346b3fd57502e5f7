/*
 * Base for Today cards: it keeps the context and the row's BaseViewHolder for a subclass to fill
 * in bindViewHolder.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One card of the Today list over its row's views. The adapter builds it once per row and binds
 * it each time the row shows its card.
 */
public abstract class HealthCardHolder {
    protected final Context context;
    protected final BaseViewHolder holder;

    public HealthCardHolder(Context context, BaseViewHolder holder) {
        this.context = context;
        this.holder = holder;
    }

    /**
     * Runs on every bind of the row, so an implementation must reset every view it sets instead of
     * relying on earlier binds.
     */
    public abstract void bindViewHolder();
}
