/*
 * Runs permissions, scan and bind in order. onCreate asks ScanPermissions for the scan permission,
 * that grant asks for location, and the location grant starts a ten-second scan. Each advertised
 * ring becomes a BandInfo in the adapter, and its scan record is kept in records for binding and
 * for its list row. Tapping a row stops the scan, saves the ring to BandSettings and starts a
 * connection. The outcome arrives through the bindResult event and either closes the screen or
 * restarts the scan.
 */
package com.dravelio.ring.user.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleDevice;
import com.crrepa.ble.scan.bean.CRPScanRecordInfo;
import com.crrepa.ble.scan.callback.CRPScanCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.databinding.FooterDeviceScanBinding;
import com.dravelio.ring.databinding.ItemDeviceScanBinding;
import com.dravelio.ring.databinding.LayoutAppToolbarBinding;
import com.dravelio.ring.databinding.ViewEmptyScanDeviceBinding;
import com.dravelio.ring.user.strava.dialog.CustomConfirmDialog;
import com.tomfitpro.ring.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.settings.BandSettings;
import permission.PermissionCallback;
import ring.ble.BandFactory;
import ring.ble.BandInfo;
import ring.ble.BandStateManager;
import ring.ble.BleClientHolder;
import ring.ble.BleConnectionManager;

/**
 * Adds a ring: with the scan and location permissions it lists the rings in range, and binding
 * the one tapped stores it as the bound ring and connects to it. The screen closes once the ring
 * is bound; a refused binding lists the rings again.
 */
public class DeviceScanActivity extends AppCompatActivity implements CRPScanCallback {
    /**
     * Scan length in milliseconds, passed to scanDevice; onScanComplete follows when it runs out.
     */
    private static final long SCAN_PERIOD = 10_000L;

