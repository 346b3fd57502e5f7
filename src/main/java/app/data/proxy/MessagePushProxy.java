/*
 * Stores at most one push-message row, always under id 0.
 */
package app.data.proxy;

import com.dravelio.ring.common.db.entity.MessagePushEntity;
import com.dravelio.ring.common.db.gen.MessagePushEntityDao;

import db.DbManager;

public class MessagePushProxy {
    private MessagePushEntityDao dao = DbManager.getInstance().getDaoSession().getMessagePushEntityDao();

    public MessagePushEntity loadMessage() {
        return dao.load(0L);
    }

    public void saveMessage(MessagePushEntity entity) {
        // Forcing id 0 makes every save replace the single stored row, which loadMessage then
        // reads back.
        entity.setId(0L);
        dao.insertOrReplace(entity);
    }
}
