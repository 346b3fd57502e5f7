package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tomfitpro.ring.R;

/**
 * View binding for footer_device_scan. It holds only the root LinearLayout.
 */
public final class FooterDeviceScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static FooterDeviceScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FooterDeviceScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated against the parent so it gets the parent's layout params, but it
        // is not attached here. It is attached below only when attachToParent is true, and then
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.footer_device_scan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FooterDeviceScanBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FooterDeviceScanBinding bind(@NonNull View view) {
        if (view != null) {
            return new FooterDeviceScanBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
