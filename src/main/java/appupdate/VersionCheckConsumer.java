/*
 * Bridges the RxJava subscription to AppUpdateManager: each emitted item is cast to AppVersion and
 * passed to onNewAppEntity.
 */
package appupdate;

import io.reactivex.functions.Consumer;

public final class VersionCheckConsumer implements Consumer {
    public VersionCheckConsumer(AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object appVersion) {
        manager.onNewAppEntity((AppVersion) appVersion);
    }

    public final AppUpdateManager manager;
}
