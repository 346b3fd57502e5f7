/*
 * Estimates and persists the user's step length. A height-based estimate in centimetres is the
 * fallback, and a stored value lives on the UserEntity from UserProxy in both centimetres and
 * inches. Picker helpers give the range for each system (30 to 155 cm, 12 to 60 in) and move
 * between a selected index and a value by adding or subtracting the range minimum. Saves go
 * through BirthdayUtils.getOrCreateUser and updateUser and fill both units every time.
 */
package app.settings;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.UnitConverter;
import app.data.proxy.UserProxy;

public abstract class StepLengthSettings {
    public static int getStepLength() {
        return estimateStepLength(HeightUnits.getHeightCm());
    }

    /**
     * Subtracts a height-band offset, halves the result, scales it by 0.85 and rounds. For
     * example, 170 cm gives 158 / 2 = 79, times 0.85 = 67.15, which rounds to 67; 180 cm gives 86
     * times 0.85 = 73.1, so 73; 150 cm gives 67 times 0.85 = 56.95, so 57.
     */
    public static int estimateStepLength(final int heightCm) {
        int stepHeightCm;
        // Band limits: 175 and above subtract 8, 157 to 174 subtract 12, and 156 and below
        // subtract 16.
        if (175 <= heightCm) {
            stepHeightCm = heightCm - 8;
        } else if (156 < heightCm) {
            stepHeightCm = heightCm - 12;
        } else {
            stepHeightCm = heightCm - 16;
        }

        return Math.round(stepHeightCm / 2.0F * 0.85F);
    }

    /**
     * Metric gives 126 entries (30 to 155) and imperial 49 entries (12 to 60). Any system other
     * than 0 gets the imperial range.
     */
    public static List getStepLengthOptions(final int measurementSystem) {
        final List options = new ArrayList();
        int min;
        int max;
        if (measurementSystem == 0) {
            min = 30;
            max = 155;
        } else {
            min = 12;
            max = 60;
        }

        for (int value = min; value <= max; ++value) {
            options.add(value);
        }

        return options;
    }

    /**
     * Inverse of the option list: a stored 67 cm in metric gives index 37, and a stored 17 in
     * imperial gives index 5.
     */
    public static int getStepLengthIndex(final int measurementSystem) {
        final int savedStepLength = getStoredStepLength(measurementSystem);
        int min;
        if (measurementSystem == 0) {
            min = 30;
        } else {
            min = 12;
        }

        return savedStepLength - min;
    }

    /**
     * Only system 1 converts to inches; any other value returns centimetres.
     */
    public static int getStepLengthValue(final int measurementSystem, final int heightCm) {
        final int stepLengthCm = estimateStepLength(heightCm);
        int stepLength;
        if (1 == measurementSystem) {
            stepLength = UnitConverter.cmToInch(stepLengthCm);
        } else {
            stepLength = stepLengthCm;
        }

        return stepLength;
    }

    public static int getStepLengthForUnit() {
        return getStoredStepLength(MeasurementSystemSettings.getMeasurementSystem());
    }

    /**
     * Until a step length is stored, the estimate from the height stands.
     */
    public static int getStoredStepLength(final int measurementSystem) {
        final UserEntity user = new UserProxy().getUser();
        if (user == null || user.getStepLengthCm() == null) {
            return getStepLengthValue(measurementSystem, HeightUnits.getHeightCm());
        }
        int stepLength;
        // System 1 returns the stored inch value; any other system returns centimetres.
        if (measurementSystem == 1) {
            stepLength = user.getStepLengthIn();
        } else {
            stepLength = user.getStepLengthCm();
        }

        return stepLength;
    }

    /**
     * Always returns centimetres. An imperial user's inch value is converted back with inchToCm,
     * and a missing inch value falls back to the height estimate.
     */
    public static int getStepLengthForDisplay() {
        final UserEntity user = new UserProxy().getUser();
        if (user == null || user.getStepLengthCm() == null) {
            return getStepLength();
        }
        int stepLength;
        if (MeasurementSystemSettings.isImperial()) {
            final Integer stepLengthIn = user.getStepLengthIn();
            if (stepLengthIn == null) {
                stepLength = getStepLength();
            } else {
                stepLength = UnitConverter.inchToCm(stepLengthIn);
            }
        } else {
            stepLength = user.getStepLengthCm();
        }

        return stepLength;
    }

    /**
     * The index is offset by the range minimum: imperial index 5 stores 17 in plus its centimetre
     * conversion, and metric index 37 stores 67 cm plus its inch conversion. Both units are
     * written so either reader finds a value.
     */
    public static void saveStepLength(final int measurementSystem, final int selectedIndex) {
        final UserProxy userProxy = new UserProxy();
        final UserEntity user = BirthdayUtils.getOrCreateUser();
        if (measurementSystem == 1) {
            final int stepLengthIn = selectedIndex + 12;
            user.setStepLengthIn(stepLengthIn);
            user.setStepLengthCm(UnitConverter.inchToCm(stepLengthIn));
        } else {
            final int stepLengthCm = selectedIndex + 30;
            user.setStepLengthCm(stepLengthCm);
            user.setStepLengthIn(UnitConverter.cmToInch(stepLengthCm));
        }

        userProxy.updateUser(user);
    }

    /**
     * In imperial mode the centimetre field is converted back from the whole-inch int, not taken
     * directly from the estimate.
     */
    public static void saveEstimatedStepLength(final int measurementSystem, final int heightCm) {
        final UserProxy userProxy = new UserProxy();
        final UserEntity user = BirthdayUtils.getOrCreateUser();
        final int stepLengthCm = estimateStepLength(heightCm);
        if (1 == measurementSystem) {
            final int stepLengthIn = UnitConverter.cmToInch(stepLengthCm);
            user.setStepLengthIn(stepLengthIn);
            user.setStepLengthCm(UnitConverter.inchToCm(stepLengthIn));
        } else {
            user.setStepLengthCm(stepLengthCm);
            user.setStepLengthIn(UnitConverter.cmToInch(stepLengthCm));
        }

        userProxy.updateUser(user);
    }
}
