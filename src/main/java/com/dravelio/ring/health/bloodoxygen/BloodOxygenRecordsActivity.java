/*
 * Fills MeasureRecordsActivity in for blood oxygen. It supplies the title, percent unit and color
 * resources, record type 6, a newest-first query of the blood oxygen table by date, and accessors
 * for each record's date, id and value.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.health.MeasureRecordsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import db.DbManager;

/** The blood oxygen values measured one at a time; a row opens its record. */
public class BloodOxygenRecordsActivity extends MeasureRecordsActivity<BloodOxygenEntity> {
    public BloodOxygenRecordsActivity() {
        // 6 is the record type passed to the statistics screen; it is also the blood oxygen card
        // type in the Today list.
        super(R.string.blood_oxygen_title, R.string.percent_unit, R.color.function_blood_oxygen, 6);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodOxygenRecordsActivity.class);
    }

    @Override
    protected List<BloodOxygenEntity> queryRecords() {
        // Ordered by the Date property, so records are grouped by day as loadData expects.
        return newestFirst(DbManager.getInstance().getDaoSession().getBloodOxygenEntityDao(), BloodOxygenEntityDao.Properties.Date);
    }

    @Override
    protected Date getDate(BloodOxygenEntity record) {
        return record.getDate();
    }

    @Override
    protected Number getId(BloodOxygenEntity record) {
        return record.getId();
    }

    @Override
    protected String getValue(BloodOxygenEntity record) {
        // The value is shown as its plain string form, with no formatting applied.
        return String.valueOf(record.getBloodOxygen());
    }
}
