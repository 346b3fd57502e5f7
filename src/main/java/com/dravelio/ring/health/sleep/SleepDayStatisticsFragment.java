/*
 * Builds one night's sleep page for the date in its arguments. initViewModel creates the two view
 * models and hands them to the binding, and initBinding wires the observers and the tips icons.
 * loadData then asks both view models to load the date, which pushes the figures to those
 * observers. Naps, blood oxygen and temperature are read from their stores directly.
 */
package com.dravelio.ring.health.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.common.component.chart.GapSleepLineChart;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBinding;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.proxy.SleepRepository;
import app.data.proxy.TimingBloodOxygenDao;
import app.settings.TemperatureSettings;
import app.temperature.TimingTemperatureHelper;
import app.util.NumberFormatter;
import app.workout.sync.HeartRateDataHelper;
import pairs.ItemPair;
import dates.DateUtils;

/**
 * One night's sleep: the total, long sleep and naps, the stages, and the cards (quality, naps,
 * blood oxygen while asleep, temperature, body clock, chronotype), each with a tips icon.
 */
public class SleepDayStatisticsFragment extends BaseDbFragment<FragmentSleepDayStatisticsBinding> {
    private SleepDayViewModel sleepDayViewModel;
    private SleepStaticsViewModel sleepViewModel;
    /**
     * Created with the fragment and set on the nap list in initBinding; loadData replaces its
     * items.
     */
    private final SleepNapAdapter napAdapter = new SleepNapAdapter();

    /**
     * Call this before the fragment is added: getDate reads extra_date through requireArguments,
     * which throws if no arguments were set.
     */
    public void setArguments(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_date", date);
        setArguments(bundle);
    }

    protected Date getDate() {
        return (Date) requireArguments().getSerializable("extra_date");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_day_statistics;
    }

    @Override
    protected void initViewModel() {
        // Both view models are scoped to this fragment, so each page has its own pair, and they
        // outlive view recreation.
        sleepDayViewModel = new ViewModelProvider(this).get(SleepDayViewModel.class);
        sleepViewModel = new ViewModelProvider(this).get(SleepStaticsViewModel.class);
        binding.setSleepDayViewModel(sleepDayViewModel);
        binding.setSleepViewModel(sleepViewModel);
    }

    @Override
    protected void initBinding() {
        binding.tvDate.setText(DateUtils.format(getDate(), getString(R.string.global_date_format)));
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are not doubled when it is recreated.
        LifecycleOwner owner = getViewLifecycleOwner();
        sleepDayViewModel.getTotalSleepTime().observe(owner, minutes ->
                SleepViewBinder.bindTotalSleepTimeView(minutes, binding.tvSleepTimeHour, binding.tvSleepTimeMinute));
        sleepDayViewModel.getLongSleepTimeLiveData().observe(owner, minutes ->
                SleepViewBinder.bindTotalSleepTimeView(minutes, binding.sleepHour, binding.sleepMinute));
        sleepDayViewModel.getNapTime().observe(owner, minutes ->
                SleepViewBinder.bindTotalSleepTimeView(minutes, binding.napHour, binding.napMinute));
        sleepDayViewModel.getSleepSegmentList().observe(owner, binding.sleepSegmentedView::setSegmentList);
        sleepViewModel.getSleepQuality().observe(owner, this::showSleepQuality);
        ((RecyclerView) binding.sleepNap.getRoot().findViewById(R.id.rcv_nap)).setAdapter(napAdapter);
        // Each card holds an iv_tips icon; onTips makes that icon open the card's tips dialog on
        // the hosting activity.
        onTips(binding.sleepQualityView.getRoot(), () -> SleepQualityTipsDialog.show(requireActivity()));
        onTips(binding.sleepNap.getRoot(), () -> SleepNapTipsDialog.show(requireActivity()));
        onTips(binding.sleepBloodOxygen.getRoot(), () -> SleepBloodOxygenTipsDialog.show(requireActivity()));
        onTips(binding.sleepTemperature.getRoot(), () -> SleepTemperatureTipsDialog.show(requireActivity()));
        onTips(binding.sleepBodyClock.getRoot(), () -> SleepBodyClockTipsDialog.show(requireActivity()));
        onTips(binding.sleepChronotype.getRoot(), () -> SleepChronotypeTipsDialog.show(requireActivity()));
    }

