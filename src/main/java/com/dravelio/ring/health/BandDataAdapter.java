/*
 * Drives the Today list. Each item's IntKey value is its view type, and that type picks one row
 * layout. convert pairs each row's BaseViewHolder with a HealthCardHolder stored in cards, so a
 * row reuses its card across later binds. TimedItem rows are the exception: they get a new
 * WorkoutViewHolder on every bind, which is also indexed by timestamp in workoutCards so
 * updateTimeStamp can reach it. The child view ids registered in the constructor are delivered
 * through the base adapter's child click callback.
 */
package com.dravelio.ring.health;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tomfitpro.ring.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workout.TimedItem;
import workout.WorkoutViewHolder;

/**
 * The Today cards: each card type has its row layout and its card holder, built once for the row
 * by HealthCardFactory; a detected workout (21) gets a WorkoutViewHolder for its record.
 */
public class BandDataAdapter extends BaseQuickAdapter<IntKey, BaseViewHolder> {
    /**
     * Passed to every card holder the adapter builds.
     */
    private final FragmentActivity activity;
    /**
     * Keyed by the recycled row holder, so a card built once serves every item later bound to that
     * row. Entries are never removed.
     */
    private final Map<BaseViewHolder, HealthCardHolder> cards = new HashMap<>();
    /**
     * Keyed by the workout record's timestamp. A later bind with the same timestamp replaces the
     * entry.
     */
    private final Map<Long, WorkoutViewHolder> workoutCards = new HashMap<>();

    public BandDataAdapter(FragmentActivity activity, List<IntKey> data) {
        // Layout id 0 because onCreateDefViewHolder picks the layout per view type instead.
        super(0, data);
        this.activity = activity;
        addChildClickViewIds(R.id.btn_add_band, R.id.ll_start_workout, R.id.fl_measure, R.id.ic_close_anim,
                R.id.tv_edit, R.id.tv_confirm, R.id.tv_reminder_ok, R.id.iv_insight_close,
                R.id.ic_close_sleep_clock, R.id.ic_close_workout_detected);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // For example, an IntKey of 8 gives view type 8, which selects the heart-rate row layout.
        return getData().get(position).getValue();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutRes(viewType));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IntKey item) {
        // A TimedItem's card is rebuilt on every bind, replacing any card the row had, so the card
        // always carries the timestamp of the item now bound.
        if (item instanceof TimedItem) {
            long rawTime = ((TimedItem) item).getTimeStamp();
            WorkoutViewHolder workoutCard = new WorkoutViewHolder(activity, holder, rawTime);
            workoutCards.put(rawTime, workoutCard);
            cards.put(holder, workoutCard);
        } else if (!cards.containsKey(holder)) {
            cards.put(holder, HealthCardFactory.createViewHolder(activity, holder, item.getValue()));
        }
        HealthCardHolder card = cards.get(holder);
        // The factory result is stored as returned. A null card leaves the row's views unbound.
        if (card != null) {
            card.bindViewHolder();
        }
    }

    /**
     * Inserts a card of the given type at the position. For example, addItemAt(0, 19) puts the
     * insight card first.
     */
    public void addItemAt(int position, int type) {
        addData(position, new IntKey(type));
    }

    /**
     * The detected workout of this record was kept: its card plays the completed animation.
     */
    public void updateTimeStamp(long rawTime) {
        // Only timestamps of workout cards that have been bound are found. An unknown timestamp
        // does nothing.
        WorkoutViewHolder workoutCard = workoutCards.get(rawTime);
        if (workoutCard != null) {
            workoutCard.playCompletedAnimation();
        }
    }

    /**
     * Any type not listed, such as 4 or 7, falls to the skin temperature layout.
     */
    private static int getLayoutRes(int type) {
        switch (type) {
            case 1:
                return R.layout.item_today_add_smart_device;
            case 2:
                return R.layout.item_today_band_activity;
            case 3:
                return R.layout.item_today_band_sleep;
            case 6:
                return R.layout.item_today_band_blood_oxygen;
            case 8:
                return R.layout.item_today_band_heart_rate;
            case 9:
                return R.layout.item_today_band_hrv;
            case 11:
                return R.layout.item_today_band_stress;
            case 12:
                return R.layout.item_today_workout;
            case 13:
                return R.layout.item_today_cycle;
            case 14:
                return R.layout.item_today_sleep_clock;
            case 15:
                return R.layout.item_today_recovery;
            case 17:
                return R.layout.item_today_daily_tag;
            case 19:
                return R.layout.item_today_insight;
            case 20:
                return R.layout.item_today_insight_reminder;
            case 21:
                return R.layout.item_today_workout_detected;
            case 22:
                return R.layout.item_today_band_blood_pressure;
            case 23:
                return R.layout.item_today_band_blood_oxygen_chart;
            case 24:
                return R.layout.item_today_band_stress_chart;
            default:
                return R.layout.item_today_band_skin_temperature;
        }
    }
}
