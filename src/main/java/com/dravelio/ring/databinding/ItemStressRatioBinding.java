/*
 * Holds the typed views of the stress ratio card: a pie chart, the rlStressRatio container and
 * four percentage texts for the relaxed, normal, medium and stressed levels. It also offers the
 * inflate and bind entry points that let ViewDataBinding build the concrete subclass with the
 * default component. The layout declares no variables, so nothing but these references is stored.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.common.component.chart.PieChartView;
import com.tomfitpro.ring.R;

/**
 * Data-binding base for item_stress_ratio. It holds the views that carry an id, resolved once when
 * the layout is bound.
 */
public abstract class ItemStressRatioBinding extends ViewDataBinding {
  @NonNull
  public final PieChartView pcStressRatio;

  @NonNull
  public final RelativeLayout rlStressRatio;

  @NonNull
  public final TextView tvMediumPercent;

  @NonNull
  public final TextView tvNormalPercent;

  @NonNull
  public final TextView tvRelaxedPercent;

  @NonNull
  public final TextView tvStressedPercent;

  /**
   * Called by the concrete binding with views already found by id. The fields are final, so the
   * views stay fixed for the binding's life.
   */
  protected ItemStressRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChartView pcStressRatio, RelativeLayout rlStressRatio, TextView tvMediumPercent,
      TextView tvNormalPercent, TextView tvRelaxedPercent, TextView tvStressedPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pcStressRatio = pcStressRatio;
    this.rlStressRatio = rlStressRatio;
    this.tvMediumPercent = tvMediumPercent;
    this.tvNormalPercent = tvNormalPercent;
    this.tvRelaxedPercent = tvRelaxedPercent;
    this.tvStressedPercent = tvStressedPercent;
  }

  @NonNull
  public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStressRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be the container the card is added to.
    return ViewDataBinding.<ItemStressRatioBinding>inflateInternal(inflater, R.layout.item_stress_ratio, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStressRatioBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_stress_ratio.
    return (ItemStressRatioBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.item_stress_ratio);
  }
}
