/*
 * Lists HRV values measured one at a time on the shared measure-records screen. The constructor
 * passes the title, millisecond unit, color and the number 10. queryRecords loads all records
 * newest first through newestFirst on the date property. The accessors supply each row's date, id
 * and value text.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;

import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.health.MeasureRecordsActivity;
import com.tomfitpro.ring.R;

import java.util.Date;
import java.util.List;

import db.DbManager;

/** The HRV values measured one at a time; a row opens its record. */
public class HrvMeasureRecordsActivity extends MeasureRecordsActivity<HrvEntity> {
    public HrvMeasureRecordsActivity() {
        super(R.string.hrv_title, R.string.unit_millisecond, R.color.function_hrv, 10);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HrvMeasureRecordsActivity.class);
    }

    @Override
    protected List<HrvEntity> queryRecords() {
        return newestFirst(DbManager.getInstance().getDaoSession().getHrvEntityDao(), HrvEntityDao.Properties.Date);
    }

    @Override
    protected Date getDate(HrvEntity record) {
        return record.getDate();
    }

    @Override
    protected Number getId(HrvEntity record) {
        return record.getId();
    }

    @Override
    protected String getValue(HrvEntity record) {
        // Plain number with no unit appended.
        return String.valueOf(record.getHrv());
    }
}
