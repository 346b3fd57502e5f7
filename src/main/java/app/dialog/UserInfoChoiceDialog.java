/*
 * Bottom-sheet wheel picker for one profile field: step length, height, weight, birthday or
 * gender. Construction reads the measurement system, and onCreate uses it both as the unit for the
 * option lists and as the position in the unit-name list shown beside the wheel. Settings helpers
 * for each field supply the options and the current index. Done reports the field, the wheel
 * position and that measurement system to InfoSelectListener, and the caller turns the position
 * into a value.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravelio.ring.databinding.DialogUserInfoChooceBinding;
import com.dravelio.ring.user.profile.ProfileBean;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.List;

import config.UnitConfig;

import app.settings.BirthdayUtils;
import app.settings.GenderUtils;
import app.settings.HeightUnits;
import app.settings.MeasurementSystemSettings;
import app.settings.StepLengthSettings;
import app.settings.WeightSettings;

import logging.Logger;

public class UserInfoChoiceDialog extends Dialog {

    /**
     * Read once, in the constructor, so a change to the setting while the dialog exists is not
     * seen by the picker, the unit label or the listener.
     */
    private final int measurementSystem;
    private final ProfileBean.InfoType infoType;
    private InfoSelectListener listener;
    /**
     * Null until initViews. setupPicker, renderValue, setPickerItems and showUnitLabel all
     * dereference it, so they work only from onCreate onward.
     */
    private DialogUserInfoChooceBinding binding = null;

    public UserInfoChoiceDialog(Context context, ProfileBean.InfoType infoType) {
        super(context, R.style.UserInfoChoiceDialog);
        measurementSystem = MeasurementSystemSettings.getMeasurementSystem();
        this.infoType = infoType;
    }

    /**
     * The order is fixed, cm then in, because showUnit picks a label by its index in this list.
     */
    public static List lengthUnits(Context context) {
        List units = new ArrayList();
        String cmUnit = context.getString(R.string.length_unit_cm);
        String inUnit = context.getString(R.string.length_unit_in);
        units.add(cmUnit);
        units.add(inUnit);
        return units;
    }

    /**
     * 按类型返回单位列表
     */
    private List unitsFor(Context context, ProfileBean.InfoType infoType) {
        // STEP_LENGTH falls through to HEIGHT, so both get the length units. Any other type, such
        // as BIRTHDAY or GENDER, returns the empty list.
        List units = new ArrayList();
        switch (infoType) {
            case STEP_LENGTH:
            case HEIGHT: {
                units = lengthUnits(context);
            }
            break;
            case WEIGHT: {
                units = weightUnits(context);
            }
            break;
        }
        return units;
    }

    private boolean hasUnits(ProfileBean.InfoType infoType) {
        // When UnitConfig is disabled, no unit label is shown for any field; otherwise only step
        // length, height and weight have one.
        if (!UnitConfig.isEnabled()) {
            return false;
        }
        switch (infoType) {
            case STEP_LENGTH:
            case HEIGHT:
            case WEIGHT:
                return true;
        }
        return false;
    }

    /**
     * 体重的单位列表
     */
    public static List weightUnits(Context context) {
        // kg comes first, then lb, matching the index order that showUnit uses.
        List units = new ArrayList();
        String kgUnit = context.getString(R.string.weight_unit_kg);
        String lbUnit = context.getString(R.string.weight_unit_lb);
        units.add(kgUnit);
        units.add(lbUnit);
        return units;
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        lp.height = (int) (displayMetrics.heightPixels * 0.4);
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        DialogUserInfoChooceBinding dialogUserInfoChooceBinding = DialogUserInfoChooceBinding.inflate(getLayoutInflater());
        binding = dialogUserInfoChooceBinding;
        setContentView(dialogUserInfoChooceBinding.getRoot());

        dialogUserInfoChooceBinding.tvDone.setOnClickListener(this::onDoneClick);
        dialogUserInfoChooceBinding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void onDoneClick(View view) {
        // The position is read and logged even when no listener is set.
        int position = binding.wpUserInfo.getCurrentItemPosition();
        Logger.debug("user info position: " + position);
        if (listener != null) {
            // Sends the wheel position, not the option's text or value, together with the
            // measurement system that was used to build the option list.
            listener.onInfoSelected(infoType, position, measurementSystem);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Each case reads both the option list and the current index for the given unit. Birthday and
     * gender ignore the unit, and gender uses the context for its labels. A type with no case
     * leaves items null, and the wheel is left untouched.
     */
    public void setupPicker(Context context, ProfileBean.InfoType infoType, int unit) {
        List items = null;
        int position = 0;
        switch (infoType) {
            case STEP_LENGTH: {
                items = StepLengthSettings.getStepLengthOptions(unit);
                position = StepLengthSettings.getStepLengthIndex(unit);
            }
            break;
            case HEIGHT: {
                items = HeightUnits.getHeightOptions(unit);
                position = HeightUnits.getHeightIndex(unit);
            }
            break;
            case WEIGHT: {
                items = WeightSettings.getWeightOptions(unit);
                position = WeightSettings.getWeightIndex(unit);
            }
            break;
            case BIRTHDAY:
                items = BirthdayUtils.getBirthdayOptions();
                position = BirthdayUtils.getBirthdayIndex();
                break;
            case GENDER:
                items = GenderUtils.getGenderOptions(context);
                position = GenderUtils.getGenderIndex();
                break;
        }
        if (items != null) {
            setPickerItems(items);
            // The items go in before the position, so the position refers to the new list.
            renderValue(position);
        }
    }

    /**
     * subList(unit, unit + 1) picks the single label at that index; for unit 1 and [cm, in] it
     * gives [in]. The unit must be 0 or 1, or subList throws an IndexOutOfBoundsException.
     */
    public void showUnit(Context context, ProfileBean.InfoType infoType, int unit) {
        if (hasUnits(infoType)) {
            List units = unitsFor(context, infoType);
            List list = units.subList(unit, unit + 1);
            if (!list.isEmpty())
                showUnitLabel((String) list.get(0));
        }
    }

    public void renderValue(int value) {
        Logger.debug("renderUserInfo: " + value);
        binding.wpUserInfo.setSelectedItemPosition(value);
    }

    public void setPickerItems(List items) {
        binding.wpUserInfo.setData(items);
    }

    public void showUnitLabel(String unit) {
        binding.tvUserInfoUnit.setVisibility(View.VISIBLE);
        binding.tvUserInfoUnit.setText(unit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupWindow();
        // Both calls use measurementSystem as the unit index and rely on binding from initViews.
        setupPicker(getContext(), infoType, measurementSystem);
        showUnit(getContext(), infoType, measurementSystem);
    }

    public UserInfoChoiceDialog setOnInfoSelectedListener(InfoSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface InfoSelectListener {
        void onInfoSelected(ProfileBean.InfoType infoType, int value, int unit);
    }
}
