/*
 * Keeps the history of completed classes in one shared instance. listAll and getById read stored
 * rows, and updateAndNotify inserts a row and then posts a SportTimeUpdateEvent on the default
 * EventBus so subscribers can refresh.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.ClassesHistoryEntity;
import com.dravelio.ring.common.db.gen.ClassesHistoryEntityDao;
import com.dravelio.ring.health.meditation.model.SportTimeUpdateEvent;

import java.util.List;

import db.DbManager;
import org.greenrobot.eventbus.EventBus;

public class ClassesHistoryProxy {
    /**
     * Created eagerly when the class loads, which also obtains the DAO at that moment.
     */
    private static final ClassesHistoryProxy instance = new ClassesHistoryProxy();
    private final ClassesHistoryEntityDao dao = DbManager.getInstance().getDaoSession().getClassesHistoryEntityDao();

    private ClassesHistoryProxy() {

    }

    public static ClassesHistoryProxy getInstance() {
        return instance;
    }

    public List listAll() {
        return dao.queryBuilder()
                .orderDesc(ClassesHistoryEntityDao.Properties.Date)
                .build()
                .list();
    }

    public ClassesHistoryEntity getById(int historyId) {
        List<ClassesHistoryEntity> list = dao.queryBuilder()
                .where(ClassesHistoryEntityDao.Properties.HistoryId.eq(historyId))
                .build()
                .list();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public void updateAndNotify(ClassesHistoryEntity meditationHistory) {
        // insert, unlike insertOrReplace, does not overwrite an existing row, and the event is
        // posted only after the insert returns.
        dao.insert(meditationHistory);
        EventBus.getDefault().post(new SportTimeUpdateEvent());
    }
}
