/*
 * A ScrollView whose measured height can be capped by a maxHeight value, which is compared
 * directly with the MeasureSpec size in pixels. The cap is read from the maxScrollHeight attribute
 * or set with setMaxHeight, and -1 leaves the height uncapped.
 */
package com.dravelio.ring.health.recovery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.tomfitpro.ring.R;

import logging.Logger;

public class ScrollViewWithMaxHeight extends ScrollView {

    // 默认为非设置的高度
    public static int UNSET_HEIGHT = -1;

    private int maxHeight = UNSET_HEIGHT;

    public ScrollViewWithMaxHeight(Context context) {
        super(context);
    }

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScrollViewWithMaxHeight, 0, 0);

        try {
            // A layout without maxScrollHeight leaves the height uncapped. The TypedArray is
            // recycled even if reading throws.
            setMaxHeight(attributes.getInt(R.styleable.ScrollViewWithMaxHeight_maxScrollHeight, UNSET_HEIGHT));
        } finally {
            attributes.recycle();
        }
    }

    /**
     * This constructor does not read maxScrollHeight, so the cap stays unset unless setMaxHeight
     * is called.
     */
    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        try {

            // 获取期望的高度
            int desiredHeight = MeasureSpec.getSize(heightSpec);

            //  如果是自己设定的最大高度
            if (maxHeight != UNSET_HEIGHT && desiredHeight > maxHeight) {
                desiredHeight = maxHeight;
            }

            // 将modle改为MeasureSpec.AT_MOST
            heightSpec = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.AT_MOST);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Written on every measure pass. Even without a cap, the layout params height becomes
            // the offered size.
            params.height = desiredHeight;
        } catch (Exception e) {
            Logger.error("onMesure", "Error forcing height", e);
        } finally {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * Takes effect at the next measure pass. The method does not request a layout itself.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

}
