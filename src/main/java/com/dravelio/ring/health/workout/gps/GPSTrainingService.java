/*
 * Started and stopped through its static helpers. Each start creates the channel and then either
 * runs in the foreground with GPS updates, when fine location is granted and the kind is a GPS
 * one, or only posts the same notification. Every fix is added to points, and the whole list is
 * rewritten as JSON to trackPath, which GpsBaseMapWorkoutActivity reads after stopping the
 * service.
 */
package com.dravelio.ring.health.workout.gps;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.tomfitpro.ring.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;
import logging.Logger;
import notification.NotificationHelper;

/**
 * Runs while a workout runs: its notification keeps the app alive, and for a GPS workout it keeps
 * the phone's locations, each second, in the workout's track file.
 */
public class GPSTrainingService extends Service implements LocationListener {
    private static final String CHANNEL_ID = "workout";
    private static final int NOTIFICATION_ID = 10;
    /** The track file of the workout running now, or of the last one. */
    static String trackPath;

    /**
     * Holds every fix of the current GPS run, so that each write contains the full track.
     */
    private final List<TrainingLocationPoint> points = new ArrayList<>();

    public static void start(Context context, int trainingType) {
        context.startService(new Intent(context, GPSTrainingService.class).putExtra("training_type", trainingType));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, GPSTrainingService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.workout_notification_channel), NotificationManager.IMPORTANCE_LOW));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.workout_notification_content))
                .setOngoing(true);
        // Without fine location the service never asks for GPS, even for a GPS kind.
        boolean located = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // A null intent or a missing extra gives -1, which is not a GPS kind, so only the
        // notification is posted.
        int trainingType = intent == null ? -1 : intent.getIntExtra("training_type", -1);
        if (located && WorkOutTrainingType.isGpsWorkOut(trainingType)) {
            startForeground(NOTIFICATION_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            // A new file is made for each GPS start, named by the current millis, and trackPath
            // keeps pointing to it after the service stops.
            trackPath = new File(getFilesDir(), "track-" + System.currentTimeMillis() + ".json").getAbsolutePath();
            // Cleared so that a new run starts with an empty track.
            points.clear();
            // At most one fix per 1000 ms with no minimum distance, delivered on the main thread.
            getSystemService(LocationManager.class).requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
        } else {
            NotificationHelper.getInstance(this).newNotification(NOTIFICATION_ID).post(builder);
        }
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        TrainingLocationPoint point = new TrainingLocationPoint(location.getLatitude(), location.getLongitude());
        point.setSpeed(location.getSpeed());
        point.setAccuracy(location.getAccuracy());
        point.setAltitude(location.getAltitude());
        point.setTimestamp(location.getTime());
        points.add(point);
        // The file is overwritten, not appended: after n fixes it holds a JSON array of all n
        // points. On a write error the point stays in points, so the next successful write still
        // includes it.
        try (FileWriter writer = new FileWriter(trackPath)) {
            writer.write(JsonUtils.toJson(points));
        } catch (IOException e) {
            Logger.error("GPSTrainingService track " + e);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the fixes; for a run without GPS no updates were ever requested.
        getSystemService(LocationManager.class).removeUpdates(this);
        NotificationHelper.getInstance(this).cancelNotification(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
