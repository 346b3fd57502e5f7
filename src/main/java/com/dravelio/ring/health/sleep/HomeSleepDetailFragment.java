/*
 * Hosts a sleep screen with day, week and month tabs, each showing a pager fragment built with a
 * start date taken from this fragment's arguments. The tabs are the only way to change pages.
 * Selecting a tab moves the newly shown pager to selectedDate, which is kept current by the
 * app-wide selectedDate event. A tabSelected event for the sleep navigation item replaces the
 * arguments, returns to the day tab and moves the day pager to the date in those new arguments.
 * initBinding builds the tabs before it registers events, because the observers call refreshData,
 * which uses the pager fields that initTabLayout creates.
 */
package com.dravelio.ring.health.sleep;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FragmentHomeSleepBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.tomfitpro.ring.R;

import dates.DateUtils;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.AppInfoUtils;

public class HomeSleepDetailFragment extends BaseDbFragment<FragmentHomeSleepBinding> {

    /**
     * Starts as the current time and is changed only by the selectedDate event; the tab listener
     * and the history button both read it.
     */
    Date selectedDate = new Date();

    int tabPosition = 0;
    private SleepDayPagerFragment dayPagerFragment;
    private SleepWeekPagerFragment weekPagerFragment;
    private SleepMonthPagerFragment monthPagerFragment;

    /**
     * Returns -1 when there are no arguments or the key is absent; getDate treats -1 as "no
     * specific date given".
     */
    private int getType() {
        if (getArguments() != null) {
            return getArguments().getInt("extra_band_data_type", -1);
        }
        return -1;
    }

    private void initTabLayout() {
        binding.tabSleepBar.setTabMode(TabLayout.MODE_FIXED);
        int[] tabTitles = {
                R.string.activity_day_title,
                R.string.activity_week_title,
                R.string.activity_month_title,
        };

        List<Fragment> list = new ArrayList<>();
        dayPagerFragment = new SleepDayPagerFragment();
        weekPagerFragment = new SleepWeekPagerFragment();
        monthPagerFragment = new SleepMonthPagerFragment();

        // The same Bundle becomes the arguments of all three pagers, so each reads the same
        // extra_date.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", getDate());
        dayPagerFragment.setArguments(bundle);
        weekPagerFragment.setArguments(bundle);
        monthPagerFragment.setArguments(bundle);

        // The list order (day, week, month) must match tabTitles and the positions used in
        // refreshData.
        list.add(dayPagerFragment);
        list.add(weekPagerFragment);
        list.add(monthPagerFragment);

        FragmentActivity activity = requireActivity();
        ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(activity);
        contentPagerAdapter.setFragments(list);
        // Swiping is turned off, so pages change only through the tabs. All three pages stay
        // created because an offscreen limit of 2 reaches both of the other pages from any
        // position.
        binding.vpSleepStatisticsContent.setUserInputEnabled(false);
        binding.vpSleepStatisticsContent.setAdapter(contentPagerAdapter);
        binding.vpSleepStatisticsContent.setSaveEnabled(false);
        binding.vpSleepStatisticsContent.setOffscreenPageLimit(2);

        // Each tab's title is tabTitles indexed by the pager position, from 0 to 2.
        new TabLayoutMediator(binding.tabSleepBar, binding.vpSleepStatisticsContent, (tab, position) ->
                tab.setText(tabTitles[position])).attach();
        binding.tabSleepBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A newly selected page moves to the last date published on selectedDate.
                // This keeps the tabs on one date.
                tabPosition = tab.getPosition();
                refreshData(selectedDate, tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        AppInfoUtils.fixTabLayout(binding.tabSleepBar);
    }

    private void registerEvent() {
        RingApplication.events.tabSelected.observe(getViewLifecycleOwner(), extra -> {
            if (extra.getInt("extra_tab_item_id") == R.id.navigation_sleep) {
                // After this, getDate reads extra_date and extra_band_data_type from the event's
                // bundle rather than from the original arguments.
                setArguments(extra);
                binding.tabSleepBar.selectTab(binding.tabSleepBar.getTabAt(0));
                tabPosition = 0;
                refreshData(getDate(), tabPosition);
            }
        });
        // The date is only stored here; no pager moves until a tab is selected or the history
        // button is used.
        RingApplication.events.selectedDate.observe(getViewLifecycleOwner(), date -> {
            selectedDate = date;
        });
    }

    /**
     * Positions 0, 1 and 2 map to day, week and month; any other position does nothing.
     */
    private void refreshData(Date date, int tabPosition) {
        switch (tabPosition) {
            case 0:
                dayPagerFragment.setCurrentPager(date);
                break;
            case 1:
                weekPagerFragment.setCurrentPager(date);
                break;
            case 2:
                monthPagerFragment.setCurrentPager(date);
                break;
        }
    }

    private void showDateText(Date date) {
        String dateFormat = getString(R.string.global_date_format);
        binding.tvDate.setText(DateUtils.format(date, dateFormat));
    }

    /**
     * Falls back to the current time when the type is -1, when there are no arguments, or when
     * extra_date is null. For example, arguments that hold extra_date but not extra_band_data_type
     * still give the current time.
     */
    protected Date getDate() {
        if (getType() == -1) {
            return new Date();
        } else if (getArguments() == null) {
            return new Date();
        } else {
            Date date = (Date) getArguments().getSerializable("extra_date");
            if (date == null) {
                return new Date();
            } else {
                return date;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sleep;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initBinding() {
        initTabLayout();
        registerEvent();
    }

    @Override
    protected void setActionBar() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rlTop.getLayoutParams();
        // Pushes the top bar down by the status bar height and clears its other margins.
        params.setMargins(0, statusBarHeight, 0, 0);
        binding.rlTop.setLayoutParams(params);
        // Opens the calendar history for the date last published on selectedDate.
        binding.ivHistory.setOnClickListener(v ->
                startActivity(BaseCalendarHistoryActivity.getCallingIntent(requireActivity(), selectedDate, 5))
        );
    }
}
