/*
 * Keeps ring model configurations in a table, one row per firmware type, with a version number in
 * preferences. save merges a server answer row by row and reuses the id of the row with the same
 * firmware type, so a model is replaced rather than added twice. The lookups return the first row
 * that matches one column.
 */
package app.data.proxy;

import com.dravelio.ring.common.ble.config.BandConfig;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;

import org.greenrobot.greendao.Property;

import java.util.List;

import app.temperature.PreferenceStore;
import db.DbManager;

/**
 * The stored ring models' configurations, found by firmware type or broadcast name. They come from
 * the device server (init-settings) at the app's start.
 */
public class BandConfigRepository {
    private final BandConfigEntityDao dao = DbManager.getInstance().getDaoSession().getBandConfigEntityDao();

    public List<BandConfigEntity> getAllConfigs() {
        return dao.loadAll();
    }

    public BandConfigEntity getByFirmwareType(String firmwareType) {
        return getFirst(BandConfigEntityDao.Properties.FirmwareType, firmwareType);
    }

    public BandConfigEntity getByBroadcastName(String broadcastName) {
        return getFirst(BandConfigEntityDao.Properties.BroadcastName, broadcastName);
    }

    /** The version of the ring models held: the server answers only those of a newer one. */
    public static int getVersion() {
        // Returns 0 when no answer has been stored yet.
        return PreferenceStore.getInstance().getInt("band_config_version", 0);
    }

    /**
     * Stores each ring of the server's answer in place of the one of its firmware type, and keeps
     * the answer's version. An answer without rings changes nothing.
     */
    public void save(BandConfig config) {
        if (config.getRings() == null || config.getRings().isEmpty()) {
            return;
        }
        for (BandConfig.Ring ring : config.getRings()) {
            // Reusing the held id makes insertOrReplace overwrite that row, and a null id adds a
            // new one; rings missing from the answer stay as they were.
            BandConfigEntity held = getByFirmwareType(ring.getFirmwareType());
            dao.insertOrReplace(new BandConfigEntity(held == null ? null : held.getId(), ring.getFirmwareType(),
                    ring.getBroadcastName(), ring.getFeatures(), ring.getMcu()));
        }
        // The version is written only after all rings are stored.
        PreferenceStore.getInstance().putInt("band_config_version", config.getVersion());
    }

    private BandConfigEntity getFirst(Property property, String value) {
        // limit(1) sets no order, so if several rows share the value, the database decides which
        // one comes back.
        List<BandConfigEntity> list = dao.queryBuilder().where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
