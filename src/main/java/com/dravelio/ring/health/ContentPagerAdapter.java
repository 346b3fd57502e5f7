/*
 * Feeds a ViewPager2 from a list of fragment instances supplied by the caller rather than creating
 * new ones per position.
 */
package com.dravelio.ring.health;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ContentPagerAdapter extends FragmentStateAdapter {
    private List fragments;

    public ContentPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ContentPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Until this is called the pager reports no pages; each element must be a Fragment, because
     * createFragment casts it.
     */
    public void setFragments(List fragments){
        this.fragments = fragments;
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages, so the adapter can be attached before setFragments.
        return fragments == null ? 0 : fragments.size();
    }

}
