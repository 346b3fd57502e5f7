/*
 * Shows a centred low-battery reminder whose only action, the OK button, dismisses it. onCreate
 * inflates and sets the content before sizing the window, because the window width is set on the
 * dialog's window after its content exists.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogBatteryReminderBinding;
import com.tomfitpro.ring.R;

import util.DensityUtil;

public class BatteryReminderDialog extends Dialog {

    public BatteryReminderDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    /**
     * Width is the screen width minus 80dp as converted by DensityUtil.dpToPx, leaving an even
     * margin on both sides of the centred dialog; if 80dp converts to 240px, a 1080px-wide screen
     * gives 840px.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = window.getAttributes();
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.width = widthPixels - DensityUtil.dpToPx(getContext(), 80f);
        window.setAttributes(lp);
    }

    private void initViews(){
        DialogBatteryReminderBinding dialogBatteryReminderBinding = DialogBatteryReminderBinding.inflate(getLayoutInflater());
        setContentView(dialogBatteryReminderBinding.getRoot());

        dialogBatteryReminderBinding.tvOk.setOnClickListener(this::onOkClick);
        // The percentage placed into the string resource is the literal "5%", not a value read
        // from the device.
        String content = getContext().getString(R.string.dialog_low_battery_content,  "5%");
        dialogBatteryReminderBinding.tvReminderContent.setText(content);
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
