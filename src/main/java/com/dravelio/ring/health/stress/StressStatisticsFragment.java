/*
 * Shows a single stress measurement in OnceStatisticsFragment. getRecord looks the entity up by id
 * through the inherited find helper, given the Id and Date columns, and showRecord writes the
 * level into the main field and returns its date to the base class.
 */
package com.dravelio.ring.health.stress;

import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import com.dravelio.ring.databinding.ViewDataFieldMainDataBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;

import java.util.Date;

import db.DbManager;

/** One measured stress level. */
public class StressStatisticsFragment extends OnceStatisticsFragment<ViewDataFieldMainDataBinding, StressEntity> {
    @Override
    protected StressEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getStressEntityDao(),
                StressEntityDao.Properties.Id, StressEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(StressEntity record) {
        mainData.tvDataPartOneValue.setText(String.valueOf(record.getStress()));
        return record.getDate();
    }
}
