/*
 * Wraps a detached inflate of dialog_tips_sleep_chronotype and exposes its LinearLayout root and
 * the close view.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_tips_sleep_chronotype.
 */
public final class DialogTipsSleepChronotypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewClose;

  private DialogTipsSleepChronotypeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.viewClose = rootView.findViewById(R.id.view_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepChronotypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attach set to false yields a root with no parent; the cast
    // requires that root to be a LinearLayout.
    return new DialogTipsSleepChronotypeBinding((LinearLayout) inflater.inflate(R.layout.dialog_tips_sleep_chronotype, null, false));
  }
}
