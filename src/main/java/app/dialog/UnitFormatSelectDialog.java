/*
 * Bottom-sheet wheel picker over a fixed array of unit names that reports the picked label and its
 * position through UnitSelectListener. The array comes in through the constructor, the starting
 * index and the listener through chained setters. onCreate inflates the views, sizes the window,
 * then binds the data.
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

import com.dravelio.ring.databinding.DialogUnitFormatSelectBinding;
import com.tomfitpro.ring.R;

import java.util.Arrays;

public class UnitFormatSelectDialog extends Dialog {

    DialogUnitFormatSelectBinding binding;

    /**
     * The wheel shows an Arrays.asList view of this same array, and Done indexes the array
     * directly, so each wheel position matches an array element.
     */
    String[] units;
    private UnitSelectListener listener;
    /**
     * Defaults to 0, the first unit.
     */
    private int selectedIndex;

    public UnitFormatSelectDialog(Context context, String[] units) {
        super(context, R.style.UserInfoChoiceDialog);
        this.units = units;
    }

    /**
     * Runs after initViews, since it uses binding.
     */
    private void bindData(){
        binding.wpUnit.setData(Arrays.asList(this.units));
        binding.wpUnit.setSelectedItemPosition(selectedIndex);
    }

    private void setupWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 40% of the screen height at full width, anchored to the bottom edge.
        lp.height = (int) (displayMetrics.heightPixels * 0.4);
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    private void initViews(){
        DialogUnitFormatSelectBinding dialogUnitFmtSelectBinding = DialogUnitFormatSelectBinding.inflate(getLayoutInflater());
        binding = dialogUnitFmtSelectBinding;
        setContentView(dialogUnitFmtSelectBinding.getRoot());

        dialogUnitFmtSelectBinding.tvDone.setOnClickListener(this::onDoneClick);
        dialogUnitFmtSelectBinding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * The listener receives both the label and its position; for units {"A", "B"}, position 1
     * reports "B" and 1. Without a listener the dialog only closes.
     */
    private void onDoneClick(View view) {
        if(listener != null){
            int currentItem = binding.wpUnit.getCurrentItemPosition();
            String item = units[currentItem];
            listener.onUnitSelected(item, currentItem);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public UnitFormatSelectDialog setOnUnitSelectedListener(UnitSelectListener listener){
        this.listener = listener;
        return this;
    }

    public UnitFormatSelectDialog setSelectedIndex(int index){
        this.selectedIndex = index;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        setupWindow();

        bindData();
    }

    public interface UnitSelectListener {
        void onUnitSelected(String item, int index);
    }
}
