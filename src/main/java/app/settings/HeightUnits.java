/*
 * Reads and writes the height on the stored user profile, where centimetres and inches sit in
 * separate fields. A picker position is the height minus the system's minimum, so saving a
 * position stores the chosen unit and fills the other through UnitConverter. Reads take the field
 * of the requested system and fall back to 170 cm, or its inch conversion, when the user or the
 * field is missing.
 */
package app.settings;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.proxy.UserProxy;
import app.util.UnitConverter;

/**
 * The user's height in the profile, kept in both units: system 0 lists 100..220 cm, any other
 * 39..87 in. 170 cm until the user chooses.
 */
public abstract class HeightUnits {
    public static List<Integer> getHeightOptions(int system) {
        List<Integer> options = new ArrayList<>();
        // Inclusive bounds give 121 options in centimetres and 49 in inches.
        for (int value = minHeight(system); value <= (system == 0 ? 220 : 87); value++) {
            options.add(value);
        }
        return options;
    }

    private static int minHeight(int system) {
        return system == 0 ? 100 : 39;
    }

    public static int getHeightIndex(int system) {
        // 150 cm gives 50; a height below the minimum, such as 90 cm, gives 0.
        return Math.max(0, getHeight(system) - minHeight(system));
    }

    public static int getHeightCm() {
        return getHeight(0);
    }

    /**
     * The height in the current measurement system.
     */
    public static int getHeight() {
        return getHeight(MeasurementSystemSettings.getMeasurementSystem());
    }

    private static int getHeight(int system) {
        UserEntity user = new UserProxy().getUser();
        Integer height = user == null ? null : system == 0 ? user.getHeightCm() : user.getHeightIn();
        if (height == null) {
            return system == 0 ? 170 : UnitConverter.cmToInch(170);
        }
        return height;
    }

    /**
     * selectedIndex is a position in getHeightOptions(system); the other unit is converted.
     */
    public static void saveHeight(int system, int selectedIndex) {
        UserEntity user = BirthdayUtils.getOrCreateUser();
        // With system 0, index 75 stores 175 cm.
        int height = minHeight(system) + selectedIndex;
        if (system == 0) {
            user.setHeightCm(height);
            user.setHeightIn(UnitConverter.cmToInch(height));
        } else {
            user.setHeightIn(height);
            user.setHeightCm(UnitConverter.inchToCm(height));
        }
        new UserProxy().updateUser(user);
    }
}
