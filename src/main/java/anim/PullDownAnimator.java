/*
 * Spins an image with one animator at a time: start replaces any running spin, and stop cancels it
 * and resets the angle, so the two may be called in any order and any number of times.
 */
package anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Turns the pull-down image round and round while a refresh runs.
 */
public class PullDownAnimator {

    private ObjectAnimator animator;

    public void start(ImageView imageView) {
        // Cancels any earlier spin first, so two starts never leave two animators driving the
        // image.
        stop();
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing keeps the speed even across each 1000 ms turn, with no slowing where one
        // turn joins the next.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /** Stops the turning and puts the image upright again. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            ((ImageView) animator.getTarget()).setRotation(0f);
            animator = null;
        }
    }
}
