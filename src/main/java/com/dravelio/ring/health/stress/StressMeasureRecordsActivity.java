/*
 * Supplies MeasureRecordsActivity with stress records. It queries every StressEntity, newest first
 * by date, and hands the base class each record's date, id and stress level as text, leaving the
 * list and the opening of rows to it.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.health.MeasureRecordsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import db.DbManager;

/** The stress levels measured one at a time; a row opens its record. */
public class StressMeasureRecordsActivity extends MeasureRecordsActivity<StressEntity> {
    public StressMeasureRecordsActivity() {
        super(R.string.stress_title, 0, R.color.function_stress, 11);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StressMeasureRecordsActivity.class);
    }

    @Override
    protected List<StressEntity> queryRecords() {
        // Ordered on the Date column, so the newest measurement heads the list.
        return newestFirst(DbManager.getInstance().getDaoSession().getStressEntityDao(), StressEntityDao.Properties.Date);
    }

    @Override
    protected Date getDate(StressEntity record) {
        return record.getDate();
    }

    @Override
    protected Number getId(StressEntity record) {
        return record.getId();
    }

    @Override
    protected String getValue(StressEntity record) {
        // The raw stress number with no unit added, e.g. a level of 42 shows as "42".
        return String.valueOf(record.getStress());
    }
}
