/*
 * Passes the three goal percentages to a concentric progress view in one call.
 */
package app.temperature;

import android.view.View;

import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

/**
 * Shows the steps, calories and exercise-time goal percents on a goal progress view.
 */
public abstract class GoalProgressHelper {
    /**
     * The view must be a ConcentricCircleProgressView, or the cast throws ClassCastException.
     */
    public static void setGoalProgress(View goalProgressView, float steps, float calories, float duration, boolean animate) {
        ((ConcentricCircleProgressView) goalProgressView).setProgress(steps, calories, duration);
    }
}
