/*
 * Bottom-sheet wheel picker over a string array with a fixed unit label beside it, reporting the
 * picked string and its position through ItemSelectListener. The array and label come in through
 * the constructor, the starting index and the listener through chained setters. onCreate inflates
 * the shared profile-picker layout, sizes the window to 40% of the screen height at full width,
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

import com.dravelio.ring.databinding.DialogUserInfoChooceBinding;
import com.tomfitpro.ring.R;

import java.util.Arrays;

public class UserInfoOptionDialog extends Dialog {

    private DialogUserInfoChooceBinding binding = null;
    private ItemSelectListener listener;
    private int selectedIndex;


    /**
     * Always shown, because bindData makes the unit view visible whatever the label holds.
     */
    private final String unitLabel;
    /**
     * The wheel shows an Arrays.asList view of this array, and Done indexes the same array, so
     * each position maps to one of its elements.
     */
    String[] items;

    public UserInfoOptionDialog(Context context, String[] items, String unitLabel) {
        super(context, R.style.UserInfoChoiceDialog);
        this.items = items;
        this.unitLabel = unitLabel;
    }

    /**
     * Runs after initViews, since it uses binding. The index is applied after setData so it points
     * into the list just set.
     */
    private void bindData(){
        binding.wpUserInfo.setData(Arrays.asList(this.items));
        binding.wpUserInfo.setSelectedItemPosition(selectedIndex);

        binding.tvUserInfoUnit.setVisibility(View.VISIBLE);
        binding.tvUserInfoUnit.setText(unitLabel);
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
        DialogUserInfoChooceBinding dialogUserInfoChooceBinding = DialogUserInfoChooceBinding.inflate(getLayoutInflater());
        binding = dialogUserInfoChooceBinding;
        setContentView(dialogUserInfoChooceBinding.getRoot());

        dialogUserInfoChooceBinding.tvDone.setOnClickListener(this::onDoneClick);
        dialogUserInfoChooceBinding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * For items {"A", "B", "C"} and position 2, the listener receives "C" and 2. Without a
     * listener the dialog only closes.
     */
    private void onDoneClick(View view) {
        if(listener != null){
            int currentItem = binding.wpUserInfo.getCurrentItemPosition();
            String item = items[currentItem];
            listener.onItemSelected(item, currentItem);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public UserInfoOptionDialog setOnItemSelectedListener(ItemSelectListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Defaults to 0. It is read only once, in onCreate, so calls after the dialog is shown have no
     * effect.
     */
    public UserInfoOptionDialog setSelectedIndex(int index){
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

    public interface ItemSelectListener {
        void onItemSelected(String item, int index);
    }
}
