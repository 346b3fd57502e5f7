/*
 * Saves a day's sleep actions from the ring, stamped with the bound ring's address. When a row
 * already exists for that date, its id is reused so that insertOrReplace overwrites it and the day
 * never gets a second row.
 */
package app.temperature;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import app.data.proxy.SleepActionRepository;
import app.settings.BandSettings;
import db.DbManager;

/**
 * Stores the ring's sleep actions, one row per day.
 */
public abstract class SleepActionDbWriter {
    /**
     * Stores the day's actions from the bound ring, replacing what the day had.
     */
    public static void save(SleepActionEntity entity) {
        SleepActionEntity stored = new SleepActionRepository().getByDate(entity.getDate());
        entity.setAddress(BandSettings.getMacAddress());
        if (stored != null) {
            // Without the stored id the entity keeps its own id, and the save goes in as a new row
            // beside the old one.
            entity.setId(stored.getId());
        }
        DbManager.getInstance().getDaoSession().getSleepActionEntityDao().insertOrReplace(entity);
    }
}
