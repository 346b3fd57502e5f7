/*
 * Matches the touch function the ring reports against the model list for its mode, then stores the
 * matching model as JSON, with the enabled flag, in settings and posts it as a live event.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPSmartTouchListener;
import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.user.UserSettingViewModel;
import com.dravelio.ring.user.touch.SmartTouchModel;

import java.util.List;

import app.settings.SmartTouchSettings;
import app.util.JsonUtils;

/**
 * Keeps the smart touch the ring reports, and posts it for the user tab.
 */
public class SmartTouchListener implements CRPSmartTouchListener {
    @Override
    public void onSmartTouch(boolean enabled, CRPRemoteControlType type, CRPReadBookMode readBookMode, int mode) {
        // Every model of the reported type is stored and posted, so if several match, settings
        // keep the last one; when none matches, nothing is stored or posted.
        for (SmartTouchModel model : (List<SmartTouchModel>) UserSettingViewModel.listSmartTouchModels(mode)) {
            if (model.getTouchType() == type) {
                model.setChecked(enabled);
                model.setReadBookMode(readBookMode);
                SmartTouchSettings.setSmartTouchModel(JsonUtils.toJson(model));
                SmartTouchSettings.setSmartTouchEnabled(enabled);
                RingApplication.events.smartTouchEvent.postValue(model);
            }
        }
    }
}
