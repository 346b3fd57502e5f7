/*
 * Dialog for editing a Bluetooth name, with a live check of the name's UTF-8 byte length, a clear
 * icon inside the text field, and close, confirm and restore buttons. Confirm and restore report
 * to the optional listener and then dismiss; close only dismisses. initBinding wires all handlers
 * and then sizes the window, and setListener can be chained after construction.
 */
package com.dravelio.ring.common.component.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.databinding.DialogEditTextInputBinding;
import com.tomfitpro.ring.R;

import util.DensityUtil;

import java.nio.charset.StandardCharsets;

public class BlueToothNameEditTextDialog extends BaseDialog<DialogEditTextInputBinding> {

    private NameInputListener listener;

    public BlueToothNameEditTextDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    /**
     * The icon gets explicit 14dp bounds because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, shows a drawable only when its bounds are set; if the icon
     * can't be loaded, null is passed and no icon appears.
     */
    private void bindEvents() {
        final Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_home_close);
        if (icon != null) {
            int checkIconSize = DensityUtil.dpToPx(getContext(), 14.0f);
            icon.setBounds(0, 0, checkIconSize, checkIconSize);
        }

        binding.ivClose.setOnClickListener(this::onCloseClick);

        binding.tvOk.setOnClickListener(this::onOkClick);

        binding.tvEdittextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is 14 UTF-8 bytes, not characters: 14 ASCII letters pass, but five CJK
                // characters of three bytes each give 15, which shows the warning and disables OK.
                if (getUtf8Length(s) > 14) {
                    binding.tvContentOnly.setVisibility(View.VISIBLE);
                    binding.tvOk.setEnabled(false);
                }else {
                    binding.tvContentOnly.setVisibility(View.GONE);
                    binding.tvOk.setEnabled(true);
                }

                // The icon appears only while there is text; with it removed, onClearTouch finds
                // no drawable and ignores touches.
                if (s.length() > 0) {
                    binding.tvEdittextContent.setCompoundDrawables(null, null, icon, null);
                } else {
                    binding.tvEdittextContent.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Taps on the trailing icon clear the field; see onClearTouch.
        binding.tvEdittextContent.setOnTouchListener(this::onClearTouch);

        binding.tvRestore.setOnClickListener(this::onRestoreClick);

    }

    /**
     * Null gives 0. Counts encoded bytes, so a character written as a surrogate pair counts as 4.
     */
    public static int getUtf8Length(CharSequence sequence) {
        if (sequence == null) {
            return 0;
        }
        return sequence.toString().getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * Centres the window and makes it the screen width minus 80dp, a 40dp margin on each side.
     */
    private void applyWindowSize() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(
                getContext(),
                80.0f
        );
        window.setAttributes(layoutParams);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Passes the text as typed, without trimming, and dismisses even when no listener is set.
     */
    private void onOkClick(View view) {
        if (listener != null) {
            listener.onConfirm(binding.tvEdittextContent.getText().toString());
        }
        dismiss();
    }

    /**
     * Index 2 is the right-hand drawable. A lift inside the strip of the icon's intrinsic width,
     * just inside the end padding, clears the field and consumes the event; any other touch
     * returns false so the text field handles it.
     */
    private boolean onClearTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = binding.tvEdittextContent.getCompoundDrawables()[2];
            if (drawable != null) {
                int iconStart = binding.tvEdittextContent.getWidth() - binding.tvEdittextContent.getPaddingEnd() - drawable.getIntrinsicWidth();

                if (event.getX() >= iconStart) {
                    binding.tvEdittextContent.setText("");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restore tells the listener and then dismisses, also when no listener is set.
     */
    private void onRestoreClick(View view) {
        if (listener != null) {
            listener.onRestore();
        }
        dismiss();
    }

    @Override
    protected void initBinding() {
        bindEvents();
        applyWindowSize();
    }

    @Override
    protected DialogEditTextInputBinding getViewBinding() {
        return DialogEditTextInputBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BlueToothNameEditTextDialog setListener(NameInputListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Callbacks from the dialog: onConfirm receives the entered name; onRestore receives nothing.
     */
    public interface NameInputListener {
        void onRestore();

        void onConfirm(String name);
    }

}
