/*
 * Shows a centred high-heart-rate reminder whose message is formatted with the heart rate passed
 * to the constructor. onCreate sets the content, then sizes the window; OK dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogHrReminderBinding;
import com.tomfitpro.ring.R;

import util.DensityUtil;

public class HeartRateReminderDialog extends Dialog {

    /**
     * Read only in initViews, so changing it after onCreate does not change the shown text.
     */
    int heartRate;

    public HeartRateReminderDialog(Context context, int heartRate) {
        super(context, R.style.UserInfoChoiceDialog);
        this.heartRate = heartRate;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.width = widthPixels - DensityUtil.dpToPx(getContext(), 80f);
        window.setAttributes(lp);
    }

    private void initViews(){
        DialogHrReminderBinding dialogHrReminderBinding = DialogHrReminderBinding.inflate(getLayoutInflater());
        setContentView(dialogHrReminderBinding.getRoot());

        dialogHrReminderBinding.tvOk.setOnClickListener(this::onOkClick);

        // The integer is passed as a format argument, so how it is rendered depends on the
        // placeholder in the string resource.
        String content = getContext().getString(R.string.dialog_high_heart_rate_content, heartRate);
        dialogHrReminderBinding.tvReminderContent.setText(content);

    }


    private void onOkClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupWindow();
    }
}
