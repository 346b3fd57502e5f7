/*
 * Ties the visibility and alpha of two title views to the scroll offset of one AppBarLayout. Call
 * bindTitles once per pair, since each call adds another listener.
 */
package com.dravelio.ring.common.component;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Swaps the two titles of a collapsing app bar as it scrolls: the expanded one fades out while the
 * collapsed one fades in, and each is hidden once it has faded out fully.
 */
public class AppBarTitleHelper {

    private final AppBarLayout appBarLayout;

    public AppBarTitleHelper(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public void bindTitles(View collapsedTitle, View expandedTitle) {
        // The collapsed title starts hidden, matching an expanded bar, before the first offset
        // arrives.
        collapsedTitle.setAlpha(0f);
        collapsedTitle.setVisibility(View.INVISIBLE);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) -> {
            int range = appBar.getTotalScrollRange();
            // offset runs from 0 when expanded to −range when fully collapsed; range 200 and
            // offset −50 give 0.25, so the collapsed title shows at alpha 0.25 and the expanded
            // one at 0.75. A range of 0 counts as expanded.
            float collapsed = range == 0 ? 0f : Math.abs(offset) / (float) range;
            collapsedTitle.setAlpha(collapsed);
            collapsedTitle.setVisibility(collapsed == 0f ? View.INVISIBLE : View.VISIBLE);
            expandedTitle.setAlpha(1f - collapsed);
            expandedTitle.setVisibility(collapsed == 1f ? View.INVISIBLE : View.VISIBLE);
        });
    }
}
