/*
 * Exposes the physiological screen's toolbar, calendar, guide text and start button through a
 * single inflate entry point. There is no bind method and no one-argument inflate, so an instance
 * is obtained only by inflating activity_physiological. The constructor then resolves every view
 * from that fresh tree.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for activity_physiological, the menstrual cycle's guide and calendar. */
public final class ActivityPhysiologicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final CalendarView calendarCycle;

  @NonNull
  public final TextView tvCycleGuide;

  @NonNull
  public final Button btnCycleStart;

  private ActivityPhysiologicalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The include is found by its id R.id.bar and wrapped with LayoutAppToolbarBinding.bind, so
    // its children are reached through bar.
    this.bar = LayoutAppToolbarBinding.bind(rootView.findViewById(R.id.bar));
    this.calendarCycle = rootView.findViewById(R.id.calendar_cycle);
    this.tvCycleGuide = rootView.findViewById(R.id.tv_cycle_guide);
    this.btnCycleStart = rootView.findViewById(R.id.btn_cycle_start);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiologicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_physiological, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is cast to LinearLayout directly, so a different root element in the layout throws
    // ClassCastException at this point.
    return new ActivityPhysiologicalBinding((LinearLayout) root);
  }
}
