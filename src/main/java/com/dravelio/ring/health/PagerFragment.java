/*
 * Base for pager screens that show one page per day, from a start date given by the subclass up to
 * today, and open on the last page. The day list is rebuilt, and the pager rebuilt with it, when
 * the shared time-change event fires, or when a refresh event or onResume finds that the last
 * entry is no longer today. Subclasses supply the page fragments for the date list and react to
 * page selection.
 */
package com.dravelio.ring.health;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentPagerBinding;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import logging.Logger;

public abstract class PagerFragment extends BaseVbFragment<FragmentPagerBinding> {
    protected Date selectDate = new Date();
    /**
     * Built in a field initializer, so the abstract getStartDate is called during construction,
     * before any subclass field initializers or constructor bodies have run.
     */
    protected List<Date> totalDateList = buildDateList();
    abstract protected void onFragmentPageSelected(int position);

    abstract protected List<Fragment> getFragments();
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    @Override
    protected void initBinding() {
        ContentPagerAdapter adapter = new ContentPagerAdapter(requireActivity());
        List<Fragment> fragmentList = getFragments();
        adapter.setFragments(fragmentList);
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(adapter);
        // Opens on the last page, which is the entry for today in the date list.
        binding.vpStatisticsContent.setCurrentItem(fragmentList.size() - 1, false);
        // A rebuild replaces the callback it added before, so each selection is handled once.
        if (pageChangeCallback != null) {
            binding.vpStatisticsContent.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        binding.vpStatisticsContent.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onFragmentPageSelected(position);
            }
        });
    }

    @Override
    protected void loadData() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again with the next view.
        RingApplication.events.timeChangeEvent.observe(getViewLifecycleOwner(), this::onTimeChanged) ;
        RingApplication.events.refreshEvent.observe(getViewLifecycleOwner(), this::onDataRefreshed) ;
    }
    /**
     * Compares only the last entry with now, so a rebuild happens once per day change rather than
     * on every refresh.
     */
    private void refreshIfDayChanged() {
        if (totalDateList==null||totalDateList.isEmpty()) return;
        Date lastDate = totalDateList.get(totalDateList.size() - 1);
        Date currentDate = new Date();
        if (!DateUtils.isSameDay(lastDate, currentDate)) {
            Logger.info("PagerFragment 发现已跨天，重新刷新数据");
            totalDateList = buildDateList();
            initBinding();
        }
    }
    /**
     * With arguments but no date under that key, this returns null rather than the current date.
     */
    protected Date getDate() {
        if(getArguments()==null){
            return new Date();
        }
        return (Date) getArguments().getSerializable("extra_date");
    }
    /**
     * Rebuilds unconditionally, since a clock or time zone change can shift day boundaries without
     * the last day changing.
     */
    private void onTimeChanged(Boolean aBoolean) {
        Logger.debug("timeChangeEvent：");
        totalDateList = buildDateList();
        initBinding();
    }

    private void onDataRefreshed(Bundle bundle) {
        refreshIfDayChanged();
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshIfDayChanged();
    }
    abstract protected Date getStartDate();

    /**
     * Start-of-day dates from the start date up to, but not including, today are followed by the
     * current moment. For a start two days ago the list is [day-2 00:00, day-1 00:00, now]. A start
     * date after today gives [now] alone.
     */
    private List buildDateList() {
        final Date earliestDate = DateUtils.startOfDay(getStartDate());
        List<Date> dateList = new ArrayList<>();
        Date tempDate = earliestDate;
        while (true){
            //如果是今天就不再
            if (!tempDate.before(DateUtils.startOfDay(new Date()))) {
                break;
            }

            dateList.add(tempDate);
            tempDate = DateUtils.addDays(tempDate, 1);
        }
        dateList.add(new Date());
        return dateList;

    }

}
