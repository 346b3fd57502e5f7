package com.dravelio.ring.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tomfitpro.ring.R;

public class UserSettingAdapter extends BaseQuickAdapter<UserItemModel, BaseViewHolder> {

    public UserSettingAdapter() {
        super(R.layout.item_user_setting);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserItemModel item) {
        helper.setText(R.id.tv_item_name, item.getTitleRes());
        helper.setImageResource(R.id.iv_item_icon, item.getIconRes());
        helper.setVisible(R.id.iv_item_badge, item.isShowBadge());
        int itemPosition = getItemPosition(item);
        if(itemPosition == getData().size() - 1){
            helper.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_item_bg_last);
            helper.setVisible(R.id.border, false);
        }else if(itemPosition == 0){
            helper.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_item_bg_first);
            helper.setVisible(R.id.border, true);
        }else {
            helper.setBackgroundResource(R.id.rl_user_setting, R.drawable.selector_user_item_bg);
            helper.setVisible(R.id.border, true);
        }
    }
}
