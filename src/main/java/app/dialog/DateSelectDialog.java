/*
 * Bottom-sheet wheel date picker that reports the chosen date through DateChosenListener. Callers
 * set the date, the type and the listener with chained setters before showing. onCreate then
 * inflates, sizes the window, styles the picker, narrows the years for the "birthday" type and
 * moves the wheel to the selected date. Scrolling past the moment the dialog was made snaps the
 * wheel back to today, and Done hands the wheel's current date to the listener before dismissing.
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

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.wheelpicker.widgets.WheelDatePicker;
import com.dravelio.ring.databinding.DialogDateSelectBinding;
import com.tomfitpro.ring.R;

import java.util.Calendar;
import java.util.Date;

import logging.Logger;

public class DateSelectDialog extends Dialog {

    /**
     * Null until initViews runs in onCreate, so the public applyBirthdayRange throws a
     * NullPointerException if called before the dialog is shown.
     */
    DialogDateSelectBinding binding;
    private DateChosenListener listener;
    /**
     * Set when the dialog is made, so the future-date check and the birthday years follow the
     * current date.
     */
    private final Date today = new Date();
    /**
     * Defaults to today when setSelectedDate is never called; it is read once, at the end of
     * onCreate.
     */
    private Date selectedDate = new Date();
    /**
     * Together with maxAge, this sets the birthday year range in applyBirthdayRange; other types
     * do not read either value.
     */
    private final int minAge = 10;
    private final int maxAge = 99;
    /**
     * Only the exact value "birthday" changes behaviour. The value must not be null, since equals
     * is called on it.
     */
    private String type = "";

    public DateSelectDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // The sheet is 40% of the screen height and the full width; a 2400px-tall screen gives
        // 960px.
        lp.height = (int) (displayMetrics.heightPixels * 0.4);
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    private void initViews() {
        DialogDateSelectBinding dialogDateSelectBinding = DialogDateSelectBinding.inflate(getLayoutInflater());
        binding = dialogDateSelectBinding;
        setContentView(dialogDateSelectBinding.getRoot());

        dialogDateSelectBinding.tvDone.setOnClickListener(this::onDoneClick);
        dialogDateSelectBinding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    private void setupPicker() {
        binding.wpDate.setAtmospheric(true); // 空气感
        binding.wpDate.setCurved(true); // 弧形
        binding.wpDate.setCyclic(false); // 不循环

        int textColor = ContextCompat.getColor(getContext(), R.color.assist_assist_2_a9);
        binding.wpDate.setItemTextColor(textColor); // 非选中项字体颜色
        int selectedTextColor = ContextCompat.getColor(getContext(), R.color.assist_assist_1_22);
        binding.wpDate.setSelectedItemTextColor(selectedTextColor); // 选中项字体颜色
        binding.wpDate.setIndicator(false); // 不显示指示器
        binding.wpDate.setIndicatorColor(textColor); // 指示器颜色

        binding.wpDate.setOnDateSelectedListener(this::onDateSelected);
    }

    /**
     * The listener receives the date before commitSelection runs. With no listener set, nothing is
     * committed and the dialog just closes.
     */
    private void onDoneClick(View view) {
        if (listener != null) {
            Date currentDate = binding.wpDate.getCurrentDate();
            listener.onDateChosen(currentDate);
            binding.wpDate.commitSelection();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Compares millisecond values against the creation time kept in today, so any date after that
     * moment resets the wheel to today's year, month and day.
     */
    private void onDateSelected(WheelDatePicker picker, Date date) {
        Logger.debug("onDateSelected: " + date.toString());
        if (today.getTime() < date.getTime()) {
            // 当前日期小于选择日期，不能使用未来时间
            setPickerDate(today);
        }
    }

    private void setPickerDate(Date date) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, but the wheel takes 1-based months, so March (2) is set as
        // 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        binding.wpDate.setSelectedYear(year);
        binding.wpDate.setSelectedMonth(month);
        binding.wpDate.setSelectedDay(day);
    }

    public DateSelectDialog setOnDateChosenListener(DateChosenListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * For a current year Y this gives years Y-98 through Y-10. That allows ages from 10 up to 99,
     * counted by year alone.
     */
    public void applyBirthdayRange() {
        if (!type.equals("birthday")) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int year = calendar.get(Calendar.YEAR);
        binding.wpDate.setYearRange(year - maxAge + 1, year - minAge);
    }

    public DateSelectDialog setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    public DateSelectDialog setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        setupWindow();

        setupPicker();

        // Runs after setupPicker and before setPickerDate, so the year list is already narrowed
        // when the selected year is applied.
        applyBirthdayRange();

        setPickerDate(selectedDate);
    }

    public interface DateChosenListener {
        void onDateChosen(Date date);
    }
}
