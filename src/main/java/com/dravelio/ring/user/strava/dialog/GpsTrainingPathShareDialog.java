/*
 * Shows a dialog that draws a recorded GPS workout on a Google map above a panel of its
 * statistics, and turns the two into a shareable PNG. The constructor fills the panel. onCreate
 * starts the map view and asks for the map, onMapReady stores it and waits for loading, and
 * onMapLoaded parses the record's track file and draws it as polylines with start and end markers.
 * The share and save buttons snapshot the map, stack the panel image under it, save the result and
 * then report to the OnDoneClickListener. The latest flag, set by the renderer callback, chooses
 * between speed-gradient and single-colour drawing.
 */
package com.dravelio.ring.user.strava.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.dravelio.frame.base.BaseDialog;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.databinding.DialogTrainingPathGpsShareBinding;
import com.dravelio.ring.health.meditation.utils.BitmapFileSaver;
import com.dravelio.ring.health.workout.WorkOutTrainingType;
import com.dravelio.ring.health.workout.gps.GpsGoogleMapWorkoutActivity;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;
import com.tomfitpro.ring.R;

import app.settings.MeasurementSystemSettings;
import app.workout.WorkoutUtils;

import utils.ChannelUtils;
import dates.DateUtils;
import util.DensityUtil;
import app.util.NumberFormatter;
import app.util.UnitConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import track.PaceUtil;
import track.TrackFileParser;

import logging.Logger;

