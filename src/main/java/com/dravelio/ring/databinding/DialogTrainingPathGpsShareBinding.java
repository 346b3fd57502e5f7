/*
 * Holds the root of dialog_training_path_gps_share, a nested LayoutGpsShareTopDataBinding for the
 * top_data section, and four text views. The inflate overloads inflate the tree detached, add it
 * to parent only when asked, and go through bind. bind simply calls the constructor, and all
 * lookups happen there with findViewById.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/** View binding for dialog_training_path_gps_share. */
public final class DialogTrainingPathGpsShareBinding implements ViewBinding {
  /**
   * Typed as View, so this binding accepts any root type without a cast.
   */
  private final View rootView;
  public final LayoutGpsShareTopDataBinding topData;
  public final TextView ivShareBack;
  public final TextView ivStrava;
  public final TextView ivShare;
  public final TextView ivSave;

  private DialogTrainingPathGpsShareBinding(View rootView) {
    this.rootView = rootView;
    // The top_data section gets its own binding from the view with that ID, so its inner views are
    // reached through topData rather than through this class.
    topData = LayoutGpsShareTopDataBinding.bind(rootView.findViewById(R.id.top_data));
    ivShareBack = rootView.findViewById(R.id.iv_share_back);
    ivStrava = rootView.findViewById(R.id.iv_strava);
    ivShare = rootView.findViewById(R.id.iv_share);
    ivSave = rootView.findViewById(R.id.iv_save);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_training_path_gps_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingPathGpsShareBinding bind(@NonNull View rootView) {
    return new DialogTrainingPathGpsShareBinding(rootView);
  }
}
