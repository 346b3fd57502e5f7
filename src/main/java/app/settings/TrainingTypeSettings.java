/*
 * Persists the list of training type codes as a JSON string under one key. The list getter parses
 * the stored JSON into Integers and copies the result into a new ArrayList. The save path
 * serializes the list, logs the JSON and stores it through saveTrainingTypeJson.
 */
package app.settings;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import app.temperature.PreferenceStore;
import app.util.JsonUtils;

public abstract class TrainingTypeSettings {
    public static void clearTrainingTypes() {
        PreferenceStore.getInstance().remove("training_type_list");
    }

    public static List getTrainingTypeList() {
        // Copying into a new ArrayList gives the caller its own list, separate from whatever
        // JsonUtils returned.
        return new ArrayList(JsonUtils.toList(getTrainingTypeJson(), Integer[].class));
    }

    /**
     * Checks presence only, so a stored value that fails to parse still counts.
     */
    public static boolean hasTrainingTypes() {
        return PreferenceStore.getInstance().contains("training_type_list");
    }

    public static String getTrainingTypeJson() {
        return PreferenceStore.getInstance().getString("training_type_list", null);
    }

    public static void saveTrainingTypeJson(String json) {
        PreferenceStore.getInstance().putString("training_type_list", json);
    }

    public static void saveTrainingTypeList(List trainingTypes) {
        String trainingTypesJson = JsonUtils.toJson(trainingTypes);
        Logger.debug("saveTrainingTypeList json:" + trainingTypesJson);
        saveTrainingTypeJson(trainingTypesJson);
    }
}
