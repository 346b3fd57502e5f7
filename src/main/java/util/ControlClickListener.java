/*
 * Passes a click on to onSingleClick only when this listener's own ClickFilter accepts it; views
 * sharing one listener instance also share its 500 ms window.
 */
package util;

import android.view.View;

/** A click listener that lets through one click of a quick series. */
public abstract class ControlClickListener implements View.OnClickListener {
    private final ClickFilter filter = new ClickFilter();

    @Override
    public final void onClick(View view) {
        if (!filter.isFastClick()) {
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}
