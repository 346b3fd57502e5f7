/*
 * Base fragment for one page of skin temperature statistics. A subclass decides whether the page
 * is a day line chart or a bar chart and supplies the chart data and the date text. Drags on the
 * chart or on the handle view cancel any pending redisplay, then show the value under the handle
 * with its own time or date. Three seconds after a drag ends, the average and the page date come
 * back. selectedIndex and averageTemp are the state these paths share, and the page date is read
 * from the arguments set through setArguments(Date).
 */
package com.dravelio.ring.health.skintemperature;

import android.os.Bundle;
import android.view.View;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;
import com.dravelio.ring.databinding.FragmentSkinTempChartStatisticsBinding;
import com.tomfitpro.ring.R;

import util.DensityUtil;
import dates.DateUtils;
import app.util.NumberFormatter;

import app.settings.TemperatureSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import logging.Logger;

/**
 * 皮肤温度图表基类
 */
public abstract class BaseSkinTempChartFragment extends BaseVbFragment<FragmentSkinTempChartStatisticsBinding> {

    /**
     * Index of the entry now shown, or -1 while the average is shown, so repeated drag events over
     * the same entry skip rendering.
     */
    private int selectedIndex = -1;

    /**
     * Average of the positive temperatures last given to updateAverageTemp, kept in Celsius and
     * converted only when rendered.
     */
    private float averageTemp = 0;

    /**
     * Pending redisplay timer. Each scheduleRedisplay replaces it, and it is disposed when a new
     * drag starts or when the view is destroyed.
     */
    private Disposable disposable;

