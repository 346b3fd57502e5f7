/*
 * Lists every stored record of one measured value in a sticky-header grouped list, one group per
 * day. Subclasses supply the resources, recordType, the query and the field accessors. loadData
 * walks queryRecords once and opens a new group whenever the formatted date changes, and the
 * anonymous adapter reads those groups directly. Tapping a row opens BandDataStatisticsActivity on
 * that record's id.
 */
package com.dravelio.ring.health;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.tomfitpro.ring.R;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import format.TimeFormatter;
import dates.DateUtils;

/**
 * The single measurements of one value, newest first, one group per day as the skin-temperature
 * records show them. A row opens its record on the statistics screen of recordType.
 */
public abstract class MeasureRecordsActivity<T> extends BaseVbActivity<ActivityRecordsBinding> {
    private final int titleRes;
    private final int unitRes;
    private final int colorRes;
    /**
     * Passed as the record type of the statistics screen a row opens; the blood oxygen subclass
     * uses 6.
     */
    private final int recordType;
    /**
     * Shared with the adapter, which takes its group and child counts and its records from this
     * list.
     */
    private final ArrayList<HealthGroupInfo<T>> groups = new ArrayList<>();
    private RecordsAdapter adapter;

    protected MeasureRecordsActivity(int titleRes, int unitRes, int colorRes, int recordType) {
        this.titleRes = titleRes;
        this.unitRes = unitRes;
        this.colorRes = colorRes;
        this.recordType = recordType;
    }

    /** Every stored record, newest first. */
    protected abstract List<T> queryRecords();

    /**
     * Sorting descending on the date property keeps same-day records next to each other, which the
     * grouping in loadData depends on.
     */
    protected static <E> List<E> newestFirst(AbstractDao<E, ?> dao, Property date) {
        return dao.queryBuilder().orderDesc(date).list();
    }

    protected abstract Date getDate(T record);

    /**
     * Returns Number so both int and long ids fit. The id is narrowed with intValue when a row
     * opens its record.
     */
    protected abstract Number getId(T record);

    protected abstract String getValue(T record);

    @Override
    protected void initBinding() {
        adapter = new RecordsAdapter(this) {
            @Override
            public int getGroupCount() {
                return groups.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // A group's child count is the number of records collected for that day.
                return groups.get(groupPosition).getHealthInfo().size();
            }

            @Override
            public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
                holder.setText(R.id.tv_measure_date, groups.get(groupPosition).getDate());
            }

            @Override
            public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
            }

            @Override
            public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
                // The base child binding runs first; the lines after it then fill the row's own
                // views.
                super.onBindChildViewHolder(holder, groupPosition, childPosition);
                T record = groups.get(groupPosition).getHealthInfo().get(childPosition);
                holder.setText(R.id.tv_item_measure_data, getValue(record));
                // A unitRes of 0 leaves the unit blank.
                holder.setText(R.id.tv_item_data_unit, unitRes == 0 ? "" : getString(unitRes));
                holder.setTextColor(R.id.tv_item_measure_data, ContextCompat.getColor(mContext, colorRes));
                holder.setText(R.id.tv_item_measure_time, TimeFormatter.formatTime(mContext, getDate(record)));
                // Each row opens the statistics screen for its own record id, with the screen's
                // recordType.
                holder.itemView.setOnClickListener(view -> startActivity(BandDataStatisticsActivity
                        .newIntentForId(mContext, getId(record).intValue(), recordType, true)));
            }
        };
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(titleRes);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        // Keeps the current day's header pinned while its rows scroll.
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        String dateFormat = getString(R.string.global_date_format);
        for (T record : queryRecords()) {
            String dateText = DateUtils.format(getDate(record), dateFormat);
            // A new group starts only when the date text differs from the last group's. Records
            // ordered day A, day B, day A would therefore form three groups, which is why
            // queryRecords must return newest first.
            if (groups.isEmpty() || !groups.get(groups.size() - 1).getDate().equals(dateText)) {
                groups.add(new HealthGroupInfo<>(dateText, new ArrayList<>()));
            }
            groups.get(groups.size() - 1).getHealthInfo().add(record);
        }
        // With no records, the empty view shows instead of the list.
        binding.llEmpty.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        // Notifies the adapter only after all groups are built.
        adapter.notifyDataChanged();
    }
}
