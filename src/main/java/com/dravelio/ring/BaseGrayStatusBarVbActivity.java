/*
 * Colours the status bar gray for a view-binding activity before the base class's onCreate runs
 * its set-up.
 */
package com.dravelio.ring;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravelio.frame.base.BaseVbActivity;
import com.tomfitpro.ring.R;

/**
 * A view-binding activity under a gray status bar.
 */
public abstract class BaseGrayStatusBarVbActivity<VB extends ViewBinding> extends BaseVbActivity<VB> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the translucency flag and the hooks run by BaseVbActivity
        // come after it and win where they overlap.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_gray));
        super.onCreate(savedInstanceState);
    }
}
