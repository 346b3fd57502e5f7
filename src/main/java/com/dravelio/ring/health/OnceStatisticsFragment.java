/*
 * Base fragment for a single-measurement screen. initBinding binds the shared main-data block
 * found inside the subclass layout. loadData fetches the record for the extra_id argument through
 * getRecord, lets the subclass fill in the value, then writes the date and time. find is the query
 * helper for getRecord: it selects by id, or takes the newest record, limited to the calendar's
 * day when opened from there.
 */
package com.dravelio.ring.health;

import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.databinding.ViewDataFieldMainDataBinding;
import com.tomfitpro.ring.R;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

import format.TimeFormatter;
import dates.DateUtils;

/**
 * One stored measurement: the record of the extra_id argument, or the newest one for -1 (of the
 * picked day when opened from the calendar), shown by its value, unit and time in the layout's
 * view_data_field_main_data.
 */
public abstract class OnceStatisticsFragment<VB extends ViewBinding, T> extends BaseVbFragment<VB> {
    protected ViewDataFieldMainDataBinding mainData;

    /** The record with this id, or the newest one for -1; null when none is stored. */
    protected abstract T getRecord(int id);

    /** Shows the record's value and unit and returns the time it was measured. */
    protected abstract Date showRecord(T record);

    @Override
    protected void initBinding() {
        // The subclass layout must contain a view with id ll_data_field_main_data.
        mainData = ViewDataFieldMainDataBinding.bind(binding.getRoot().findViewById(R.id.ll_data_field_main_data));
    }

    @Override
    protected void loadData() {
        // requireArguments throws if the fragment has no arguments. A missing extra_id is read as
        // -1, the newest record.
        T record = getRecord(requireArguments().getInt("extra_id", -1));
        if (record == null) {
            // With no record, only the value shows blank and the date text stays as laid out.
            mainData.tvDataPartOneValue.setText(R.string.data_blank);
            return;
        }
        Date date = showRecord(record);
        mainData.tvDate.setText(DateUtils.format(date, getString(R.string.global_date_format))
                + " " + TimeFormatter.formatTime(requireContext(), date));
    }

    /**
     * The row whose id column holds recordId, or the newest by date when recordId is -1: of the
     * extra_date's day when the calendar (extra_data_from_history) opened it.
     */
    protected <E> E find(AbstractDao<E, ?> dao, Property id, Property date, int recordId) {
        QueryBuilder<E> query = dao.queryBuilder();
        // Any negative id takes the newest-record path, not only -1.
        if (recordId < 0) {
            query.orderDesc(date);
            if (requireArguments().getBoolean("extra_data_from_history")) {
                Date day = (Date) requireArguments().getSerializable("extra_date");
                // Limits the rows to the stored extra_date's day, from its start to its end.
                query.where(date.between(DateUtils.getDayStart(day), DateUtils.getDayEnd(day)));
            }
        } else {
            query.where(id.eq(recordId));
        }
        // At most one row is read, so an empty result gives null.
        List<E> rows = query.limit(1).list();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
