/*
 * Lazily builds one greenDAO session over the writable database file and shares it across the app;
 * repositories reach their tables through getInstance().getDaoSession().
 */
package db;

import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.gen.DaoMaster;
import com.dravelio.ring.common.db.gen.DaoSession;

/**
 * Opens the app's greenDAO database on first use and hands out its one session.
 */
public class DbManager {
    private static final String DB_NAME = "ring.db";
    private static DbManager instance;

    private final DaoSession daoSession;

    private DbManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RingApplication.getAppContext(), DB_NAME);
        // getWritableDb opens or creates the file, so the first getInstance call does disk work on
        // whichever thread makes it.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Being synchronized means concurrent first calls still build only one instance.
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
