/*
 * Reads and saves the app user through a DAO, taking the row with the smallest Id as the user.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.UserEntity;
import com.dravelio.ring.common.db.gen.UserEntityDao;

import java.util.List;

import db.DbManager;

public class UserProxy {
    private final UserEntityDao dao = DbManager.getInstance().getDaoSession().getUserEntityDao();

    public void updateUser(UserEntity entity) {
        dao.save(entity);
    }

    public UserEntity getUser() {
        // Sorting by Id ascending means the lowest key wins when more than one user row exists.
        // The method returns null when the table is empty.
        List<UserEntity> all = dao.queryBuilder()
                .orderAsc(UserEntityDao.Properties.Id)
                .build()
                .list();
        if (all == null || all.isEmpty()) {
            return null;
        }
        return all.get(0);
    }
}
