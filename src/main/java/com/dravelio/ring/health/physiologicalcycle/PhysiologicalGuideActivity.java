/*
 * Shows the menstrual cycle guide on the layout it shares with the calendar screen, with the
 * calendar hidden. The start button switches the cycle setting on through OtherSettingViewModel,
 * opens the calendar screen and finishes this one, so going back from the calendar skips the
 * guide.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityPhysiologicalBinding;
import com.dravelio.ring.user.othersetting.OtherSettingViewModel;
import com.tomfitpro.ring.R;

/** How the menstrual cycle is tracked; starting it switches it on, as the setting does, and opens its calendar. */
public class PhysiologicalGuideActivity extends BaseVbActivity<ActivityPhysiologicalBinding> {
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalGuideActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.bar.tvToolbarTitle.setText(R.string.other_menstrual_cycle);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.calendarCycle.setVisibility(View.GONE);
        binding.btnCycleStart.setOnClickListener(v -> {
            // The setting is switched on before the calendar starts, so the cycle is already on
            // when the calendar opens.
            getViewModelProvider().get(OtherSettingViewModel.class).setMenstrualCycle(true, this);
            startActivity(PhysiologicalCalendarActivity.getCallingIntent(this));
            finish();
        });
    }

    @Override
    protected void loadData() {
    }
}
