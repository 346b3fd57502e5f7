/*
 * Displays one measured heart rate in the shared once-statistics fragment. getRecord finds it
 * through the base's find with the DAO's id and date properties. showRecord writes the value and
 * bpm unit into the main data views and returns the record's date to the base.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;
import com.tomfitpro.ring.R;

import java.util.Date;

import db.DbManager;

/** One measured heart rate, in beats per minute. */
public class OnceHeartRateFragment extends OnceStatisticsFragment<FragmentOnceHeartRateBinding, HeartRateEntity> {
    @Override
    protected HeartRateEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getHeartRateEntityDao(),
                HeartRateEntityDao.Properties.Id, HeartRateEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(HeartRateEntity record) {
        mainData.tvDataPartOneValue.setText(String.valueOf(record.getHeartRate()));
        mainData.tvDataPartOneUnit.setText(R.string.heart_rate_bpm);
        return record.getDate();
    }
}
