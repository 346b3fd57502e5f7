package com.dravelio.ring.health.sleep;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.health.PagerFragment;

import app.data.proxy.SleepRepository;

import java.util.Date;
import java.util.List;

/**
 * Base for the sleep pagers, publishing the selected date through the shared selectedDate.
 */
public abstract class SleepPagerFragment extends PagerFragment {
    // Pages start at the first stored sleep record, or today when there is none
    @Override
    protected Date getStartDate() {
        List<SleepEntity> sleepEntities = SleepRepository.getInstance().getAllSleepEntities();
        if (sleepEntities.isEmpty()) {
            return new Date();
        }
        return sleepEntities.get(0).getDate();
    }

    /**
     * Subclasses call this after moving the pager so other views follow the date.
     */
    protected void setCurrentPager(Date selectDate) {
        RingApplication.events.selectedDate.setValue(selectDate);
    }
}
