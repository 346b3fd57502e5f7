/*
 * Reads and writes the birthday on the stored user profile and derives the age and year-picker
 * values from it. Every call fetches the user afresh through UserProxy; a write loads or creates
 * the user, changes one field and updates the whole record. getBirthdayIndex maps the stored
 * birthday into the picker's year list.
 */
package app.settings;

import com.dravelio.ring.common.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.data.proxy.UserProxy;

/**
 * The user's birthday in the profile, and the age it gives. The birth year is picked among the
 * years of ages 10 to 99.
 */
public abstract class BirthdayUtils {
    /**
     * Also used by the gender and height setters; with no stored user it returns a new, empty
     * entity, which updateUser then receives.
     */
    static UserEntity getOrCreateUser() {
        UserEntity user = new UserProxy().getUser();
        return user == null ? new UserEntity() : user;
    }

    /**
     * 1 January 1990 until the user chooses.
     */
    public static Date getBirthday() {
        UserEntity user = new UserProxy().getUser();
        if (user == null || user.getBirthday() == null) {
            return new GregorianCalendar(1990, Calendar.JANUARY, 1).getTime();
        }
        return user.getBirthday();
    }

    public static void setBirthday(Date birthday) {
        UserEntity user = getOrCreateUser();
        user.setBirthday(birthday);
        new UserProxy().updateUser(user);
    }

    /**
     * Whole years since the birthday: born 10 May 1990, the age on 9 May 2020 is 29.
     */
    public static int getAge() {
        Calendar birth = Calendar.getInstance();
        birth.setTime(getBirthday());
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Before this year's birthday day the plain year difference is one too high, so one is
        // taken off.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public static List<Integer> getBirthdayOptions() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> years = new ArrayList<>();
        for (int value = year - 99; value <= year - 10; value++) {
            years.add(value);
        }
        return years;
    }

    public static int getBirthdayIndex() {
        Calendar birth = Calendar.getInstance();
        birth.setTime(getBirthday());
        int first = Calendar.getInstance().get(Calendar.YEAR) - 99;
        // Clamped to the list's 90 positions: in 2024 the first year is 1925, so a 1990 birthday
        // gives 65 and a 2020 one gives 89.
        return Math.max(0, Math.min(89, birth.get(Calendar.YEAR) - first));
    }
}