    private final CRPBleClient client = BleClientHolder.getClient();
    /**
     * Scan records keyed by device address, the same key onScanning checks to skip a ring it has
     * already handled.
     */
    private final Map<String, CRPScanRecordInfo> records = new HashMap<>();
    private ScanAdapter adapter;
    private View footer;
    private View emptyView;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, DeviceScanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scan);
        LayoutAppToolbarBinding bar = LayoutAppToolbarBinding.bind(findViewById(R.id.bar));
        bar.tvToolbarTitle.setText(R.string.device_scan_title);
        bar.toolbar.setNavigationIcon(R.drawable.shape_scan_arrow);
        bar.toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new ScanAdapter();
        adapter.setOnItemClickListener((a, view, position) -> bind(adapter.getItem(position)));
        // The footer shows while a scan runs; when a scan ends, the empty view with its retry and
        // help actions takes its place.
        footer = FooterDeviceScanBinding.inflate(getLayoutInflater()).getRoot();
        ViewEmptyScanDeviceBinding empty = ViewEmptyScanDeviceBinding.inflate(getLayoutInflater());
        empty.btnRetry.setOnClickListener(v -> startScan());
        empty.tvLookHelp.setOnClickListener(v -> startActivity(new Intent(this, ScanHelpActivity.class)));
        emptyView = empty.getRoot();
        RecyclerView list = findViewById(R.id.rcv_device);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Bind results come back here through the app-wide event, observed with this activity as
        // lifecycle owner.
        RingApplication.events.bindResult.observeEvent(this, this::onBindResult);
        ScanPermissions.requestScanPermissions(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a scan that is still running when the screen closes.
        client.cancelScan();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper maps the result to one of the package-private methods below. Those methods
        // carry the flow from the scan permission to the location permission to scanning.
        ScanPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onScanPermissionGranted() {
        ScanPermissions.requestLocationPermissions(this);
    }

    void onLocationPermissionGranted() {
        startScan();
    }

    void showLocationRationale(PermissionCallback callback) {
        CustomConfirmDialog dialog = new CustomConfirmDialog(this);
        dialog.setTitleTxt(R.string.device_scan_title);
        dialog.setContentTxt(R.string.device_scan_location_rationale);
        dialog.setCancelTxt(R.string.dialog_cancel);
        dialog.setOkTxt(R.string.dialog_confirm);
        // Cancelling the rationale counts as a denial, which shows a toast and closes the screen;
        // OK lets the held request continue.
        dialog.setOnCancelClick(this::onLocationPermissionDenied);
        dialog.setOnOkClick(callback::proceed);
        dialog.show();
    }

    void onLocationPermissionNeverAskAgain() {
        // A permanent refusal ends the same way as a single one, with no route to the settings.
        onLocationPermissionDenied();
    }

    void onLocationPermissionDenied() {
        Toast.makeText(this, R.string.device_scan_location_denied, Toast.LENGTH_LONG).show();
        finish();
    }

    private void startScan() {
        // Each scan starts from nothing: the seen records and the list are emptied, so a retry or
        // a refused binding lists only rings still in range.
        records.clear();
        adapter.setList(new ArrayList<>());
        adapter.removeEmptyView();
        adapter.removeAllFooterView();
        // The empty view is removed and the footer put back, so the list shows the footer during a
        // scan.
        adapter.addFooterView(footer, -1, LinearLayout.VERTICAL);
        client.scanDevice(this, SCAN_PERIOD);
    }

    /** Lists each ring once, as the band its advertised firmware type describes. */
    @Override
    public void onScanning(CRPBleDevice device) {
        CRPScanRecordInfo record = device.getScanRecordInfo();
        // An address already in records was handled earlier in this scan, so its later
        // advertisements stop here.
        if (records.containsKey(device.getAddress())) {
            return;
        }
        BandInfo band = new BandFactory().createBandInfo(device.getName(), device.getAddress(),
                record.getFirmwareType(), record.getColor(), 0);
        // A ring for which the factory returns no band is neither listed nor recorded, so each
        // later advertisement from it is tried again.
        if (band != null) {
            band.setFirmwareType(record.getFirmwareType());
            band.setMcuPlatform(record.getMcuPlatform());
            records.put(device.getAddress(), record);
            adapter.addData(band);
        }
    }

    @Override
    public void onScanComplete() {
        adapter.removeAllFooterView();
        // The adapter shows the empty view only while its list has no items, so a scan that found
        // rings keeps its list.
        adapter.setEmptyView(emptyView);
    }

    /** Stores the ring as the bound one and connects; the PIN binding follows the connection. */
    private void bind(BandInfo band) {
        // The scan stops first so no more rings are added while connecting.
        client.cancelScan();
        adapter.removeAllFooterView();
        CRPScanRecordInfo record = records.get(band.getDisplayName());
        // All of the ring's settings are written, and it is made the current band, before
        // establishConnection is called.
        BandSettings.saveBoundDevice(band.getBroadcastName(), band.getDisplayName());
        BandSettings.saveBandFirmwareType(record.getFirmwareType());
        BandSettings.setDeviceColor(record.getColor());
        BandSettings.setDeviceSize(record.getSize());
        BandSettings.setMcuPlatform(record.getMcuPlatform().getValue());
        BandSettings.setBandActive(true);
        BandStateManager.getInstance().setCurrentBand(band);
        Toast.makeText(this, getString(R.string.device_scan_connecting, band.getBroadcastName()), Toast.LENGTH_SHORT).show();
        BleConnectionManager.getInstance().establishConnection();
    }

    private void onBindResult(Boolean bound) {
        // A true result closes the screen; false clears the list and scans again, so the user can
        // pick a ring anew.
        if (bound) {
            Toast.makeText(this, R.string.device_scan_bound, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            startScan();
        }
    }

    private class ScanAdapter extends BaseQuickAdapter<BandInfo, BaseViewHolder> {
        ScanAdapter() {
            super(R.layout.item_device_scan, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, BandInfo band) {
            ItemDeviceScanBinding item = ItemDeviceScanBinding.bind(holder.itemView);
            CRPScanRecordInfo record = records.get(band.getDisplayName());
            item.tvDeviceName.setText(band.getBroadcastName());
            item.tvMacAddress.setText(band.getDisplayName());
            TextView colorAndSize = item.tvDeviceColorAndSize;
            // The row's last line is the colour name from BandSettings, a space, then the size
            // from the same scan record.
            colorAndSize.setText(BandSettings.getDeviceColorName(DeviceScanActivity.this, record.getColor())
                    + " " + record.getSize());
        }
    }
}
