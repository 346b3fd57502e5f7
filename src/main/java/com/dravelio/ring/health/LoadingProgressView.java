/*
 * Animates a seek bar toward a target on the main thread, using a Handler that advances the
 * progress by a fixed step every 50 ms. startLoading derives the target from the shared today-sync
 * step counts, fastFinish retargets to the bar's maximum, and hideProgress stops the ticks and
 * clears everything. Each progress change reports to the listener and stretches a blurred
 * background image to the same fraction of the screen width. onCompleted fires 50 ms after the bar
 * reaches its maximum.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.tomfitpro.ring.R;

import logging.Logger;

public class LoadingProgressView extends FrameLayout {
    /**
     * Amount added per 50 ms tick, sized so that the gap to the target is covered in about 2
     * seconds.
     */
    private float progressStep;
    /**
     * Kept as a float because steps can be fractional; the seek bar only gets the truncated int.
     */
    private float currentProgress;
    /**
     * The target of the current animation, which may be below the seek bar's own maximum.
     */
    private int maxProgress;
    private final SeekBar seekBar;
    private ImageView bgImage;
    private final ProgressHandler progressHandler;
    private ProgressListener readyListener;
    private Context context;
    private void notifyCompleted() {
        readyListener.onCompleted();
    }
    private class ProgressHandler extends Handler{
        public ProgressHandler(){
            super(Looper.getMainLooper());
        }
        /**
         * Any pending tick is dropped first, so at most one tick message is queued at a time.
         */
        private void scheduleTick(boolean immediate) {
            if (hasMessages(10001)) {
                removeMessages(10001);
            }
            sendEmptyMessageDelayed(10001, immediate ? 0L : 50L);
        }

        private void cancelTick() {
            if (hasMessages(10001)) {
                removeMessages(10001);
            }
        }
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                advanceProgress();
            }
        }
    }

    public LoadingProgressView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public LoadingProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_progress, this, true);
        seekBar = view.findViewById(R.id.today_synchronize_seekbar);
        bgImage =view.findViewById(R.id.img_bar_bg);
        progressHandler = new ProgressHandler();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (readyListener != null) {
                    readyListener.onProgress(progress);
                }
                setImgWeightPercent(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    /**
     * Stops scheduling once the target is reached. Only when the target also equals the bar's
     * maximum is the completion listener notified; an intermediate target just leaves the bar
     * still until a later call.
     */
    private void advanceProgress() {
        if (seekBar == null) return;
        float max = maxProgress;
        if (currentProgress < max) {
            currentProgress += progressStep;
        }
        if (currentProgress > max) {
            currentProgress = max;
        }
        seekBar.setProgress((int) currentProgress);
        if (currentProgress < max) {
            progressHandler.scheduleTick(false);
        } else if (currentProgress >= seekBar.getMax()) {
            progressHandler.cancelTick();
            if (readyListener != null) {
                postDelayed(this::notifyCompleted, 50L);
            }
        }
    }
    public void fastFinish() {
        Logger.debug("progressbar fastFinish");
        maxProgress = seekBar.getMax();
        // Example: with a maximum of 100 and progress at 60, the step is 40 × 50 / 2000 = 1.0, so
        // about 40 ticks, or 2 seconds, finish the bar.
        progressStep = (maxProgress - seekBar.getProgress()) * 50L * 1.0f / 2000.0f;
        if (currentProgress < maxProgress) {
            progressHandler.scheduleTick(true);
        }
    }
    public void startLoading() {
        seekBar.setVisibility(View.VISIBLE);
        int max = TodayProgressBarHelper.getInstance().getTotalSteps();
        int progress = TodayProgressBarHelper.getInstance().getFinishedSteps();
        // Each finished sync step is worth ceil(100 / total) points. Example: 3 total steps and 2
        // finished give step 34 and a target of 68; from 0 the tick step is 68 × 50 / 2000 = 1.7.
        int step = (int) Math.ceil((100d / max));
        maxProgress = step * progress;
        recalcProgressStep();
        // Nothing is scheduled when the bar is already at or past the new target.
        if (currentProgress < maxProgress) {
            showBlurBar();
            progressHandler.scheduleTick(true);
        }
    }

    public void showBlurBar(){
        // Only at zero progress is the background shrunk to zero width before it is shown, so it
        // grows with the bar rather than appearing full width.
        if(currentProgress==0){
            setImgWeightPercent(0);
        }
        bgImage.setImageDrawable(getResources().getDrawable(R.drawable.img_progress_bar_blurs));
        bgImage.setVisibility(View.VISIBLE);
    }
    /**
     * Restarts from zero toward the current target; the step is recomputed because it depends on
     * the bar's progress.
     */
    public void resetProgress() {
        currentProgress = 0;
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        recalcProgressStep();
        progressHandler.scheduleTick(true);
    }
    /**
     * Cancels pending ticks so no further progress or completion callback arrives after hiding.
     */
    public void hideProgress() {
        currentProgress = 0;
        maxProgress = 0;

        setImgWeightPercent(0);
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
        progressHandler.cancelTick();

        bgImage.setVisibility(View.GONE);
    }
    public void recalcProgressStep() {
        progressStep = (maxProgress - seekBar.getProgress()) * 50L * 1.0f / 2000.0f;
    }
    /**
     * Treats progress as a percentage of the screen width: at 50 on a 1080-pixel-wide screen the
     * image becomes 540 pixels wide.
     */
    public void setImgWeightPercent(int progress) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int mScreenWidth = metric.widthPixels;  // 屏幕宽度（像素）
        ViewGroup.LayoutParams layoutParams=bgImage.getLayoutParams();
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width= (int) (mScreenWidth*(progress/100.0));
        bgImage.setLayoutParams(layoutParams);
    }
    public void setReadyProgressListener(ProgressListener listener) {
        readyListener = listener;
    }

    public interface ProgressListener {
        void onCompleted();

        void onProgress(int progress);
    }

}
