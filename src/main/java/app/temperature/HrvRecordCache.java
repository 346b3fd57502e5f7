/*
 * Saves a day's HRV series as one row: it looks up that date's stored row, tags the entity with
 * BandSettings' address and copies the stored id if there is one, so insertOrReplace overwrites
 * that day's row.
 */
package app.temperature;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.data.proxy.TimingHrvDao;
import app.settings.BandSettings;
import db.DbManager;

/**
 * Stores the ring's HRV series, one row per day.
 */
public class HrvRecordCache {
    /**
     * Stores the day's series from the bound ring, replacing what the day had.
     */
    public void save(TimingHrvEntity entity) {
        TimingHrvEntity stored = new TimingHrvDao().getByDate(entity.getDate());
        entity.setAddress(BandSettings.getMacAddress());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        DbManager.getInstance().getDaoSession().getTimingHrvEntityDao().insertOrReplace(entity);
    }
}
