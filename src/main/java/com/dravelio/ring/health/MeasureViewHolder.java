/*
 * Base for health cards with a measure button. It subscribes to app-wide events for tab switches,
 * measure events, measure status, training state and connection state, and turns them into
 * refreshData or refreshMeasureState calls that subclasses implement. Subclasses supply icons,
 * texts and colors through abstract getters, which the shared helpers use to draw the button as
 * idle, pressed, disabled or measuring. Measuring state lives in HealthMeasureState:
 * showMeasureState reads it, and endMeasuring clears it and broadcasts the end.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.MeasuringPointView;
import com.tomfitpro.ring.R;

import app.settings.HealthMeasureState;

import ring.ble.BleConnectionManager;

public abstract class MeasureViewHolder extends DatedViewHolder {

  public MeasureViewHolder(Context context, BaseViewHolder holder) {
    super(context, holder);
    // Each subscription is given the context cast to AppCompatActivity, so the holder must be
    // built with an activity context or the cast throws ClassCastException.
    RingApplication.events.tabSelected
        .observeInActivity(
            (AppCompatActivity) context,
            this::onTabChanged
        );

    RingApplication.events.measureEvent
        .observeInActivity(
            (AppCompatActivity) context,
            this::onMeasureEvent
        );

    RingApplication.events.measureStatus
        .observeInActivity(
            (AppCompatActivity) context,
            this::onMeasureStatusChanged
        );

    RingApplication.events.trainingState
        .observeInActivity(
            (AppCompatActivity) context,
            this::onTrainingStateChanged
        );

    RingApplication.events.connectionState.observeInActivity(
            (AppCompatActivity) context,
            this::updateMeasureVisibility
        );
    // 如果没有测量按钮，直接 return
    if (!hasMeasureView(R.id.fl_measure)) {
      return;
    }
    View flMeasure = this.holder.getView(R.id.fl_measure);
    // Sets the starting visibility from a direct connection check, so the button is correct even
    // before any connection-state value arrives.
    if (BleConnectionManager.getInstance().isConnected()) {
      flMeasure.setVisibility(View.VISIBLE);
    } else {
      flMeasure.setVisibility(View.GONE);
    }

    // Only swaps the label color for press feedback; returning false leaves the event unconsumed
    // so click handling still runs.
    this.holder.getView(R.id.fl_measure).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          setPressedTextColor();
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
              event.getAction() == MotionEvent.ACTION_CANCEL) {
          setNormalTextColor();
        }
        return false;
      }
    });
  }

  /**
   * Relies on getView throwing IllegalStateException for an id missing from the layout, and turns
   * that into false so button helpers can return early.
   */
  private boolean hasMeasureView(int id) {
    try {
      this.holder.getView(id);
    } catch (IllegalStateException e) {
      // 如果捕获到IllegalStateException，说明调用了getView()方法的地方没有测量按钮
      return false;
    }
    return true;
  }

  private void onTabChanged(Bundle bundle) {
    // Only a switch to the today tab reloads the card; any other tab id is ignored.
    int tabItemId = bundle.getInt("extra_tab_item_id");
    if (tabItemId == R.id.navigation_today) {
      refreshData();
    }
  }

  /**
   * All three measure-related handlers ignore their payload and just let the subclass redraw from
   * shared state.
   */
  private void onMeasureEvent(MeasureEvent measureEvent) {
    refreshMeasureState();
  }

  private void onMeasureStatusChanged(Integer status) {
    refreshMeasureState();
  }

  private void onTrainingStateChanged(CRPTrainingState state) {
    refreshMeasureState();
  }

  private void updateMeasureVisibility(Integer state) {
    // 如果没有测量按钮，直接 return
    if (!hasMeasureView(R.id.fl_measure)) {
      return;
    }
    // 状态为2时显示测量按钮，否则隐藏
    if (state == 2) {
      // Only state 2 shows the button; any other value hides it with GONE.
      this.holder.setVisible(R.id.fl_measure, true);
    } else {
      this.holder.setGone(R.id.fl_measure, true);
    }
  }

  /**
   * Called on every switch to the today tab to reload the card's content.
   */
  protected abstract void refreshData();

  /**
   * Called after any measure event, status change or training-state change to redraw the button
   * from HealthMeasureState.
   */
  protected abstract void refreshMeasureState();

  /**
   * @return 测量按钮背景
   */
  @DrawableRes
  protected abstract int getBackgroundRes();

  /**
   * @return 测量按钮空闲状态的图标
   */
  @DrawableRes
  protected abstract int getIdleIconRes();

  /**
   * @return 测量按钮正在测量中的图标
   */
  @DrawableRes
  protected abstract int getMeasuringIconRes();

  /**
   * @return 测量按钮文案
   */
  @StringRes
  protected abstract int getStartTextRes();

  /**
   * Label shown whenever this card is not actively measuring, including the disabled cases in
   * showMeasureState.
   */
  @StringRes
  protected abstract int getStopTextRes();

  @ColorRes
  protected abstract int getActiveColorRes();

  @ColorRes
  protected abstract int getPressedColorRes();

  protected void setNormalTextColor() {
    ((TextView) this.holder.getView(R.id.tv_measure)).setTextColor(
        ContextCompat.getColor(
            context,
            getActiveColorRes()
        )
    );
  }

  protected void setPressedTextColor() {
    ((TextView) this.holder.getView(R.id.tv_measure)).setTextColor(
        ContextCompat.getColor(
            context,
            getPressedColorRes()
        )
    );
  }

  /**
   * @param type {@link MeasureEvent}
   */
  protected void endMeasuring(int type) {
    // Clears the shared flag before posting, so a card that redraws in response to the event reads
    // measuring as false.
    HealthMeasureState.setMeasuring(false);
    MeasureEvent measureEvent = new MeasureEvent(type, false);
    RingApplication.events.measureEvent.postValue(measureEvent);
  }

  /**
   * The measure button of a card measuring this type: disabled while the ring charges or the wear
   * reminder shows, animated while this type measures, disabled while another type does.
   */
  protected void showMeasureState(int type) {
    // Example: while type 3 measures, the type-3 card gets the start text and the animation, and a
    // type-6 card gets the stop text with a disabled button because isMeasuring is true.
    boolean isMeasuring = HealthMeasureState.isMeasuring();
    // Charging or detecting wins over every other case, even for the type being measured.
    if (HealthMeasureState.isCharging() || HealthMeasureState.isDetecting()) {
      showStopText();
      setMeasureEnabled(false);
      resetMeasuringView();
    } else if (HealthMeasureState.getMeasureType() == type) {
      setMeasureEnabled(true);
      if (isMeasuring) {
        showStartText();
        startMeasuringAnimation();
      } else {
        showStopText();
        resetMeasuringView();
      }
    } else {
      showStopText();
      setMeasureEnabled(!isMeasuring);
      resetMeasuringView();
    }
  }

  /**
   * 设置测量按钮是否隐藏
   *
   * @param measuring 测量开始还是停止，开始则隐藏测量按钮，停止则显示测量按钮
   */

  protected void setMeasureButtonHidden(boolean measuring) {
    // 如果没有测量按钮，直接 return
    if (!hasMeasureView(R.id.fl_measure)) {
      return;
    }
    // Shares fl_measure visibility with updateMeasureVisibility; whichever runs last decides.
    View frameLayout = this.holder.getView(R.id.fl_measure);
    if (measuring) {
      frameLayout.setVisibility(View.GONE);
    } else {
      frameLayout.setVisibility(View.VISIBLE);
    }
  }

  protected void showStartText() {
    TextView textView = this.holder.getView(R.id.tv_measure);
    textView.setText(getStartTextRes());
  }

  protected void showStopText() {
    TextView textView = this.holder.getView(R.id.tv_measure);
    textView.setText(getStopTextRes());
  }

  /**
   * 设置测量按钮状态
   *
   * @param enabled true 可用，false 不可用
   */
  protected void setMeasureEnabled(boolean enabled) {
    // 如果没有测量按钮，直接 return
    if (!hasMeasureView(R.id.fl_measure)) {
      return;
    }
    // Both branches reset the icon to idle, which is why showMeasureState calls this before
    // startMeasuringAnimation sets the measuring icon.
    ImageView ivMeasure = this.holder.getView(R.id.iv_measure);
    View flMeasure = this.holder.getView(R.id.fl_measure);
    ivMeasure.setImageResource(getIdleIconRes());
    flMeasure.setBackgroundResource(getBackgroundRes());
    if (enabled) {
      setNormalTextColor();
      ivMeasure.setColorFilter(null);
      flMeasure.setEnabled(true);
    } else {
      int color = ContextCompat.getColor(context,
              R.color.assist_assist_15);
      this.holder.setTextColor(R.id.tv_measure, color);
      // Saturation 0 turns the icon grayscale instead of needing a separate disabled drawable.
      ColorMatrix colorMatrix = new ColorMatrix();
      colorMatrix.setSaturation(0f);
      ivMeasure.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
      flMeasure.setEnabled(false);
    }
  }

  /**
   * Undoes startMeasuringAnimation: stops both dot views, clears the icon animation and brings
   * back the value text they covered.
   */
  protected void resetMeasuringView() {
    MeasuringPointView mpInfo = this.holder.getView(R.id.view_measuring_point);
    MeasuringPointView mpValue = this.holder.getView(R.id.mp_value);
    mpInfo.stopMeasuring();
    mpValue.stopMeasuring();
    ImageView ivMeasure = this.holder.getView(R.id.iv_measure);
    ivMeasure.clearAnimation();
    ivMeasure.setImageResource(getIdleIconRes());
    this.holder.setGone(R.id.ic_close_anim, true);
    this.holder.setGone(R.id.view_measuring_point, true);
    this.holder.setGone(R.id.mp_value, true);
    this.holder.setVisible(R.id.tv_data_part_two_value, true);
  }

  protected void startMeasuringAnimation() {
    this.holder.setVisible(R.id.ic_close_anim, true);
    this.holder.setVisible(R.id.view_measuring_point, true);
    MeasuringPointView mpInfo = this.holder.getView(R.id.view_measuring_point);
    ImageView ivMeasure = this.holder.getView(R.id.iv_measure);
    ivMeasure.setImageResource(getMeasuringIconRes());
    // Scales between full size and 75% about the icon centre, reversing every 300 ms without end,
    // so one pulse in and out takes 600 ms until resetMeasuringView clears it.
    Animation scaleAnimation = new ScaleAnimation(
            1,
            0.75f,
            1,
            0.75f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f);
    scaleAnimation.setRepeatCount(Animation.INFINITE);
    scaleAnimation.setRepeatMode(Animation.REVERSE);
    scaleAnimation.setDuration(300);
    ivMeasure.setAnimation(scaleAnimation);
    ivMeasure.animate();
    mpInfo.setPointColor(getActiveColorRes());
    mpInfo.startMeasuring();
    this.holder.setVisible(R.id.mp_value, true);
    this.holder.setGone(R.id.tv_data_part_two_value, true);
    MeasuringPointView mpValue = this.holder.getView(R.id.mp_value);
    // These dots take the place of the hidden tv_data_part_two_value text while measuring.
    mpValue.setDrawNum(2);
    mpValue.setPointColor(getActiveColorRes());
    mpValue.setAnimationType(MeasuringPointView.AnimationType.LINE);
    mpValue.startMeasuring();
  }
}
