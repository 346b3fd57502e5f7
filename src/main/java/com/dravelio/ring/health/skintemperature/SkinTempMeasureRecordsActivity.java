/*
 * Lists every stored skin temperature measurement under sticky date headers. loadData reads all
 * records and walks them once, starting a new group each time the formatted date changes. Records
 * with the same date are therefore merged only when they are adjacent in the query order. The
 * groups go to the adapter, or the empty view is shown when there are no records.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;
import com.tomfitpro.ring.R;

import app.data.proxy.TemperatureRepository;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SkinTempMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    /**
     * Created in initBinding and given its groups by loadData.
     */
    SkinTempMeasureRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SkinTempMeasureRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        adapter = new SkinTempMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_bg_f7));
        binding.bar.tvToolbarTitle.setText(R.string.skin_temperature_title);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        TemperatureRepository repository = new TemperatureRepository();

        List<TemperatureEntity> temps = repository.queryAll();
        // A null or empty result shows the empty layout and gives the adapter no groups, so the
        // list stays empty.
        if (temps == null || temps.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<HealthGroupInfo> groups = new ArrayList<>();

        String dateFormat = getString(R.string.global_date_format);
        // The inner loop moves o to the last record of the current group, so the outer o++ lands
        // on the first record of the next group.
        for (int o = 0; o < temps.size(); o++) {
            ArrayList<TemperatureEntity> items = new ArrayList<>();
            TemperatureEntity oEntity = temps.get(o);
            String oDateText = DateUtils.format(oEntity.getDate(), dateFormat);

            HealthGroupInfo<TemperatureEntity> group = new HealthGroupInfo<>();
            group.setDate(oDateText);

            items.add(oEntity);

            // For dates A, A, B: at o=0 index 1 is added, B is met at i=2 and o becomes 1, so o++
            // gives 2 and B forms its own group. A final record on its own never enters this loop
            // and gets a one-item group.
            for (int i = o + 1; i < temps.size(); i++) {
                TemperatureEntity iEntity = temps.get(i);
                String iDateText = DateUtils.format(iEntity.getDate(), dateFormat);

                // 日期不相等的话，说明分组结束，需要更新自身为新的分组
                if (!oDateText.equals(iDateText)) {
                    o = i - 1;
                    break;
                }

                items.add(iEntity);

                // 如果一直相等，找到最后了。 更新自身
                if (i == temps.size() - 1) {
                    o = i;
                    break;
                }

            }
            group.setHealthInfo(items);
            groups.add(group);
        }
        adapter.setGroups(groups);
    }

    @Override
    protected void onDestroy() {
        // Stops the ivAnima animation if it is still running before the activity is torn down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
