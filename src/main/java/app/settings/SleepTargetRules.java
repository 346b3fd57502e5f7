/*
 * Picks a nightly sleep target in hours from fixed age bands, using the age BirthdayUtils
 * computes.
 */
package app.settings;

public abstract class SleepTargetRules {
    public static int getSleepTargetHours() {
        int age = BirthdayUtils.getAge();
        // Age bands run from youngest to oldest. Ages up to 2, including negative ones, give 12;
        // 65 and over give 7.
        if (age <= 2) {
            return 12;
        } else if (age <= 5) {
            return 11;
        } else if (age <= 13) {
            return 10;
        } else if (age <= 17) {
            return 9;
        } else {
            // Ages 18 to 64 get 8.
            return age <= 64 ? 8 : 7;
        }
    }
}
