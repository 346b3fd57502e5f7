/*
 * Builds one radio button per choice, the reader once for every CRPReadBookMode. It keeps two
 * parallel lists holding the model and the read-book mode for each button. A button's id is its
 * list index plus 1, so the checked id leads back to both entries. Done marks the chosen model
 * checked with that mode and passes it to the listener, and it closes the dialog in every case.
 */
package com.dravelio.ring.user.touch;

import android.app.Dialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.crrepa.ble.conn.type.CRPReadBookMode;
import com.crrepa.ble.conn.type.CRPRemoteControlType;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists what smart touch can control, the one in use checked; the reader once for each way of
 * turning pages. Done hands the chosen one on.
 */
public class SmartTouchSelectDialog extends Dialog {
    private final RadioGroup group;
    private final List<SmartTouchModel> choices = new ArrayList<>();
    private final List<CRPReadBookMode> readBookModes = new ArrayList<>();
    private OnDoneClickListener listener;
    private int mode;

    public SmartTouchSelectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_smart_touch_select);
        group = findViewById(R.id.rg_smart_touch);
        findViewById(R.id.btn_done).setOnClickListener(v -> onDone());
    }

    public void setOnDoneClickListener(OnDoneClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before setSmartTouchList, since addChoice reads mode to word the left-right
     * reader choice.
     */
    public void setMode(int mode) {
        this.mode = mode;
        ((TextView) findViewById(R.id.tv_title)).setText(mode == 0 ? R.string.touch_control_title : R.string.tap_motion_title);
    }

    public void setSmartTouchList(List<SmartTouchModel> list) {
        // Each call appends to the group and the lists; nothing clears choices from an earlier
        // call.
        for (SmartTouchModel model : list) {
            if (model.getTouchType() == CRPRemoteControlType.READER) {
                for (CRPReadBookMode readBookMode : CRPReadBookMode.values()) {
                    addChoice(model, readBookMode);
                }
            } else {
                addChoice(model, null);
            }
        }
    }

    private void addChoice(SmartTouchModel model, CRPReadBookMode readBookMode) {
        int active = model.getActive();
        if (readBookMode == CRPReadBookMode.PAGE_LEFT_RIGHT) {
            // Mode 0 says slide left and right; any other mode says swipe right.
            active = mode == 0 ? R.string.touch_control_slide_left_and_right : R.string.tap_motion_swipe_right;
        }
        RadioButton button = new RadioButton(getContext());
        button.setId(choices.size() + 1);
        button.setText(getContext().getString(model.getName()) + "\n" + getContext().getString(active));
        button.setCompoundDrawablesWithIntrinsicBounds(model.getIcon(), 0, 0, 0);
        group.addView(button);
        choices.add(model);
        readBookModes.add(readBookMode);
        // A checked non-reader checks its button. A checked reader checks the button for its
        // stored mode, or page up and down when none is stored.
        if (model.isChecked() && (readBookMode == null || readBookMode == model.getReadBookMode()
                || model.getReadBookMode() == null && readBookMode == CRPReadBookMode.PAGE_UP_DOWN)) {
            group.check(button.getId());
        }
    }

    private void onDone() {
        // With nothing checked the group returns -1, giving index -2, so nothing is handed on.
        int index = group.getCheckedRadioButtonId() - 1;
        if (index >= 0 && listener != null) {
            SmartTouchModel model = choices.get(index);
            model.setChecked(true);
            model.setReadBookMode(readBookModes.get(index));
            listener.onDone(model);
        }
        dismiss();
    }

    public interface OnDoneClickListener {
        void onDone(SmartTouchModel model);
    }
}
