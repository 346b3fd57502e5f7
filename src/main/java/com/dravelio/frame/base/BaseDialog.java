/*
 * Subclasses supply the binding and its setup, and setShow and setShowBottom place the window. The
 * binding is made inside this base constructor, before the subclass's own field initialisers run,
 * so getViewBinding must not rely on those fields.
 */
package com.dravelio.frame.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/**
 * A dialog over a view binding. The binding exists when the constructor returns; onCreate sets it
 * as content and calls initBinding.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends AppCompatDialog {
    protected VB binding;

    public BaseDialog(@NonNull Context context) {
        // Without a theme argument, the dialog uses BaseDialogTheme.
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        binding = getViewBinding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root becomes the content only here, when the dialog is first created, so initBinding
        // runs then and not at construction.
        setContentView(binding.getRoot());
        initBinding();
    }

    protected abstract VB getViewBinding();

    protected abstract void initBinding();

    /** Shows the dialog in the middle of the screen, as wide as the screen. */
    protected void setShow() {
        place(Gravity.CENTER);
    }

    /** Shows the dialog at the bottom of the screen, as wide as the screen. */
    protected void setShowBottom() {
        place(Gravity.BOTTOM);
    }

    private void place(int gravity) {
        Window window = getWindow();
        // getWindow can be null, and in that case nothing is placed.
        if (window != null) {
            window.setGravity(gravity);
            // Both placements make the dialog full width and as tall as its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
