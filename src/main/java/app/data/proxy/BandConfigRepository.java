package app.data.proxy;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;

import org.greenrobot.greendao.Property;

import java.util.List;

import db.DbManager;

/**
 * The stored ring models' configurations, found by firmware type or broadcast name.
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

    private BandConfigEntity getFirst(Property property, String value) {
        List<BandConfigEntity> list = dao.queryBuilder().where(property.eq(value)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
