/*
 * Pull-to-refresh header for the today screen, built on the SmartRefreshLayout RefreshHeader
 * interface. It inflates a layout holding one image and hands that image to a PullDownAnimator,
 * starting it when the state becomes PullDownToRefresh and stopping it in onFinish. The header
 * moves with the content, ignores horizontal drag and primary colors, and never opens on its own.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tomfitpro.ring.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import anim.PullDownAnimator;

import logging.Logger;

/**
 * @Description 今日下拉刷新header
 */
public class TodayRefreshHeader extends LinearLayout implements RefreshHeader {
  private ImageView pullImage;
  /**
   * One animator per header, reused across pulls; start and stop are its only calls here.
   */
  private PullDownAnimator refreshAnimator = new PullDownAnimator();

  public TodayRefreshHeader(Context context) {
    this(context, null);
  }

  public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TodayRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.today_refresh_header_view, this);
    pullImage = findViewById(R.id.iv_pulldown_animation);
  }

  @Override
  public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    // Only PullDownToRefresh starts the animation; every other state, including Refreshing,
    // changes nothing, so it keeps running until onFinish.
    switch (newState) {
      case None:
        break;
      case ReleaseToRefresh:
        break;
      case PullDownToRefresh:
        refreshAnimator.start(pullImage);
        break;
    }
  }

  @NonNull
  @Override
  public View getView() {
    return this;
  }

  @NonNull
  @Override
  public SpinnerStyle getSpinnerStyle() {
    // Translate moves the header down with the content rather than scaling it or leaving it fixed
    // behind.
    return SpinnerStyle.Translate;
  }

  @Override
  public void onHorizontalDrag(float percent, int offset, int extendHeight) {

  }

  @Override
  public boolean isSupportHorizontalDrag() {
    return false;
  }

  @Override
  public void onStartAnimator(RefreshLayout refreshLayout, int extendHeight, int maxDragHeight) {
    Logger.debug("onStartAnimator");
  }

  @Override
  public int onFinish(RefreshLayout refreshLayout, boolean success) {
    Logger.debug("onFinish");
    refreshAnimator.stop();
    // Returning 0 asks the layout to close with no extra delay after the refresh finishes.
    return 0;
  }

  @Override
  public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
  }

  @Override
  public void setPrimaryColors(int... colors) {
    return ;
  }

  @Override
  public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

  }

  @Override
  public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

  }

  /**
   * The header opens only by a pull.
   */
  @Override
  public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
    return false;
  }

}
