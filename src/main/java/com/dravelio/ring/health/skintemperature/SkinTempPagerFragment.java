/*
 * Base of the skin-temperature pagers. It sets where paging begins from the stored temperature
 * entities, and pushes each chosen date to the app-wide skinTempDate event, which other views can
 * watch.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.PagerFragment;

import java.util.Date;
import java.util.List;

import app.data.proxy.TimingTemperatureProxy;

/**
 * Base for the skin-temperature pagers, publishing the selected date through skinTempDate.
 */
public abstract class SkinTempPagerFragment extends PagerFragment {
    // Pages start at the first stored day of skin temperatures, or today when there is none
    @Override
    protected Date getStartDate() {
        List<TimingTemperatureEntity> entities = TimingTemperatureProxy.getInstance().listFromNow();
        // An empty table yields today, so paging still has a start date.
        return entities.isEmpty() ? new Date() : entities.get(0).getDate();
    }

    /**
     * Subclasses move the pager after this, so other views follow the date.
     */
    public void setCurrentPager(Date date) {
        RingApplication.events.skinTempDate.setValue(date);
    }
}
