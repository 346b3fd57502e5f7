package app.temperature;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.data.proxy.TimingBloodOxygenDao;
import app.settings.BandSettings;
import db.DbManager;

/**
 * The ring's blood-oxygen series, one row per day.
 */
public abstract class BloodOxygenChartHelper {
    /**
     * Stores the day's series from the bound ring, replacing what the day had.
     */
    public static void save(TimingBloodOxygenEntity entity) {
        TimingBloodOxygenEntity stored = TimingBloodOxygenDao.getInstance().getByDate(entity.getDate());
        entity.setAddress(BandSettings.getMacAddress());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        DbManager.getInstance().getDaoSession().getTimingBloodOxygenEntityDao().insertOrReplace(entity);
    }
}
