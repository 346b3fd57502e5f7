/*
 * Shows one stored skin temperature record. getRecord looks it up by id in the temperature table
 * through the base class's find. showRecord writes the value and unit into the main data field and
 * hands the record's date back to the base class.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;
import com.dravelio.ring.databinding.FragmentTempOnceStatisticsBinding;
import com.dravelio.ring.health.OnceStatisticsFragment;

import java.util.Date;

import app.settings.TemperatureSettings;
import app.util.NumberFormatter;
import db.DbManager;

/** One measured skin temperature, in the unit the user set. */
public class TempOnceStatisticsFragment
        extends OnceStatisticsFragment<FragmentTempOnceStatisticsBinding, TemperatureEntity> {
    @Override
    protected TemperatureEntity getRecord(int id) {
        return find(DbManager.getInstance().getDaoSession().getTemperatureEntityDao(),
                TemperatureEntityDao.Properties.Id, TemperatureEntityDao.Properties.Date, id);
    }

    @Override
    protected Date showRecord(TemperatureEntity record) {
        float temp = record.getTemp();
        // Stored temperatures are Celsius and are converted only for display when the user chose
        // Fahrenheit; the unit label follows the same setting.
        if (TemperatureSettings.isFahrenheit()) {
            temp = TemperatureSettings.celsiusToFahrenheit(temp);
        }
        mainData.tvDataPartOneValue.setText(NumberFormatter.format(temp));
        TemperatureSettings.setTempUnitLabel(mainData.tvDataPartOneUnit);
        return record.getDate();
    }
}
