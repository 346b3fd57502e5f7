/*
 * Colours the status bar gray for a data-binding activity before the base class's onCreate runs
 * its set-up.
 */
package com.dravelio.ring;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.dravelio.frame.base.BaseDbActivity;
import com.tomfitpro.ring.R;

/**
 * A data-binding activity under a gray status bar.
 */
public abstract class BaseGrayStatusBarDbActivity<DB extends ViewDataBinding> extends BaseDbActivity<DB> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so any status bar change made later by the base class's
        // set-up or its hooks takes precedence.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_gray));
        super.onCreate(savedInstanceState);
    }
}
