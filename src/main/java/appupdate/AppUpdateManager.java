/*
 * Checks a remote endpoint for a newer build, asks the user, then downloads and installs the
 * package. checkVersion asks AppVersionUtils whether a check is due and queries the API off the
 * main thread. VersionCheckConsumer passes the reply to onNewAppEntity, which stores the check
 * time and any newer version code under the same PreferenceStore keys that gate the next check.
 * Confirming the dialog starts a download reported to the single DownloadCallback field, which
 * installs the finished file through installApk.
 */
package appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dravelio.ring.RingApplication;
import com.tomfitpro.ring.R;

import utils.ChannelUtils;

import logging.Logger;

import app.temperature.PreferenceStore;

import app.activity.ActivityTracker;
import app.activity.ActivityUtils;
import app.dialog.ConfirmDialogBuilder;

import utils.AppInfoUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppUpdateManager {
    private UpdateListener listener;
    private final DownloadCallback callback = new DownloadCallback(this);

    private AppUpdateManager() {
    }

    private static String getChannel() {
        if (ChannelUtils.isInternalChannel()) {
            return "internal";
        }
        return "google";
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation happen once.
     */
    private abstract static class InstanceHolder {
        private static final AppUpdateManager instance = new AppUpdateManager();

        static AppUpdateManager getInstance() {
            return instance;
        }
    }

    public static AppUpdateManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Does nothing unless a check is due. Any failure while reading package info, such as
     * NameNotFoundException, is caught and printed, so callers never see an exception.
     */
    public void checkVersion(Context context) {
        if (!AppVersionUtils.shouldCheckUpdate()) {
            return;
        }

        try {
            String packageName = context.getPackageName();
            Integer version = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            String lang = ChannelUtils.getLanguage();
            String channel = getChannel();
            // A missing package name, language or channel, or a version code of 0, ends the check
            // without sending a request.
            boolean isError = TextUtils.isEmpty(packageName) || version == 0
                    || TextUtils.isEmpty(lang)
                    || TextUtils.isEmpty(channel);
            if (isError) {
                return;
            }

            Logger.debug("checkAppVersion packageName:" + packageName + " version: " + version + " channelName: " + channel);

            String appName = RingApplication.getContext().getString(R.string.app_name);
            // The app name string is sent as the key parameter. The request runs on the io
            // scheduler and the reply is delivered on the main thread, where onNewAppEntity builds
            // its dialog. Request errors are only printed.
            BaseApiClient.getInstance().getApiService()
                    .checkAppVersion(appName, version, packageName, lang, channel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VersionCheckConsumer(this), Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onNewAppEntity(AppVersion appVersion) {
        Logger.debug("newAppEntity: " + appVersion);
        // The check time is saved first, so even a reply with no newer version restarts the wait
        // in shouldCheckUpdate.
        PreferenceStore.getInstance().putLong("check_app_version_time", System.currentTimeMillis());
        Context context = RingApplication.getContext();
        boolean isNewer = appVersion != null && appVersion.getVersionCode() > AppInfoUtils.getVersionCode(context);
        // Stores the server's code only when it exceeds the installed one, else 0. For example,
        // 120 against an installed 118 stores 120, which switches later checks to once per
        // calendar day, while 118 stores 0 and the next check waits six hours.
        PreferenceStore.getInstance().putInt("new_app_version_code", isNewer ? appVersion.getVersionCode() : 0);
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        // Without a top activity no dialog appears, but the stored version code stands until the
        // next check.
        if (!isNewer || activity == null) {
            return;
        }
        new ConfirmDialogBuilder(activity)
                .title(appVersion.getVersionName())
                .content(appVersion.getDescription())
                .positiveText(R.string.app_update_download)
                .negativeText(R.string.app_update_later)
                .onPositive((dialog, which) -> download(context, appVersion.getUrl()))
                .show();
    }

    /** The package goes to the cache folder that the manifest's FileProvider shares. */
    private void download(Context context, String url) {
        FileDownloader.setup(context);
        File targetFile = new File(context.getCacheDir(), "update.apk");
        FileDownloader.getImpl().create(url).setPath(targetFile.getPath()).setListener(callback).start();
    }

    public interface UpdateListener {
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for the download library. It fetches the application context itself and holds the
     * manager only weakly, so installation is skipped once the manager can no longer be reached.
     */
    static class DownloadCallback extends FileDownloadListener {
        private WeakReference manager;

        public DownloadCallback(AppUpdateManager manager) {
            this.manager = new WeakReference<>(manager);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            showDownloadError();
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }


        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Context context = RingApplication.getContext();
            ActivityUtils.showDownloadProgress(context, soFarBytes, totalBytes);
        }

        @Override
        protected void paused(BaseDownloadTask task, int write, int offset) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // A completed task still counts as a failure when no file exists at its target path,
            // and shows the same toast as error().
            File targetFile = new File(task.getTargetFilePath());
            if (!targetFile.exists()) {
                showDownloadError();
                return;
            }

            Context context = RingApplication.getContext();
            ActivityUtils.dismiss(context);

            AppUpdateManager updateManager = (AppUpdateManager) this.manager.get();
            if (updateManager != null) {
                updateManager.installApk(context, targetFile);
            }
        }

        private void showDownloadError() {
            Context context = RingApplication.getContext();
            ActivityUtils.showToast(context, context.getString(R.string.meditation_class_dowmload_fail));
        }
    }

    /**
     * Opens the system package installer on a FileProvider content URI. getUriForFile throws
     * IllegalArgumentException if the authority is not declared or the file lies outside its
     * configured paths.
     */
    private void installApk(Context context, File targetFile) {
        if (!targetFile.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a non-activity context, since the caller passes
        // RingApplication.getContext().
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri data = FileProvider.getUriForFile(context, "com.crrepa.band.dafit.fileProvider", targetFile);
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
