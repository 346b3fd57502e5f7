/*
 * Each request code indexes PERMISSIONS and is also the code passed to requestPermissions, so the
 * activity's result comes back here with the same number. If everything is already granted, a
 * request goes straight to the follow-up step. Otherwise the activity's rationale callback
 * receives the ask step, or the system dialog opens at once. A granted answer-call request chains
 * into the call-log request, and a refusal switches the matching kind off in the activity.
 */
package com.dravelio.ring.user.indicatorlight;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.util.function.Consumer;

import notification.NotificationViewModel;
import notification.SmsPermissionHelper;
import permission.PermissionCallback;
import permission.PermissionUtil;

/**
 * The permissions calls and SMS need to reach the ring, asked one after another: answering calls,
 * then the call log; receiving SMS, then reading it. A refusal switches the kind off again.
 */
final class IndicatorLightPermissions {
    private static final int ANSWER_CALL = 0;
    private static final int CALL_LOG = 1;
    private static final int READ_SMS = 2;
    /**
     * Rows line up with the codes above: row 0 for ANSWER_CALL, 1 for CALL_LOG, 2 for READ_SMS.
     */
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS},
            {Manifest.permission.READ_CALL_LOG},
            {Manifest.permission.READ_SMS}};

    private IndicatorLightPermissions() {
    }

    static void requestAnswerCall(IndicatorLightActivity activity) {
        request(activity, ANSWER_CALL, activity::onCallPermissionRequest);
    }

    static void requestCallLog(IndicatorLightActivity activity) {
        request(activity, CALL_LOG, activity::onPhoneStatePermissionRequest);
    }

    static void requestReadSms(IndicatorLightActivity activity) {
        request(activity, READ_SMS, activity::onSmsPermissionRequest);
    }

    private static void request(IndicatorLightActivity activity, int code, Consumer<PermissionCallback> rationale) {
        String[] permissions = PERMISSIONS[code];
        // Built once and shared, so the rationale path and the direct path ask with the same
        // permissions and the same code.
        PermissionCallback ask = () -> ActivityCompat.requestPermissions(activity, permissions, code);
        if (PermissionUtil.hasSelfPermissions(activity, permissions)) {
            onGranted(activity, code);
        } else if (PermissionUtil.shouldShowRationale(activity, permissions)) {
            rationale.accept(ask);
        } else {
            ask.proceed();
        }
    }

    static void onRequestPermissionsResult(IndicatorLightActivity activity, int requestCode, int[] grantResults) {
        if (PermissionUtil.verifyPermissions(grantResults)) {
            onGranted(activity, requestCode);
        } else {
            // Codes 0 and 1 belong to calls and anything higher to SMS, so a refused code 2
            // unchecks the SMS item.
            activity.updateItemChecked(requestCode <= CALL_LOG ? NotificationViewModel.TYPE_CALL : NotificationViewModel.TYPE_SMS, false);
        }
    }

    private static void onGranted(IndicatorLightActivity activity, int code) {
        if (code == ANSWER_CALL) {
            activity.requestCallLogAccess();
        } else if (code == SmsPermissionHelper.REQUEST_CODE) {
            activity.requestReadSmsAccess();
        }
    }
}
