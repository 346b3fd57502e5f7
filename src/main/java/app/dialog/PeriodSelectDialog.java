/*
 * Bottom-sheet wheel picker over a caller-supplied list of integers that reports the picked value
 * through ValueSelectListener. Callers set the items, the starting index and the listener with
 * chained setters before showing. onCreate inflates the views, sizes the window to 40% of the
 * screen height at full width, then binds the list and index to the wheel.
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

import com.dravelio.ring.databinding.DialogMaxhrSelectBinding;
import com.tomfitpro.ring.R;

import java.util.List;

public class PeriodSelectDialog extends Dialog {

    DialogMaxhrSelectBinding binding;

    /**
     * Starts at 0, so the first item is preselected unless setSelectedIndex is called.
     */
    private int selectedIndex;
    private ValueSelectListener listener;
    /**
     * A raw list: every element must be an Integer, or Done fails with a ClassCastException. A
     * null element fails when it is unboxed for the listener.
     */
    private List items;
    private boolean showDay;

    public PeriodSelectDialog(Context context) {
        super(context, R.style.UserInfoChoiceDialog);
    }

    /**
     * Needs binding, so it runs after initViews in onCreate. The items must already be set by
     * then.
     */
    private void bindData(){
        binding.wpPeriod.setData(this.items);
        binding.wpPeriod.setSelectedItemPosition(selectedIndex);
    }

    private void setupWindow(){
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        lp.height = (int) (displayMetrics.heightPixels * 0.4);
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
    }

    private void initViews(){
        DialogMaxhrSelectBinding dialogMaxhrSelectBinding = DialogMaxhrSelectBinding.inflate(getLayoutInflater());
        binding = dialogMaxhrSelectBinding;
        setContentView(dialogMaxhrSelectBinding.getRoot());

        dialogMaxhrSelectBinding.tvDone.setOnClickListener(this::onDoneClick);
        dialogMaxhrSelectBinding.tvCancel.setOnClickListener(this::onCancelClick);

        if(this.showDay){
            dialogMaxhrSelectBinding.tvDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The wheel position indexes the same list that was given to the wheel. For items [1, 2, 3],
     * position 2 reports 3.
     */
    private void onDoneClick(View view) {
        if(listener != null){
            int currentItem = binding.wpPeriod.getCurrentItemPosition();
            Integer item = (Integer) items.get(currentItem);
            listener.onValueSelected(item);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public PeriodSelectDialog setOnValueSelectedListener(ValueSelectListener listener){
        this.listener = listener;
        return this;
    }
    /**
     * Must be called before the dialog is shown, because bindData reads this list only once, in
     * onCreate.
     */
    public PeriodSelectDialog setItems(List items){
       this.items = items;
       return this;
    }

    public PeriodSelectDialog setSelectedIndex(int index){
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

    public interface ValueSelectListener {
        void onValueSelected(int item);
    }
}