    /**
     * The card layout must contain iv_tips; otherwise findViewById returns null and this call
     * throws.
     */
    private void onTips(View card, Runnable show) {
        card.findViewById(R.id.iv_tips).setOnClickListener(v -> show.run());
    }

    @Override
    protected void loadData() {
        Date date = getDate();
        // Both view models load the same date, and their results reach the views through the
        // observers set in initBinding.
        sleepDayViewModel.getSleepStatisticsData(date);
        sleepViewModel.getSleepStatisticsData(date);
        napAdapter.setList(SleepRepository.getInstance().queryNapSleepList(date));
        showBloodOxygen(date);
        // The average is taken as Celsius and converted for Fahrenheit users. Values above 0 are
        // shown with the chosen unit's sign, and anything else shows data_blank.
        float temperature = TimingTemperatureHelper.getTodayAvgTemp(date);
        if (TemperatureSettings.isFahrenheit()) {
            temperature = TemperatureSettings.celsiusToFahrenheit(temperature);
        }
        setText(binding.sleepTemperature.getRoot(), R.id.tv_value, temperature > 0
                ? NumberFormatter.format(temperature) + (TemperatureSettings.isFahrenheit() ? "℉" : "℃") : getString(R.string.data_blank));
    }

    /**
     * A score above 0 shows as the number followed by its grade; for example, 82 gives "82 " plus
     * the 75-and-up grade. A score of 0, which the view model sets when there is no long sleep,
     * shows data_blank.
     */
    private void showSleepQuality(int quality) {
        setText(binding.sleepQualityView.getRoot(), R.id.tv_value, quality > 0
                ? quality + " " + SleepDataUtil.getSleepQualityDescription(requireContext(), quality) : getString(R.string.data_blank));
    }

    private void setText(View card, int id, String text) {
        ((TextView) card.findViewById(id)).setText(text);
    }

    /** The blood oxygen the ring timed during each long sleep, one period per sleep. */
    private void showBloodOxygen(Date date) {
        // This day's and the previous day's strings both go to slice, with null for a day without
        // an entity, together with the sleep's falling-asleep and waking times.
        TimingBloodOxygenEntity today = TimingBloodOxygenDao.getInstance().getByDate(date);
        TimingBloodOxygenEntity yesterday = TimingBloodOxygenDao.getInstance().getByDate(DateUtils.addDays(date, -1));
        List<ItemPair> periods = new ArrayList<>();
        // With no long sleep, the list stays empty and showBoData gets no periods.
        for (SleepEntity sleep : SleepRepository.getInstance().queryLongSleepList(date)) {
            periods.add(new ItemPair(HeartRateDataHelper.slice(today == null ? null : today.getBloodOxygenStr(),
                    yesterday == null ? null : yesterday.getBloodOxygenStr(), sleep.getFallAsleepTime(), sleep.getWakeUpTime()),
                    sleep.getFallAsleepTimeFormat(), sleep.getWakeUpTimeFormat()));
        }
        GapSleepLineChart chart = binding.sleepBloodOxygen.getRoot().findViewById(R.id.chart_blood_oxygen);
        // The periods are drawn with the blood-oxygen line color, an assist color and a
        // transparent third color.
        new LineChartDelegate(chart, ContextCompat.getColor(requireContext(), R.color.function_bo),
                ContextCompat.getColor(requireContext(), R.color.function_bo_assist_2),
                ContextCompat.getColor(requireContext(), R.color.transparent)).showBoData(periods);
    }
}
