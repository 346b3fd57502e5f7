/*
 * Saves an ActivationStateBean as JSON under one key and parses it back on read. hasWarranty needs
 * the key to be present and the parse to give a non-null bean.
 */
package app.settings;

import com.dravelio.ring.user.firmware.warranty.ActivationStateBean;

import app.temperature.PreferenceStore;
import app.util.JsonUtils;

public abstract class WarrantySettings {
    public static void clearWarranty() {
        PreferenceStore.getInstance().remove("warranty_information");
    }

    public static ActivationStateBean getWarranty() {
        final PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // When the key is unset, null is what reaches fromJson.
        final String warrantyInformation = preferenceStore.getString("warranty_information", null);
        return (ActivationStateBean) JsonUtils.fromJson(warrantyInformation, ActivationStateBean.class);
    }

    public static boolean hasWarranty() {
        return PreferenceStore.getInstance().contains("warranty_information") && getWarranty() != null;
    }

    public static void saveWarranty(ActivationStateBean stateInformation) {
        // Each save replaces the previous record under the same key.
        String warrantyInformation = JsonUtils.toJson(stateInformation);
        PreferenceStore.getInstance().putString("warranty_information", warrantyInformation);
    }
}
