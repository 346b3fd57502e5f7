/*
 * Resolves the user's weight in kilograms or pounds from the UserEntity, falling back to a stored
 * or gender-based default. Picker helpers map between an index and a weight for each system (10 to
 * 150 kg, 22 to 330 lb), and saves go through BirthdayUtils.getOrCreateUser and write both units.
 */
package app.settings;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.UnitConverter;
import app.data.proxy.UserProxy;
import app.temperature.PreferenceStore;

public abstract class WeightSettings {
    public static int getSavedWeight() {
        // -1 means no weight is stored; then gender 1 gets 65 and any other gender gets 50, values
        // that getWeightForSystem treats as kilograms.
        int weight = PreferenceStore.getInstance().getInt("user_weight", -1);
        if (weight == -1) {
            if (GenderUtils.getGender() == 1) {
                weight = 65;
            } else {
                weight = 50;
            }
        }
        return weight;
    }

    public static int getWeight() {
        return getWeightForSystem(MeasurementSystemSettings.getMeasurementSystem());
    }

    public static int getWeightForSystem(int system) {
        final UserEntity user = new UserProxy().getUser();
        // Until a weight is stored, the default weight stands.
        if (user == null || user.getWeightKg() == null) {
            // For example, with no stored weight, imperial mode and gender 1, this returns
            // kgToLbs(65).
            return system == 1 ? UnitConverter.kgToLbs(getSavedWeight()) : getSavedWeight();
        }

        final int weight;
        if (system == 1) {
            // A record without pounds converts its kilograms.
            weight = user.getWeightLbs() == null ? UnitConverter.kgToLbs(user.getWeightKg()) : user.getWeightLbs();
        } else {
            weight = user.getWeightKg();
        }

        return weight;
    }

    /**
     * Always returns kilograms. In imperial mode the stored pounds are converted with lbsToKg
     * instead of reading the kilogram field, and missing pounds fall back to getSavedWeight.
     */
    public static int getWeightKg() {
        final int system = MeasurementSystemSettings.getMeasurementSystem();
        final UserEntity user = new UserProxy().getUser();
        if (user == null || user.getWeightKg() == null) {
            return getSavedWeight();
        }
        final int weight;
        if (system == 1) {
            final Integer weightLbs = user.getWeightLbs();
            if (weightLbs == null) {
                weight = getSavedWeight();
            } else {
                weight = UnitConverter.lbsToKg(weightLbs);
            }
        } else {
            weight = user.getWeightKg();
        }
        return weight;
    }

    /**
     * Metric gives 141 entries (10 to 150) and pounds 309 entries (22 to 330). Any system other
     * than 0 gets the pound range.
     */
    public static List getWeightOptions(final int system) {
        final List options = new ArrayList();
        int min;
        int max;
        if (system == 0) {
            min = 10;
            max = 150;
        } else {
            min = 22;
            max = 330;
        }

        for (int value = min; value <= max; ++value) {
            options.add(value);
        }

        return options;
    }

    /**
     * For example, 70 kg in metric gives index 60, and 154 lb gives index 132.
     */
    public static int getWeightIndex(final int system) {
        final int weightForSystem = getWeightForSystem(system);
        int min;
        if (system == 0) {
            min = 10;
        } else {
            min = 22;
        }

        return weightForSystem - min;
    }

    /**
     * The index plus the range minimum gives the value: metric index 60 stores 70 kg and imperial
     * index 132 stores 154 lb. The other unit is converted so both fields stay filled.
     */
    public static void saveWeight(final int system, final int selectedIndex) {
        final UserProxy userProxy = new UserProxy();
        final UserEntity user = BirthdayUtils.getOrCreateUser();
        if (system == 1) {
            final int weightLbs = selectedIndex + 22;
            user.setWeightLbs(weightLbs);
            user.setWeightKg(UnitConverter.lbsToKg(weightLbs));
        } else {
            final int weightKg = selectedIndex + 10;
            user.setWeightKg(weightKg);
            user.setWeightLbs(UnitConverter.kgToLbs(weightKg));
        }

        userProxy.updateUser(user);
    }
}
