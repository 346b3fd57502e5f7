/*
 * Lists heart rates measured one at a time on the shared measure-records screen. The constructor
 * passes the title, bpm unit, color and the number 7. queryRecords loads every stored record
 * newest first through newestFirst on the date property. The accessors give the base each row's
 * date, id and value text.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.health.MeasureRecordsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import db.DbManager;

/** The heart rates measured one at a time; a row opens its record. */
public class HeartRateMeasureRecordsActivity extends MeasureRecordsActivity<HeartRateEntity> {
    public HeartRateMeasureRecordsActivity() {
        super(R.string.heart_rate_title, R.string.heart_rate_bpm, R.color.function_heart, 7);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HeartRateMeasureRecordsActivity.class);
    }

    @Override
    protected List<HeartRateEntity> queryRecords() {
        return newestFirst(DbManager.getInstance().getDaoSession().getHeartRateEntityDao(), HeartRateEntityDao.Properties.Date);
    }

    @Override
    protected Date getDate(HeartRateEntity record) {
        return record.getDate();
    }

    @Override
    protected Number getId(HeartRateEntity record) {
        return record.getId();
    }

    @Override
    protected String getValue(HeartRateEntity record) {
        // Plain number with no unit appended, since the unit goes to the base through the
        // constructor.
        return String.valueOf(record.getHeartRate());
    }
}
