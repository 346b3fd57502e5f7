/*
 * Passes the platform's horizontal progress bar style as the default style attribute, so the bar
 * draws horizontally unless the layout's attributes override it.
 */
package com.dravelio.ring.common.component.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * A horizontal progress bar.
 */
public class CornerProgressBar extends ProgressBar {

    public CornerProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