public class GpsTrainingPathShareDialog extends BaseDialog<DialogTrainingPathGpsShareBinding> implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    /**
     * Set by the renderer callback in onCreate and false until then; while false, paths are drawn
     * in one solid colour rather than speed gradients.
     */
    private boolean latest;

    /**
     * Path of the last saved PNG, written only by the snapshot callback through setFilePath; empty
     * until a snapshot has been saved.
     */
    private String filePath = "";

    private WorkOutRecordsEntity workOutRecordsEntity;

    private OnDoneClickListener onDoneClickListener;

    /**
     * Set true in the constructor and checked in onStart before the start call is forwarded to the
     * map view.
     */
    boolean isGoogleMap;

    /**
     * Null until onMapReady; saveShareShoot checks for null, while the drawing methods run only
     * from onMapLoaded, after this has been set.
     */
    private GoogleMap googleMap;

    /**
     * Fills the statistics panel and hides the cells cycling does not use right away; the path
     * itself is drawn later, once the map has loaded.
     */
    public GpsTrainingPathShareDialog(Activity activity, WorkOutRecordsEntity workOutRecordsEntity) {
        super(activity);
        this.workOutRecordsEntity = workOutRecordsEntity;
        isGoogleMap = true;
        renderStatistics(workOutRecordsEntity);
        setVisibilityForTrainingType(workOutRecordsEntity);
    }

    /**
     * 谷歌地图上添加地图标记
     */
    private void addGoogleMarkerForMap(LatLng latLng, int iconRes) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(iconRes));
        googleMap.addMarker(markerOptions);
    }

    private void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * 谷歌地图上获取轨迹点
     */
    private List<LatLng> getGoogleRunLocationPoints(List<TrainingLocationPoint> run) {
        // Returns null rather than an empty list for null or empty input, so callers test for
        // both.
        if (run == null || run.isEmpty()) {
            return null;
        } else {
            // Converts one to one and in order, so index j here matches index j in the source
            // list; the gradient renderer relies on this to look up speeds.
            List<LatLng> locations = new ArrayList<>();
            for (TrainingLocationPoint point : run) {
                locations.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            return locations;
        }
    }

    /**
     * Static setter that the anonymous snapshot callback uses to store the saved path on the
     * dialog.
     */
    static void setFilePath(GpsTrainingPathShareDialog gpsTrainingPathShareDialog, String filePath) {
        gpsTrainingPathShareDialog.filePath = filePath;
    }


    /**
     * 谷歌地图上渲染Path (最新版本Renderer.LATEST) 向量颜色
     */
    private void renderPathInLatestVersion(List<TrainingLocationPoint> list) {
        // Points at exactly (0,0) act as breaks, and each run of real points between them becomes
        // its own polyline, so no line crosses a gap. For A, B, (0,0), C, D the loop draws A-B at
        // j=2, moves fromIndex to 3, and the step after the loop draws C-D.
        List<LatLng> locations = getGoogleRunLocationPoints(list);

        if (locations == null || locations.isEmpty()) {
            return;
        }

        List<StyleSpan> styleSpans = new ArrayList<>();
        int fromIndex = 0;
        for (int j = fromIndex; j < locations.size(); j++) {
            LatLng pointB = locations.get(j);
            // Indexes the source list with the same j, which is valid because locations was built
            // from it one to one.
            TrainingLocationPoint pointWorkoutB = list.get(j);
            TrainingLocationPoint pointWorkoutC;
            // The last point has no successor, so its span uses its own speed at both ends.
            if (j < list.size() - 1) {
                pointWorkoutC = list.get(j + 1);
            } else {
                pointWorkoutC = pointWorkoutB;
            }

            // Each span fades from the colour for this point's speed to the colour for the next
            // point's speed; the colour scale depends on the imperial or metric setting.
            int colorCodeBegin = PaceUtil.getSpeedColorRes(pointWorkoutB.getSpeed(), MeasurementSystemSettings.isImperial());
            int colorCodeEnd = PaceUtil.getSpeedColorRes(pointWorkoutC.getSpeed(), MeasurementSystemSettings.isImperial());
            int beginColor = ContextCompat.getColor(getContext(), colorCodeBegin);
            int endColor = ContextCompat.getColor(getContext(), colorCodeEnd);

            StyleSpan styleSpan = new StyleSpan(StrokeStyle
                    .gradientBuilder(beginColor, endColor)
                    .build());
            styleSpans.add(styleSpan);

            // Runs after the span is added, so a break point's span is appended before the list is
            // cleared.
            if (pointB.latitude == 0 && pointB.longitude == 0) {
                if (j != fromIndex) {
                    LatLng[] points = locations.subList(fromIndex, j).toArray(new LatLng[0]);
                    googleMap.addPolyline(new PolylineOptions()
                            .add(points)
                            .width(DensityUtil.dpToPx(getContext(), 8))
                            .startCap(new RoundCap())
                            .endCap(new RoundCap())
                            .addAllSpans(styleSpans));
                }
                // A break at fromIndex (leading or back-to-back markers) draws nothing and only
                // moves the start past it. The next segment's colours start from its own points.
                fromIndex = j + 1;
                styleSpans.clear();
            }
        }

        // The points after the last break (the whole track when it has none) are drawn too.
        if (fromIndex < locations.size()) {
            LatLng[] points = locations.subList(fromIndex, locations.size()).toArray(new LatLng[0]);
            googleMap.addPolyline(new PolylineOptions()
                    .add(points)
                    .width(DensityUtil.dpToPx(getContext(), 8))
                    .startCap(new RoundCap())
                    .endCap(new RoundCap())
                    .addAllSpans(styleSpans));
        }
    }

    /**
     * 谷歌地图上渲染Path (老版本Renderer.LEGACY)：采用单一纯色
     */
    private void renderPathInLegacyVersion(List<TrainingLocationPoint> list) {
        // Uses the same (0,0) break splitting as renderPathInLatestVersion, but each segment is
        // drawn in one fixed path colour with no caps.
        List<LatLng> locations = getGoogleRunLocationPoints(list);

        if (locations == null || locations.isEmpty()) {
            return;
        }

        int fromIndex = 0;
        for (int j = fromIndex; j < locations.size(); j++) {
            LatLng pointB = locations.get(j);

            if (pointB.latitude == 0 && pointB.longitude == 0) {
                if (j != fromIndex) {
                    List<LatLng> locationsNew = locations.subList(fromIndex, j);
                    LatLng[] points = locationsNew.toArray(new LatLng[locationsNew.size()]);
                    googleMap.addPolyline(new PolylineOptions()
                            .add(points)
                            .width(DensityUtil.dpToPx(getContext(), 8))
                            .color(ContextCompat.getColor(getContext(), R.color.color_run_path_color)));
                }
                fromIndex = j + 1;
            }
        }

        if (fromIndex < locations.size()) {
            LatLng[] points = locations.subList(fromIndex, locations.size()).toArray(new LatLng[0]);
            googleMap.addPolyline(new PolylineOptions()
                    .add(points)
                    .width(DensityUtil.dpToPx(getContext(), 8))
                    .color(ContextCompat.getColor(getContext(), R.color.color_run_path_color)));
        }
    }

    /**
     * Renders run statistics on screen.
     */
    private void renderStatistics(WorkOutRecordsEntity workOutRecordsEntity) {

        // DATA 时长
        int durationSeconds = workOutRecordsEntity.getTrainingSeconds();
        binding.topData.tvTotalTimes.setText(WorkoutUtils.formatDuration(getContext(), durationSeconds));
        // total distance, converted based on imperial/metric preferences
        int totalDistanceMeters = workOutRecordsEntity.getDistance();
        double distanceValue;
        // Example: 5234 m shows as 5.23 with the km unit in metric; in imperial the UnitConverter
        // miles value is shown under the miles unit.
        if (MeasurementSystemSettings.isImperial()) {
            distanceValue = UnitConverter.metersToMiles(totalDistanceMeters);
            binding.topData.tvKmUnit.setText(R.string.unit_miles);
        } else {
            distanceValue = totalDistanceMeters / 1000d;
            binding.topData.tvKmUnit.setText(R.string.unit_km);
        }

        // DATA 距离
        binding.topData.tvDistanceValue.setText(
                NumberFormatter.format(distanceValue, "#.##"));

        // DATA 卡路里
        binding.topData.tvCalories.setText(String.valueOf(workOutRecordsEntity.getCalories()));

        // DATA 配速
        float avgSpeedMperS = totalDistanceMeters / (float) durationSeconds;
        // Uses the average speed in metres per second computed above; for example, 5000 m in 1500
        // s gives about 3.33 m/s, which PaceUtil formats as a pace for the chosen units.
        String paceString = PaceUtil.formatPace(avgSpeedMperS, MeasurementSystemSettings.isImperial());
        binding.topData.tvPace.setText(paceString);

        // DATA 步数
        binding.topData.tvSteps.setText(String.valueOf(workOutRecordsEntity.getStep()));

        // DATA 步频
        WorkoutUtils.setIntegerOrBlank(binding.topData.tvRate, workOutRecordsEntity.getAverageStepFrequency());

        // DATA 海拔
        Float climb = workOutRecordsEntity.getClimb();


        // For cycling, the step-frequency cell and its title are relabelled and reused for
        // elevation, overwriting the frequency set above; other training types show elevation in
        // tvElevation instead.
        if (workOutRecordsEntity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            //骑行的海拔高度
            binding.topData.tvRate.setText(R.string.gps_training_finish_elevation);
            binding.topData.tvRateTitle.setText(R.string.gps_training_finish_elevation);
            // A null climb shows the blank placeholder; otherwise the value is formatted with the
            // #.## pattern.
            if (climb == null) {
                binding.topData.tvRate.setText(R.string.data_blank);
            } else {
                String value = NumberFormatter.format(climb, "#.##");
                binding.topData.tvRate.setText(value);
            }
        } else {
            //跑步/徒步
            if (climb == null) {
                binding.topData.tvElevation.setText(R.string.data_blank);
            } else {
                String value = NumberFormatter.format(climb, "#.##");
                binding.topData.tvElevation.setText(value);
            }
        }
    }

    /**
     * The snapshot finishes asynchronously, so the value returned is whatever filePath held before
     * this call. onSaved runs once the snapshot callback has written filePath. Before the map is
     * ready there is nothing to snapshot, and nothing is saved.
     */
    private String saveShareShoot(Runnable onSaved) {
        if (googleMap == null) {
            return filePath;
        }

        //地图截屏并拼接底部UI截屏
        googleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap mapSnapshot) {

                // Runs only once the map image is ready; the statistics panel is drawn into its
                // own bitmap and stacked below the map.
                Bitmap bgBitmap = captureView();
                Bitmap bitmap = combineBitmaps(mapSnapshot, bgBitmap);

                // The timestamp, accurate to the second, gives each save a fresh file name.
                String fileName = "ShareShoot-" + DateUtils.format(new Date(), "yyyy-MM-dd-hh-mm-ss") + ".png";
                setFilePath(GpsTrainingPathShareDialog.this, BitmapFileSaver.saveBitmap(getContext(), bitmap, fileName));
                // Runs after filePath has been written, so the caller's code reads the new path.
                onSaved.run();
            }
        });
        return filePath;
    }

    /**
     * Only cycling changes the layout: two data cells and two vertical dividers are removed.
     */
    private void setVisibilityForTrainingType(WorkOutRecordsEntity workOutRecordsEntity) {
        //if骑行
        if (workOutRecordsEntity.getTrainingType() == WorkOutTrainingType.GPS_CYCLING.getValue()) {
            binding.topData.layoutWorkoutDataFive.setVisibility(View.GONE);
            binding.topData.layoutWorkoutDataSix.setVisibility(View.GONE);
            binding.topData.lineVerticalThree.setVisibility(View.GONE);
            binding.topData.lineVerticalFour.setVisibility(View.GONE);
        }
    }

    @SuppressLint("MissingPermission")
    private void setupMapStyle(GoogleMap aMap) {
        // Plain map with the zoom, compass and my-location controls turned off; the suppressed
        // lint check concerns setMyLocationEnabled, which here only turns the layer off.
        aMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
    }

    /**
     * Draws the statistics layout at its measured size over a white fill, so transparent parts of
     * the panel come out white in the shared image.
     */
    public Bitmap captureView() {
        // 创建一个与View大小相同的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(binding.topData.llConstraintLayout.getMeasuredWidth(), binding.topData.llConstraintLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 设置Canvas的背景颜色为白色
        canvas.drawColor(Color.WHITE);

        // 调用View的draw方法来绘制View的内容到Canvas上
        binding.topData.llConstraintLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Puts bitmap1 on top of bitmap2 in a new image as wide as the wider one and as tall as both
     * together; for example, a 1080x1200 map and a 1000x600 panel give 1080x1800, with the
     * narrower image left-aligned.
     */
    public Bitmap combineBitmaps(Bitmap bitmap1, Bitmap bitmap2) {

        // 创建新的Bitmap
        Bitmap combinedBitmap = Bitmap.createBitmap(
                Math.max(bitmap1.getWidth(), bitmap2.getWidth()),
                bitmap1.getHeight() + bitmap2.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        // 创建Canvas对象来绘制图层
        Canvas canvas = new Canvas(combinedBitmap);

        // 绘制第一个Bitmap并放置在上层
        canvas.drawBitmap(bitmap1, 0f, 0f, null);

        // 绘制第二个Bitmap并放置在下层，偏移量为第一个Bitmap的高度
        canvas.drawBitmap(bitmap2, 0f, bitmap1.getHeight(), null);

        return combinedBitmap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the latest renderer; the callback reports the renderer actually used, and
        // renderGoogleRunPath later reads the latest flag it sets.
        MapsInitializer.initialize(getContext(), MapsInitializer.Renderer.LATEST, renderer -> {
            switch (renderer) {
                case LATEST:
                    latest = true;
                    Logger.info("The latest version of the renderer is used.");

                    break;
                case LEGACY:
                    latest = false;
                    Logger.info("The legacy version of the renderer is used.");

                    break;
                default:
                    break;
            }
        });

        binding.topData.googleMapView.setVisibility(View.VISIBLE);
        Bundle mapViewSavedInstanceState = null;
        // Restores the map view's own state from the sub-bundle stored under the workout
        // activity's key, if one exists.
        if (savedInstanceState != null) {
            mapViewSavedInstanceState = savedInstanceState.getBundle(GpsGoogleMapWorkoutActivity.MAP_VIEW_BUNDLE_KEY);
        }

        // The MapView gets onCreate before getMapAsync, and onMapReady receives the map.
        binding.topData.googleMapView.onCreate(mapViewSavedInstanceState);
        binding.topData.googleMapView.getMapAsync(this);
    }

    @Override
    protected void initBinding() {
        setShow();

        binding.ivShareBack.setOnClickListener(v -> dismiss());

        //strava
        binding.ivStrava.setOnClickListener(v -> {
            if (onDoneClickListener != null) {
                //strava
                onDoneClickListener.onStravaClick();
            }
            dismiss();

        });

        //分享
        binding.ivShare.setOnClickListener(v -> {
            // Without a listener, neither share nor save takes a snapshot.
            if (onDoneClickListener != null) {
                // filePath is read only after the snapshot callback has written it.
                saveShareShoot(() -> {
                    openFileThirdApp(getContext(), filePath);
                    onDoneClickListener.onShareClick();
                    dismiss();
                });
            }

        });

        //保存
        binding.ivSave.setOnClickListener(v -> {
            if (onDoneClickListener != null) {
                saveShareShoot(() -> {
                    onDoneClickListener.onSaveClick(filePath);
                    dismiss();
                });
            }
        });
    }

    /**
     * Parses the record's stored track file and draws it; a null record or a null path draws
     * nothing.
     */
    protected void loadRunPath() {
        if (workOutRecordsEntity != null) {
            if (workOutRecordsEntity.getFilePath() != null) {
                List<TrainingLocationPoint> workOutPointsEntities = TrackFileParser.parseLocationPoints(workOutRecordsEntity.getFilePath());
                renderGoogleRunPath(workOutPointsEntities);
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Drawing waits for the map to load, so the bounds-based camera move in
        // renderGoogleRunPath runs on a laid-out map.
        loadRunPath();
    }

    /**
     * Google Map准备好：实例化好GoogleMap后，做一些业务操作
     *
     * @param googleMap the GoogleMap instance
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        this.googleMap = googleMap;
        setupMapStyle(this.googleMap);
        // Path drawing is deferred to onMapLoaded through this callback.
        this.googleMap.setOnMapLoadedCallback(this);

        // The overlay consumes every touch, so the map cannot be panned or zoomed away from the
        // fitted view before a snapshot.
        binding.topData.overlay.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isGoogleMap) {
            binding.topData.googleMapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The map view is destroyed on stop rather than only stopped.
        releaseGoogleMap();
    }

    public void openFileThirdApp(Context context, String filePath) {
        // An empty path shows a toast and shares nothing.
        if (TextUtils.isEmpty(filePath)) {

            Toasty.showShort(context, "文件不存在，请重新选择");
            return;
        }

        File file = new File(filePath);
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start even when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("image/png");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    protected void releaseGoogleMap() {
        // Guards against a binding that was never created.
        if (binding != null) {
            binding.topData.googleMapView.onDestroy();
        }
    }

    /**
     * 谷歌地图上渲染Path
     */
    public void renderGoogleRunPath(List<TrainingLocationPoint> trackPoints) {

        // Draws the path, then, if there are at least two points, places start and end markers at
        // the first and last points that are not (0,0), and fits the camera to all real points
        // with 40 dp padding.
        List<LatLng> locations = getGoogleRunLocationPoints(trackPoints);

        if (latest) {

            renderPathInLatestVersion(trackPoints);
        } else {

            renderPathInLegacyVersion(trackPoints);
        }
        // A single-point track is still passed to the renderer but gets no markers and no camera
        // move.
        if (locations == null || locations.isEmpty() || locations.size() < 2) {
            return;
        }

        LatLng latLngStart = locations.get(0);
        LatLng latLngEnd = locations.get(locations.size() - 2);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int j = 0; j < locations.size(); j++) {
            LatLng pointB = locations.get(j);

            if (pointB.latitude != 0 || pointB.longitude != 0) {
                latLngStart = pointB;
                break;
            }
        }

        // Scanning from the end, a point counts as real when either coordinate is non-zero, the
        // same test the forward scan uses.
        for (int j = locations.size() - 1; j >= 0; j--) {
            LatLng pointB = locations.get(j);

            if (!(pointB.latitude == 0)) {
                latLngEnd = pointB;
                break;
            }
            if (!(pointB.longitude == 0)) {
                latLngEnd = pointB;
                break;
            }
        }

        boolean usesChineseLayout = ChannelUtils.isChinese();
        if (usesChineseLayout) {
            addGoogleMarkerForMap(latLngStart, R.drawable.ic_gps_exercise_map_point_start_zh);
            addGoogleMarkerForMap(latLngEnd, R.drawable.ic_gps_exercise_map_point_end_zh);

        } else {
            addGoogleMarkerForMap(latLngStart, R.drawable.ic_gps_exercise_map_point_start_en);
            addGoogleMarkerForMap(latLngEnd, R.drawable.ic_gps_exercise_map_point_end_en);

        }
        // Break points are left out, so the bounds cover only real positions; build() needs at
        // least one included point.
        for (LatLng point : locations) {
            if (point.latitude != 0 || point.longitude != 0) {
                builder.include(point);
            }
        }

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dpToPx(getContext(), 40));

        googleMap.moveCamera(cameraUpdate);
    }

    public void setOnDoneClickListener(OnDoneClickListener onDoneClickListener) {
        this.onDoneClickListener = onDoneClickListener;
    }

    @Override
    protected DialogTrainingPathGpsShareBinding getViewBinding() {
        return DialogTrainingPathGpsShareBinding.inflate(getLayoutInflater());
    }

    /**
     * 用于完成某些功能后的回调自定义接口
     */
    public interface OnDoneClickListener {
        /**
         * Called after the snapshot has been saved, with the path written by it.
         */
        void onSaveClick(String filePath);

        /**
         * Called after the share chooser has been started and before the dialog closes.
         */
        void onShareClick();

        /**
         * Called before the dialog closes from the Strava button.
         */
        void onStravaClick();
    }
}
