/*
 * Lets the user pick which function the ring shows, heart rate, steps or calories, from a
 * drop-down popup under a button. loadData labels the button from the stored index and then wires
 * the listeners. The popup is built anew on each open, and each of its three items saves its index
 * through CustomDisplayChecker and sends it to the device. The isPopupShowing flag and popupWindow
 * are shared by the button click, the dismiss listener and the scroll listener, which together
 * keep the button's background and arrow icon in step with the popup. Connection-state events
 * cover the content with viewCover on state 0 and uncover it on state 2.
 */
package com.dravelio.ring.user.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.ActivityDisplayCustomFunctionBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;
import com.tomfitpro.ring.R;

import app.settings.CustomDisplayChecker;

import logging.Logger;

/*自定义功能设置*/
public class DisplayCustomFunctionActivity extends BaseGrayStatusBarDbActivity<ActivityDisplayCustomFunctionBinding> {
    /**
     * Carries no extras; the screen reads its current choice from CustomDisplayChecker in
     * loadData.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DisplayCustomFunctionActivity.class);
    }

    /**
     * Null until the first open, then replaced by a new window on every call to showPopupMenu.
     */
    private PopupWindow popupWindow;
    /**
     * Set true by showPopupMenu and cleared when the popup closes; the close paths test it
     * together with popupWindow.isShowing().
     */
    private boolean isPopupShowing = false;



    @Override
    protected void initBinding() {
        setTitle();
        initView();
    }


    private void initView() {

    }


    @Override
    protected void initViewModel() {

    }


    /**
     * The toolbar and app bar get the same background colour so the title area reads as one strip.
     */
    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.display_settings_custom_function);
        binding.bar.ivTitleBack.setImageResource(R.drawable.ic_back);
        int color = ContextCompat.getColor(this, R.color.main_bg_f7);
        binding.bar.toolbar.setBackgroundColor(color);
        binding.bar.appbar.setBackgroundColor(color);
    }

    /**
     * Closes the popup only when both the flag and the window say it is open; in any other state a
     * new popup is opened.
     */
    private void onSpinnerClick(View view) {
        // 切换popup状态
        if (isPopupShowing && popupWindow != null && popupWindow.isShowing()) {
            // 如果popup正在显示，关闭它
            popupWindow.dismiss();
            // dismiss() has already run onPopupDismissed, which cleared the flag and restored the
            // button while the flag was still true, so these lines reach the same end state.
            isPopupShowing = false;

            // 恢复按钮背景和图标
            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
            binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unfold, 0);
        } else {
            // 显示popup
            showPopupMenu();

            // 设置按钮背景和图标
            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner_p));
            binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fold, 0);
        }
    }



    /**
     * State 0 covers the content and shows a hint. State 2 hides the cover. Any other value leaves
     * it as it is.
     */
    private void onConnectStateChanged(Integer connectState) {
        Logger.debug("connectStateChangeEvent connectState: " + connectState);

        // On state 0 the cover is stretched to MATCH_PARENT height before it is shown, so it spans
        // the whole parent.
        if (connectState == 0) {
            // 设置viewCover高度并显示
            ViewGroup.LayoutParams coverParams = binding.viewCover.getLayoutParams();
            coverParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.viewCover.setLayoutParams(coverParams);
            binding.viewCover.setVisibility(View.VISIBLE);

            // 显示提示
            Toasty.showShort(this, R.string.display_settings_hint);
        } else if (connectState == 2) {
            // 隐藏viewCover
            binding.viewCover.setVisibility(View.GONE);
        }
    }


    /**
     * loadData later labels the button by looking up the saved index in
     * R.array.display_settings_custom, so the indexes 0, 1 and 2 used by these three handlers must
     * match that array's order.
     */
    private void onHeartRateSelected(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.heart_rate_title));
        // The index is stored locally first and then sent to the device, so the label, the stored
        // value and the device stay in step.
        CustomDisplayChecker.setCustomFunctionIndex(0);
        CustomDisplayChecker.sendCustomFunction(0);
    }


    private void onStepsSelected(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.activity_steps));
        CustomDisplayChecker.setCustomFunctionIndex(1);
        CustomDisplayChecker.sendCustomFunction(1);

    }


    private void onCaloriesSelected(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        binding.btnDisplayCustomFunction.setText(getResources().getString(R.string.goal_setting_calories_title));
        CustomDisplayChecker.setCustomFunctionIndex(2);
        CustomDisplayChecker.sendCustomFunction(2);

    }




    private void showPopupMenu() {
        // 加载自定义布局
        View popupView = getLayoutInflater().inflate(R.layout.dialog_display_custom_selector, null);

        // 创建PopupWindow
        popupWindow = new PopupWindow(this);
        // The inflated layout has no parent, and the popup supplies the window it is drawn in.
        popupWindow.setContentView(popupView);
        // 设置宽度与按钮相同
        popupWindow.setWidth(binding.btnDisplayCustomFunction.getWidth());
        // 移除背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The width was copied from the button just above; getWidth() is 0 before layout, but this
        // runs from a click on the laid-out button.
        popupWindow.showAsDropDown(binding.btnDisplayCustomFunction);

        // Item listeners are attached on each open because every open inflates a fresh view.
        popupView.findViewById(R.id.tv_heart_rate_item).setOnClickListener(this::onHeartRateSelected);
        popupView.findViewById(R.id.tv_step_item).setOnClickListener(this::onStepsSelected);
        popupView.findViewById(R.id.tv_calories_item).setOnClickListener(this::onCaloriesSelected);

        // Each later dismiss() call, from an item, the button or a scroll, runs onPopupDismissed.
        popupWindow.setOnDismissListener(this::onPopupDismissed);

        isPopupShowing = true;
    }

    /**
     * Runs inside PopupWindow.dismiss(), before the caller's next line, so the flag is still true
     * and the background and unfold icon are restored here.
     */
    private void onPopupDismissed() {
        if (isPopupShowing) {
            isPopupShowing = false;
            // 恢复按钮背景
            binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
            binding.btnDisplayCustomFunction.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unfold, 0);
        }
    }


    @Override
    protected void loadData() {
        // Example: with three entries, indexes 0 to 2 set the label, while -1 or 3 leave the text
        // from the layout.
        int index = CustomDisplayChecker.getCustomFunctionIndex();

        String[] displayItems = getApplication().getResources()
                .getStringArray(R.array.display_settings_custom);

        if (index >= 0 && index < displayItems.length) {
            binding.btnDisplayCustomFunction.setText(displayItems[index]);
        }

        // Listeners are bound only after the label is set from stored data.
        bindListeners();
    }


    private void bindListeners() {
        binding.btnDisplayCustomFunction.setOnClickListener(this::onSpinnerClick);

        // 添加滚动监听器
        binding.nsvContent.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动时关闭popup并恢复按钮状态
                if (isPopupShowing && popupWindow != null && popupWindow.isShowing()) {
                    // Scrolling closes an open popup; the unfold icon is restored by the dismiss
                    // listener, since this block sets only the background.
                    popupWindow.dismiss();
                    isPopupShowing = false;
                    // 恢复按钮背景
                    binding.btnDisplayCustomFunction.setBackground(getResources().getDrawable(R.drawable.shape_display_custom_spinner));
                }
            }
        });

        // Connection-state updates are observed with this activity as lifecycle owner.
        RingApplication.events.connectionState.observe(this, this::onConnectStateChanged);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_display_custom_function;
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setActionBar() {
        // The back icon routes to onBackPressed, the same path as the system back action.
        setSupportActionBar(binding.bar.toolbar);
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }


}
