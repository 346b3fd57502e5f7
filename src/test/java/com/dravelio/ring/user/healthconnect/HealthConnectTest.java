package com.dravelio.ring.user.healthconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.metadata.Metadata;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.settings.HealthConnectSettings;
import dates.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class HealthConnectTest {
    @Test
    public void heartRateReachesTheWritePathOnlyWhenConnected() {
        TimingHeartRateEntity entity = new TimingHeartRateEntity();
        entity.setDate(new Date());
        entity.setHeartRate("[0,72,80]");
        HealthConnectManager.getInstance().updateHeartRate(entity);

        // Connected, the record is built and the client opened to write it: here no provider answers.
        HealthConnectSettings.setHealthConnectConnected(true);
        assertThrows(UnsupportedOperationException.class, () -> HealthConnectManager.getInstance().updateHeartRate(entity));

        long start = DateUtils.getStartOfDay(entity.getDate()).getTime();
        HeartRateRecord record = HealthConnectManager.buildHeartRateRecord(start, entity.getDate().getTime(), entity);
        assertEquals(72, record.getSamples().get(0).getBeatsPerMinute());
        assertEquals(start + 3_600_000L, record.getEndTime().toEpochMilli());
        assertEquals(Metadata.RECORDING_METHOD_AUTOMATICALLY_RECORDED, record.getMetadata().getRecordingMethod());
        assertEquals("com.tomfitpro.ring_heart_" + start + "_" + (start + 3_600_000L), record.getMetadata().getClientRecordId());
    }
}
