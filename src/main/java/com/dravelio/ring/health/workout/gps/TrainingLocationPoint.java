package com.dravelio.ring.health.workout.gps;

import androidx.annotation.Keep;

@Keep
public class TrainingLocationPoint {

    public static final double PAUSE_POINT = 0.0;

    private double latitude;
    private double longitude;
    private float speed;
    private float accuracy;
    private double altitude;
    private long timestamp;

    private boolean isStart = true;

    private boolean isPause = false;

    private boolean isAccuracyBigger = false;

    private boolean isSamePoint = false;

    private boolean isFarPoint = false;

    public TrainingLocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public TrainingLocationPoint(
        double latitude,
        double longitude,
        float speed,
        float accuracy,
        double altitude,
        long timestamp
    ) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.timestamp = timestamp;
    }


    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isAccuracyBigger() {
        return isAccuracyBigger;
    }

    public boolean isFarPoint() {
        return isFarPoint;
    }

    public boolean isPause() {
        return isPause;
    }

    public boolean isSamePoint() {
        return isSamePoint;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAccuracyBigger(boolean accuracyBigger) {
        isAccuracyBigger = accuracyBigger;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }


    public void setFarPoint(boolean farPoint) {
        isFarPoint = farPoint;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setSamePoint(boolean samePoint) {
        isSamePoint = samePoint;
    }


    public void setStart(boolean start) {
        isStart = start;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


}
