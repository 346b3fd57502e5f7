/*
 * Shows the activity reminder as a modal dialog that reuses the battery-reminder layout and swaps
 * in the activity text. The style goes to the superclass in the constructor, so it is in place
 * before onCreate inflates the view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.dravelio.ring.databinding.DialogBatteryReminderBinding;
import com.tomfitpro.ring.R;

/**
 * The ring's sit-still reminder over the screen in front, in the low-battery notice's layout,
 * with an OK button that only dismisses it.
 */
public class ActivityReminderDialog extends Dialog {

    public ActivityReminderDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the reminder text and the OK button, and both are set
        // up right after the content view.
        DialogBatteryReminderBinding binding = DialogBatteryReminderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvReminderContent.setText(R.string.notification_activity_reminder);
        binding.tvOk.setOnClickListener(v -> dismiss());
    }
}
