/*
 * Stand-in for the recovery-advice workflow (a Dify "run workflow" endpoint), part of the servers'
 * stand-in (StandInServer): it computes a recovery score and advice from the night's and the day's
 * data the app sends (profile, yesterday's activity and training, seven days of sleep).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class RecoveryAdvisor {
    private RecoveryAdvisor() {
    }

    /** Answers a workflow run with data.outputs.text: the advice as JSON text. */
    static JsonObject run(JsonObject request) {
        // Only inputs is read: response_mode and user are ignored, so the answer is always one
        // blocking JSON object, where Dify streams events when response_mode is streaming. A Dify
        // blocking reply also carries workflow_run_id, task_id and run details such as
        // elapsed_time, which this reply leaves out.
        JsonObject inputs = request.getAsJsonObject("inputs");
        JsonObject outputs = new JsonObject();
        outputs.addProperty("text", advise(inputs).toString());
        JsonObject data = new JsonObject();
        data.addProperty("status", "succeeded");
        data.add("outputs", outputs);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * Score out of 100: 60 for last night's sleep against the age's need (0.7 length, 0.3 deep and
     * REM share against 45 %), 20 each for the night's HRV and lowest heart rate against the other
     * nights' means, less up to 15 for yesterday's training minutes.
     */
    private static JsonObject advise(JsonObject inputs) {
        JsonObject user = JsonParser.parseString(inputs.get("userInfo").getAsString()).getAsJsonObject();
        JsonObject activity = JsonParser.parseString(inputs.get("yesterdayActivity").getAsString()).getAsJsonObject();
        JsonArray nights = JsonParser.parseString(inputs.get("sevenDaySleeps").getAsString()).getAsJsonArray();
        int training = inputs.get("trainingTime").getAsInt();
        int age = user.get("age").getAsInt();
        int need = age < 18 ? 540 : age >= 65 ? 450 : 480;

        int slept = 0;
        JsonObject lastNight = nights.size() > 0 ? nights.get(0).getAsJsonObject() : new JsonObject();
        int deep = 0;
        int rem = 0;
        if (lastNight.has("sleep")) {
            for (JsonElement element : lastNight.getAsJsonArray("sleep")) {
                JsonObject sleep = element.getAsJsonObject();
                if (sleep.get("type").getAsInt() == 1) {
                    slept += sleep.get("total").getAsInt();
                    deep += value(sleep, "deep");
                    rem += value(sleep, "rem");
                }
            }
        }
        double sleepPart = 0.7 * Math.min(1, slept / (double) need)
                + 0.3 * (slept == 0 ? 0 : Math.min(1, (deep + rem) / (0.45 * slept)));
        int hrv = value(lastNight, "averageHRV");
        int hrvBase = baseline(nights, "averageHRV");
        int heartRate = value(lastNight, "averageHeartRate");
        int heartRateBase = baseline(nights, "averageHeartRate");
        double hrvPart = hrv == 0 || hrvBase == 0 ? 1 : Math.min(1, hrv / (double) hrvBase);
        double heartRatePart = heartRate == 0 || heartRateBase == 0 ? 1 : Math.min(1, heartRateBase / (double) heartRate);
        int score = (int) Math.round(60 * sleepPart + 20 * hrvPart + 20 * heartRatePart - Math.min(15, training / 6.0));
        score = Math.max(0, Math.min(100, score));

        StringBuilder desc = new StringBuilder("You slept " + duration(slept) + " last night (deep "
                + duration(deep) + ", REM " + duration(rem) + ") against the " + duration(need) + " you need.");
        if (hrv > 0 && hrvBase > 0) {
            desc.append(" Night HRV ").append(hrv).append(" ms against ").append(hrvBase).append(" ms on the other nights.");
        }
        if (heartRate > 0 && heartRateBase > 0) {
            desc.append(" Lowest heart rate ").append(heartRate).append(" bpm against ").append(heartRateBase).append(" bpm.");
        }
        String title;
        String suggest;
        if (score >= 80) {
            title = "Well recovered";
            suggest = "You are ready for a hard session: up to " + score * 3 / 4 + " minutes of intense training.";
        } else if (score >= 60) {
            title = "Fairly recovered";
            suggest = "Moderate training of about " + score / 2 + " minutes suits today.";
        } else if (score >= 40) {
            title = "Partly recovered";
            suggest = "Keep to light activity today, such as a " + score / 2 + "-minute walk.";
        } else {
            title = "Not recovered";
            suggest = "Rest today and go to bed early: aim for " + duration(need) + " of sleep tonight.";
        }
        int steps = value(activity, "steps");
        int goal = value(activity, "goalSteps");
        String encourage = goal > 0
                ? "You walked " + steps + " steps yesterday, " + steps * 100 / goal + " % of your goal, with " + training + " minutes of training."
                : "You walked " + steps + " steps yesterday and burned " + value(activity, "kcal") + " kcal.";

        JsonObject advice = new JsonObject();
        advice.addProperty("score", score);
        advice.addProperty("title", title);
        advice.addProperty("desc", desc.toString());
        advice.addProperty("suggest", suggest);
        advice.addProperty("encourage", encourage);
        return advice;
    }

    /** Mean of a night value over the nights before the last, 0 when none has it. */
    private static int baseline(JsonArray nights, String key) {
        int total = 0;
        int count = 0;
        for (int i = 1; i < nights.size(); i++) {
            int value = value(nights.get(i).getAsJsonObject(), key);
            if (value > 0) {
                total += value;
                count++;
            }
        }
        return count == 0 ? 0 : total / count;
    }

    private static int value(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    private static String duration(int minutes) {
        return minutes / 60 + " h " + minutes % 60 + " min";
    }
}
