/*
 * Shows one recovery detail page per calendar day in a swipeable pager, running from the date of
 * the first stored recovery record through today, and keeps the pager, the title date and the
 * app-wide selected-date event in step. The day list is built when the fragment is constructed,
 * and getFragments makes one RecoveryDetailFragment per entry in the same order, so a pager
 * position is also a dateList index. Swiping publishes that page's date to
 * RingApplication.events.selectedDate. loadData observes the same event, so a date set there moves
 * the pager and the title. setCurrentPager does nothing until the binding exists.
 */
package com.dravelio.ring.health.recovery;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.databinding.FragmentRecoveryBinding;
import com.dravelio.ring.health.ContentPagerAdapter;
import com.dravelio.ring.health.calendar.BaseCalendarHistoryActivity;
import com.tomfitpro.ring.R;

import app.data.proxy.RecoveryDao;

import dates.DateUtils;
import utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeRecoveryDetailFragment extends BaseDbFragment<FragmentRecoveryBinding> {

    /**
     * Starts as today. It holds the date last swiped to or received from the shared event, and the
     * calendar button opens at this date.
     */
    Date selectedDate = new Date();

    /**
     * Built once in the field initializer, so it reflects only the records stored when this
     * fragment instance was created.
     */
    protected List dateList = buildDateList();

    /**
     * Steps forward one day at a time from the start date until it reaches today's day, then
     * appends the current moment, so the last entry is always today. Example: a start of two days
     * ago gives three entries: that day, yesterday and now. A start of today skips the loop and
     * gives the single entry now.
     */
    private List buildDateList() {
        Date startDate = DateUtils.getCalendar(getStartDate()).getTime();
        List dateList = new ArrayList();
        while (!DateUtils.isSameDay(startDate, new Date())) {
            dateList.add(startDate);
            startDate = DateUtils.addDays(startDate, 1);
        }
        dateList.add(new Date());
        return dateList;
    }

    private void onDateSelected(Date date) {
        selectedDate = date;
        setCurrentPager(date);
        showDateText(date);
    }

    private void onCalendarClicked(View v) {
        Intent intent = BaseCalendarHistoryActivity.getCallingIntent(requireActivity(), selectedDate, 16);
        startActivity(intent);
    }

    private void onTipsClicked(View v) {
        RecoveryTipsDialog.show(requireActivity());
    }

   private void showDateText(Date date) {
        String format = getString(R.string.global_date_format);
        binding.tvTitleDate.setText(DateUtils.format(date, format));
    }

    /**
     * The fragments are created in dateList order, so fragment i shows dateList entry i.
     */
    protected List getFragments() {
        List fragments = new ArrayList();
        for (int i = 0; i < dateList.size(); i++) {
            RecoveryDetailFragment fragment = new RecoveryDetailFragment();
            fragment.setArguments((Date) dateList.get(i));
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recovery;
    }

    protected Date getStartDate() {
        // The first record that getAll returns supplies the start date. With no records, the range
        // shrinks to today only.
        List recoveryEntities = new RecoveryDao().getAll();
        if (recoveryEntities.isEmpty()) {
            return new Date();
        } else {
            return ((RecoveryEntity) recoveryEntities.get(0)).getDate();
        }
    }

    @Override
    protected void initBinding() {
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        List fragments = getFragments();
        adapter.setFragments(fragments);
        binding.vpStatisticsContent.setUserInputEnabled(true);
        binding.vpStatisticsContent.setAdapter(adapter);
        // The last page is today, because buildDateList always ends with today. The callback is
        // registered only after this jump.
        binding.vpStatisticsContent.setCurrentItem(fragments.size() - 1, false);
        binding.vpStatisticsContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onFragmentPageSelected(position);
            }
        });

        // If selectedDate matches no entry in dateList, the pager stays on today's page.
        setCurrentPager(selectedDate);
    }

    @Override
    protected void loadData() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume with a
        // new view.
        RingApplication.events.selectedDate.observe(getViewLifecycleOwner(), this::onDateSelected);
    }

    /**
     * The position indexes dateList directly, which holds because getFragments built the pages in
     * the same order.
     */
    protected void onFragmentPageSelected(int position) {
        selectedDate = (Date) dateList.get(position);
        RingApplication.events.selectedDate.setValue(selectedDate);
    }

    @Override
    protected void setActionBar() {
        showDateText(selectedDate);

        // Pushes the header down by the status bar height through its top margin, so it is not
        // drawn under the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.clRecovery.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        binding.clRecovery.setLayoutParams(layoutParams);

        binding.ivCalender.setOnClickListener(this::onCalendarClicked);
        binding.ivTips.setOnClickListener(this::onTipsClicked);
    }

    /**
     * Finds the page by linear search, comparing only the day. A date outside the range leaves the
     * current page unchanged.
     */
    protected void setCurrentPager(Date date) {
        if (binding != null) {
            for (int i = 0; i < dateList.size(); i++) {
                if (DateUtils.isSameDay(date, (Date) dateList.get(i))) {
                    binding.vpStatisticsContent.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

}
