/*
 * Keeps the profile's gender as a picker position and a stored value that are the same, 0 or 1.
 * The option list is built in the same order as GENDERS, female then male, so a position picked
 * from getGenderOptions indexes GENDERS directly.
 */
package app.settings;

import android.content.Context;

import com.dravelio.ring.common.db.entity.UserEntity;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import app.data.proxy.UserProxy;

/**
 * The user's gender in the profile: 0 female, 1 male.
 */
public abstract class GenderUtils {
    /**
     * The gender at each picker position.
     */
    public static final int[] GENDERS = {0, 1};

    public static List<String> getGenderOptions(Context context) {
        List<String> options = new ArrayList<>();
        options.add(context.getString(R.string.unit_female));
        options.add(context.getString(R.string.unit_male));
        return options;
    }

    public static int getGenderIndex() {
        return getGender();
    }

    /**
     * Male until the user chooses.
     */
    public static int getGender() {
        UserEntity user = new UserProxy().getUser();
        return user == null || user.getGender() == null ? 1 : user.getGender();
    }

    public static void setGender(int index) {
        UserEntity user = BirthdayUtils.getOrCreateUser();
        // The index must be 0 or 1; the user is fetched or created, changed and written back as
        // one record.
        user.setGender(GENDERS[index]);
        new UserProxy().updateUser(user);
    }
}
