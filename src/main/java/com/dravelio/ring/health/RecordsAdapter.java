/*
 * Base grouped list adapter for measurement records, where each group has a date header and record
 * rows but no footer. onBindChildViewHolder only styles a row by its place in the group, picking a
 * rounded top, bottom, middle or whole background and showing or hiding the divider; it binds no
 * record data.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.tomfitpro.ring.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {

  public RecordsAdapter(Context context) {
    super(context);
  }

  @Override
  public boolean hasHeader(int groupPosition) {
    return true;
  }

  @Override
  public boolean hasFooter(int groupPosition) {
    return false;
  }

  @Override
  public int getFooterLayout(int groupPosition) {
    // The -1 layout is never inflated, because hasFooter returns false for every group.
    return -1;
  }

  @Override
  public int getChildLayout(int viewType) {
    return R.layout.item_measure_records;
  }

  @Override
  public int getHeaderLayout(int viewType) {
    return R.layout.item_measure_date;
  }

  /**
   * Example for a group of 3: row 0 gets the top background with a divider, row 1 the plain middle
   * one with a divider, and row 2 the bottom one without.
   */
  @Override
  public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
    //按子项在分组中的位置设置背景和分隔线
    if (getChildrenCount(groupPosition) - 1 == 0) {
      // Checked first, so when getChildrenCount(groupPosition) is 1 the lone row gets the full background instead
      // of the top or bottom one.
      baseViewHolder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_item_bg);
      baseViewHolder.setVisible(R.id.view_line, false);
    } else if (childPosition == getChildrenCount(groupPosition) - 1) {
      baseViewHolder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_bottom_item_bg);
      baseViewHolder.setVisible(R.id.view_line, false);
    } else if (childPosition == 0) {
      baseViewHolder.setBackgroundRes(R.id.rl_records, R.drawable.selector_health_band_data_top_item_bg);
      baseViewHolder.setVisible(R.id.view_line, true);
    } else {
      baseViewHolder.setBackgroundRes(R.id.rl_records, R.drawable.selector_pure_white_item_bg);
      baseViewHolder.setVisible(R.id.view_line, true);
    }
  }

}
