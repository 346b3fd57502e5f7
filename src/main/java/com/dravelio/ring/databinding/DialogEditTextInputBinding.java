/*
 * Gives typed access to the text input dialog's close icon, read-only text, editable field, OK and
 * restore views. inflate creates the layout and passes its root to bind. bind checks all five
 * children in a fixed order and builds the binding only when every one is found. On the first
 * absent child, it stops and throws a NullPointerException naming that id's resource.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tomfitpro.ring.R;

/**
 * Typed references to the views of dialog_edit_text_input.
 */
public final class DialogEditTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContentOnly;

  /**
   * Despite its tv prefix, this field is an EditText, the field the user types into.
   */
  @NonNull
  public final EditText tvEdittextContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRestore;

  private DialogEditTextInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvContentOnly, @NonNull EditText tvEdittextContent, @NonNull TextView tvOk,
      @NonNull TextView tvRestore) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContentOnly = tvContentOnly;
    this.tvEdittextContent = tvEdittextContent;
    this.tvOk = tvOk;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the dialog layout itself, which bind must
    // receive. The optional attach happens by hand afterwards, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextInputBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so any break leaves the missing id behind. For example,
    // if iv_close, tv_content_only and tv_edittext_content resolve but tv_ok does not, control
    // skips the tv_restore lookup and the return, and the message names tv_ok. The lookup order
    // therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content_only;
      TextView tvContentOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvContentOnly == null) {
        break missingId;
      }

      id = R.id.tv_edittext_content;
      // The view under tv_edittext_content must be an EditText, matching the field's type.
      EditText tvEdittextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEdittextContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEditTextInputBinding((LinearLayout) rootView, ivClose, tvContentOnly,
          tvEdittextContent, tvOk, tvRestore);
    }
    // The numeric id is turned into its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
