/*
 * Displays one blood pressure record in the shared once-statistics fragment. getRecord finds it
 * through the base's find by the DAO's id and date properties. showRecord fills the main data
 * views and hands back the record's date.
 */
package com.dravelio.ring.health.bloodpressure;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import com.dravelio.ring.databinding.FragmentBloodPressureStatisticsBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;
import com.tomfitpro.ring.R;

import java.util.Date;

import db.DbManager;

/** One measured blood pressure, systolic over diastolic. */
public class BloodPressureStatisticsFragment
        extends OnceStatisticsFragment<FragmentBloodPressureStatisticsBinding, BloodPressureEntity> {
    @Override
    protected BloodPressureEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getBloodPressureEntityDao(),
                BloodPressureEntityDao.Properties.Id, BloodPressureEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(BloodPressureEntity record) {
        // The same slash format as the records list, so a row and its opened record read alike,
        // for example "120/80".
        mainData.tvDataPartOneValue.setText(record.getSbp() + "/" + record.getDbp());
        mainData.tvDataPartOneUnit.setText(R.string.unit_mmhg);
        return record.getDate();
    }
}
