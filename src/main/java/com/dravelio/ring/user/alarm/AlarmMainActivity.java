/*
 * Keeps the alarm in AlarmFeature as minutes after midnight plus an on flag. onCreate splits the
 * stored minutes into the picker's hour and minute, and any later change to either control saves
 * both values and sends them to the ring.
 */
package com.dravelio.ring.user.alarm;

import android.os.Bundle;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.dravelio.ring.databinding.LayoutAppToolbarBinding;
import com.kyleduo.switchbutton.SwitchButton;
import com.tomfitpro.ring.R;

import app.ble.command.DeviceCommander;
import app.settings.AlarmFeature;

/** The ring's alarm: its time and whether it rings; each change is stored and sent to the ring. */
public class AlarmMainActivity extends AppCompatActivity {
    private TimePicker timePicker;
    private SwitchButton alarmSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_main);
        LayoutAppToolbarBinding bar = LayoutAppToolbarBinding.bind(findViewById(R.id.bar));
        bar.tvToolbarTitle.setText(R.string.setting_alarm_title);
        bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        bar.toolbar.setNavigationOnClickListener(v -> finish());

        timePicker = findViewById(R.id.tp_alarm);
        alarmSwitch = findViewById(R.id.sbtn_alarm);
        timePicker.setIs24HourView(true);
        // The stored minutes are split, for example 450 into 7 hours (450 / 60) and 30 minutes
        // (450 % 60).
        timePicker.setHour(AlarmFeature.getAlarmTime() / 60);
        timePicker.setMinute(AlarmFeature.getAlarmTime() % 60);
        // Setting the switch without its event, and attaching both listeners only after the
        // initial values, keeps setup from saving or sending anything.
        alarmSwitch.setCheckedNoEvent(AlarmFeature.isAlarmEnabled());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> saveAlarm());
        alarmSwitch.setOnCheckedChangeListener((view, checked) -> saveAlarm());
    }

    private void saveAlarm() {
        int hour = timePicker.getHour();
        int minute = timePicker.getMinute();
        // This is the reverse of the split: 07:30 is stored as 7 * 60 + 30 = 450, while the ring
        // receives the hour and minute separately.
        AlarmFeature.saveAlarm(hour * 60 + minute, alarmSwitch.isChecked());
        DeviceCommander.getInstance().sendAlarm(hour, minute, alarmSwitch.isChecked());
    }
}
