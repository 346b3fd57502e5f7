/*
 * Displays one measured HRV value in the shared once-statistics fragment. getRecord finds it
 * through the base's find by id and date property. showRecord writes the value with the
 * millisecond unit into the main data views and returns the record's date.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;
import com.tomfitpro.ring.R;

import java.util.Date;

import db.DbManager;

/** One measured heart rate variability, in milliseconds. */
public class HrvOnceStatisticsFragment extends OnceStatisticsFragment<FragmentHrvOnceStatisticsBinding, HrvEntity> {
    @Override
    protected HrvEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getHrvEntityDao(),
                HrvEntityDao.Properties.Id, HrvEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(HrvEntity record) {
        mainData.tvDataPartOneValue.setText(String.valueOf(record.getHrv()));
        mainData.tvDataPartOneUnit.setText(R.string.unit_millisecond);
        return record.getDate();
    }
}
