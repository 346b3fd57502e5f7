/*
 * Binds notification rows, each with an icon, a name and an on/off switch, and reports switch
 * changes to the owner through ItemCheckedListener. A toggle first writes the new state into the
 * row's BandNotification, so the adapter's data list holds the current choices. It then passes the
 * row's position, type and new state to the listener.
 */
package com.dravelio.ring.user.indicatorlight;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

import notification.BandNotification;

public class BandNotificationAdapter extends BaseQuickAdapter<BandNotification, BaseViewHolder> {

    private ItemCheckedListener itemCheckedListener;

    public interface ItemCheckedListener {
        void onItemChecked(int position, int type, boolean isChecked);
    }

    public BandNotificationAdapter() {
        super(R.layout.item_notification);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BandNotification item) {
        holder.setImageResource(R.id.iv_message_icon, item.getIconRes());
        holder.setText(R.id.tv_message_name, item.getNameRes());

        SwitchButton messageSwitch = holder.getView(R.id.sbtn_message);
        // setCheckedNoEvent sets this row's state without firing the listener left on a recycled
        // view by an earlier row; the new listener is attached only afterwards.
        messageSwitch.setCheckedNoEvent(item.isEnabled());
        messageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                item.setEnabled(isChecked);
                // The position is looked up when the switch is toggled rather than captured at
                // bind time, so it reflects any moves since binding.
                int position = getItemPosition(item);
                // The listener must already be set through setOnItemCheckedChangeListener before
                // any switch is toggled.
                itemCheckedListener.onItemChecked(position, item.getType(), isChecked);
            }
        });
        // The divider is hidden only on the last row of the current data.
        if (getItemPosition(item) == getData().size() - 1) {
            holder.setVisible(R.id.border, false);
        } else {
            holder.setVisible(R.id.border, true);
        }
    }

    public void setOnItemCheckedChangeListener(ItemCheckedListener listener) {
        itemCheckedListener = listener;
    }
}
