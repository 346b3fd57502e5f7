/*
 * Displays a single blood oxygen measurement in the shared once-statistics fragment. getRecord
 * looks the record up through the base's find, given the entity DAO, its id and date properties
 * and the id. showRecord writes the value and the percent unit into the main data views and
 * returns the record's date to the base.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;
import com.tomfitpro.ring.R;

import java.util.Date;

import db.DbManager;

/** One blood oxygen reading, as a percentage. */
public class BloodOxygenStatisticsFragment
        extends OnceStatisticsFragment<FragmentBloodOxygenStatisticsBinding, BloodOxygenEntity> {
    @Override
    protected BloodOxygenEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getBloodOxygenEntityDao(),
                BloodOxygenEntityDao.Properties.Id, BloodOxygenEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(BloodOxygenEntity record) {
        mainData.tvDataPartOneValue.setText(String.valueOf(record.getBloodOxygen()));
        mainData.tvDataPartOneUnit.setText(R.string.percent_unit);
        return record.getDate();
    }
}