    @Override
    protected void initBinding() {
        initHandleView();
        showDateText();
        // Only one of the two charts is shown, chosen by the subclass. Both get listeners below,
        // but only the visible one is shown to the user.
        if (isDayChart()) {
            binding.chartDaySkinTemp.setVisibility(View.VISIBLE);
            binding.skinTempBarChart.setVisibility(View.GONE);
        } else {
            binding.chartDaySkinTemp.setVisibility(View.GONE);
            binding.skinTempBarChart.setVisibility(View.VISIBLE);
        }

        binding.chartDaySkinTemp.setNeedSlideTouchEvent(true);
        binding.chartDaySkinTemp.setOnHandleDrawChangeListener(new ColorsGraphLineChart.ChartDragListener() {
            @Override
            public void onStarted() {
                cancelRedisplay();
            }

            @Override
            public void onDragChange(int positionX) {
                // Half the handle width is added so the index lookup uses the handle's centre, and
                // minSpacing makes the highlight 20dp wide. For example, positionX 100 with a 40px
                // handle and 50px minSpacing gives a highlight from 120 to 170.
                int handleViewWidth = binding.skinTempHandleView.getWidth();
                int leftSpace = handleViewWidth / 2;
                int minSpacing = DensityUtil.dpToPx(requireContext(), 20f);
                updateHandleViewPosition(positionX, positionX);
                showScrollHighlight(positionX + leftSpace, positionX + leftSpace + minSpacing);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });

        binding.skinTempBarChart.setOnHandleDrawChangeListener(new MultiColorBarChart.BarChartDragListener() {
            @Override
            public void onStarted() {
                cancelRedisplay();
            }

            @Override
            public void onDragChange(int positionX) {
                // Same calculation as for the line chart, so both chart types pick their entry
                // from the handle's centre.
                int handleViewWidth = binding.skinTempHandleView.getWidth();
                int leftSpace = handleViewWidth / 2;
                int minSpacing = DensityUtil.dpToPx(requireContext(), 20f);
                updateHandleViewPosition(positionX, positionX);
                showScrollHighlight(positionX + leftSpace, positionX + leftSpace + minSpacing);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    @Override
    protected void loadData() {
        loadChart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending redisplay from touching views that are gone. The callback
        // also checks binding for null as a second guard.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    protected abstract int getCalendarOffsetField();

    protected abstract void showDateText();

    protected abstract void loadChart();

    private void initHandleView() {
        binding.skinTempHandleView.setHandleLine(R.drawable.line_handle_sleep);
        binding.skinTempHandleView.setHandleView(R.drawable.handle_sleep);
        binding.skinTempHandleView.setOnHandleDrawChangeListener(new HandleView.HandleDrawChangeListener() {
            @Override
            public void onStarted() {
                cancelRedisplay();
            }

            // Handle drags report both edges. The highlight starts at the centre of the start
            // handle and ends at endX as given.
            @Override
            public void onDragChange(int startX, int endX) {
                updateHandleViewPosition(startX, endX);
                int handleViewWidth = binding.skinTempHandleView.getWidth();
                int leftSpace = handleViewWidth / 2;
                DensityUtil.dpToPx(requireContext(), 20f);
                showScrollHighlight(startX + leftSpace, endX);
            }

            @Override
            public void onCompleted() {
                scheduleRedisplay();
            }
        });
    }

    /**
     * 延迟 3 秒重新展示平均温度
     */
    private void scheduleRedisplay() {
        // After 3 quiet seconds this restores the average, forgets the shown entry, parks the
        // handle, clears any bar highlight and restores the date text. It observes on the main
        // thread because it touches views.
        disposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(tick -> {
                    // A tick that arrives after the binding is released does nothing.
                    if (binding == null) {
                        return;
                    }
                    renderSkinTemp(averageTemp);
                    selectedIndex = -1;
                    binding.skinTempHandleView.setHandlePosition(DensityUtil.dpToPx(requireContext(), -20f), 0);
                    if (!isDayChart()) {
                        binding.skinTempBarChart.clearHighlight();
                    }
                    showDateText();
                });
    }

    protected abstract boolean isDayChart();


    /**
     * Only null needs checking, because disposing a timer that has already fired or been disposed
     * has no effect.
     */
    private void cancelRedisplay() {
        if (disposable == null) {
            return;
        }

        disposable.dispose();
    }

    private void showScrollHighlight(int startX, int endX) {
        // 处理日图表情况
        if (isDayChart()) {
            // 拖动日图指针到日期图表的索引
            int index = binding.chartDaySkinTemp.getIndexByX(startX);
            // A negative index means the position lies outside the data, so the current readout is
            // left as it is.
            if (index < 0) {
                return;
            }
            // Skipping a repeated index avoids rendering the value and formatting the date again
            // for every move event inside the same entry.
            if (index == selectedIndex) {
                return;
            }
            selectedIndex = index;
            renderSkinTemp(binding.chartDaySkinTemp.getEntry(index).getValue());
            updateSelectedDate(index);
            return;
        }
        // 处理柱状图表情况
        binding.skinTempBarChart.showHighlight(startX, endX);

        int index = binding.skinTempBarChart.getIndexByX(startX);
        if (index < 0 || index == selectedIndex) {
            return;
        }
        selectedIndex = index;
        renderSkinTemp(binding.skinTempBarChart.getEntry(index).getValue());
        updateSelectedDate(index);
    }

    /**
     * The unit label is set before the zero check, so it is correct even when the value shows as
     * blank.
     */
    private void renderSkinTemp(float value) {
        Logger.debug("renderSkinTemp: " + value);
        if (TemperatureSettings.isFahrenheit()) {
            binding.viewDataFieldMainData.tvDataPartOneUnit.setText("℉");
        } else {
            binding.viewDataFieldMainData.tvDataPartOneUnit.setText("℃");
        }

        // Zero stands for no reading and shows the placeholder instead of 0 degrees. This also
        // covers an average that was never set.
        if (value == 0) {
            binding.viewDataFieldMainData.tvDataPartOneValue.setText(R.string.data_blank);
            return;
        }

        if (TemperatureSettings.isFahrenheit()) {
            value = TemperatureSettings.celsiusToFahrenheit(value);
        }
        String formattedTemperature = NumberFormatter.format(value);
        binding.viewDataFieldMainData.tvDataPartOneValue.setText(formattedTemperature);
    }

    private void updateHandleViewPosition(int startX, int endX) {
        binding.skinTempHandleView.setHandlePosition(startX, endX);
    }

    private void updateSelectedDate(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(DateUtils.startOfDay(getDate()));
        if (isDayChart()) {
            // Day entries are 30 minutes apart, so index 3 sets the minute field to 90. The
            // lenient default calendar turns that into 01:30 on the page's day.
            calendar.set(getCalendarOffsetField(), index * 30);
        } else {
            // Bar charts count from one: index 0 sets the subclass field to 1, and index 4 sets it
            // to 5.
            calendar.set(getCalendarOffsetField(), index + 1);
        }
        showSelectedDate(calendar.getTime());
    }

    protected void showSelectedDate(Date date) {
        // Day charts use one date pattern and bar charts another. Both are followed by the average
        // unit label.
        String pattern = isDayChart() ? getString(R.string.home_item_date_format) : getString(R.string.global_date_format);
        String text = DateUtils.format(date, pattern);
        String unit = getString(R.string.unit_average);
        String showText = text + " " + unit;
        binding.viewDataFieldMainData.tvDate.setText(showText);
    }

    protected void updateAverageTemp(List<Float> temps) {
        // An empty list keeps the previous average and does not redraw it. Values of zero or less
        // count as missing, so [36.2, 0, 36.6] averages to 36.4. If every value is missing, the
        // previous average stays and is rendered again.
        if (temps.isEmpty()) {
            return;
        }
        int count = 0;
        float sum = 0;
        for (Float value : temps) {
            if (value > 0) {
                count++;
                sum += value;
            }
        }
        if (count != 0) {
            averageTemp = sum / count;
        }

        renderSkinTemp(averageTemp);
    }

    /**
     * Pager fragments call this before showing a page. It stores the date under the same key that
     * getDate reads.
     */
    public void setArguments(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("extra_date", date);
        setArguments(args);
    }

    protected Date getDate() {
        // With no arguments or no stored date, the current time is used, so an unconfigured page
        // shows today.
        if (getArguments() == null) {
            return new Date();
        }
        Date extraDate = (Date) getArguments().getSerializable("extra_date");
        if (extraDate == null) {
            extraDate = new Date();
        }
        return extraDate;
    }
}
