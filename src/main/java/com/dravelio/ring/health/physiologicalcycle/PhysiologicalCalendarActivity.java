/*
 * Shows the menstrual cycle screen in its calendar mode. It shares its layout with the guide
 * screen, hiding the guide text and start button so only the calendar remains. The toolbar's back
 * arrow leaves the screen, and nothing is loaded here.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityPhysiologicalBinding;
import com.tomfitpro.ring.R;

/** The menstrual cycle's calendar, opened from the Today card once the cycle is switched on. */
public class PhysiologicalCalendarActivity extends BaseVbActivity<ActivityPhysiologicalBinding> {
    /**
     * Carries no extras, since the screen reads no arguments.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PhysiologicalCalendarActivity.class);
    }

    @Override
    protected void initBinding() {
        binding.bar.tvToolbarTitle.setText(R.string.other_menstrual_cycle);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.tvCycleGuide.setVisibility(View.GONE);
        binding.btnCycleStart.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
    }
}
