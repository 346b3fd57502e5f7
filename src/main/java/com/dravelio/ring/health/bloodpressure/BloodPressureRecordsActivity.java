/*
 * Lists blood pressure measurements on the shared measure-records screen. The constructor passes
 * the title, the mmHg unit, the color and the number 22. queryRecords fetches every stored entity
 * newest first through the base's newestFirst on the date property. The three accessors give the
 * base each row's date, id and display text.
 */
package com.dravelio.ring.health.bloodpressure;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import com.dravelio.ring.health.MeasureRecordsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import db.DbManager;

/** The blood pressures measured one at a time; a row opens its record. */
public class BloodPressureRecordsActivity extends MeasureRecordsActivity<BloodPressureEntity> {
    public BloodPressureRecordsActivity() {
        super(R.string.blood_pressure_title, R.string.unit_mmhg, R.color.function_blood_pressure, 22);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodPressureRecordsActivity.class);
    }

    @Override
    protected List<BloodPressureEntity> queryRecords() {
        return newestFirst(DbManager.getInstance().getDaoSession().getBloodPressureEntityDao(), BloodPressureEntityDao.Properties.Date);
    }

    @Override
    protected Date getDate(BloodPressureEntity record) {
        return record.getDate();
    }

    @Override
    protected Number getId(BloodPressureEntity record) {
        return record.getId();
    }

    @Override
    protected String getValue(BloodPressureEntity record) {
        // The two values are joined with a slash, for example 120 and 80 give "120/80", the same
        // text the statistics fragment shows for the opened record.
        return record.getSbp() + "/" + record.getDbp();
    }
}
