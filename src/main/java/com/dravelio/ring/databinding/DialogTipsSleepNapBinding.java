/*
 * Wraps dialog_tips_sleep_nap: inflate creates the tree detached, and the constructor stores its
 * root and looks up the close view once.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_tips_sleep_nap.
 */
public final class DialogTipsSleepNapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewClose;

  private DialogTipsSleepNapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.viewClose = rootView.findViewById(R.id.view_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no container layout parameters, and the root stays
    // unattached for the caller to place.
    return new DialogTipsSleepNapBinding((LinearLayout) inflater.inflate(R.layout.dialog_tips_sleep_nap, null, false));
  }
}
