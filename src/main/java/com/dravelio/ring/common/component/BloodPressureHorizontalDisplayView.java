/*
 * A View subclass with only the two-argument constructor used by layout inflation; it adds no
 * drawing, state or setters of its own.
 */
package com.dravelio.ring.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The blood pressure card's gauge. No screen hands it a reading, so it draws nothing.
 */
public class BloodPressureHorizontalDisplayView extends View {

    public BloodPressureHorizontalDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
