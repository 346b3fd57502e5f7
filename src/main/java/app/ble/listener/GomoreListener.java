/*
 * Runs the key exchange for the band's Gomore feature. onSupportGomore picks the platform index.
 * onEUID keeps the id and requests an auth code over the network. A successful reply writes the
 * key to the band, and the band's write result either marks the key ready or triggers a new
 * request. The fields euid, retryCount and gomoreIndex carry state between these callbacks.
 */
package app.ble.listener;

import com.crrepa.ble.conn.listener.CRPGomoreListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.api.GomoreApiClient;
import app.api.GomoreAuthApi;
import app.ble.command.BandCommandManager;
import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;
import app.settings.GomorePrefs;
import logging.Logger;
import app.util.NetworkUtils;

public class GomoreListener implements CRPGomoreListener {
    /**
     * Kept so that retries after a failed key write can request a new code for the same id.
     */
    private String euid;
    /**
     * Never reset, so this instance allows at most three retries in total. With four failed
     * writes, the first three each retry and the fourth stops.
     */
    private int retryCount = 0;
    /**
     * Index into GomoreAuthApi.platformCodes. It stays 0 if onEUID arrives before onSupportGomore.
     */
    private int gomoreIndex = 0;

    @Override
    public void onEUID(String euid) {
        Logger.info("GomoreLog onEUID: " + euid);
        this.euid = euid;
        requestAuthCode(euid);
    }

    @Override
    public void onSavedKey(boolean success) {
        Logger.info("GomoreLog onSavedKey: " + success);
        // The saved flag follows the band's report in both cases. Only a failure notifies the
        // command manager of a missing key.
        GomorePrefs.setKeySaved(success);

        if (success) {
            BandCommandManager.getInstance().onGomoreKeyReady();
        } else {
            BandCommandManager.getInstance().onGomoreKeyMissing();
        }
    }

    @Override
    public void onSupportGomore(boolean support, int index) {
        Logger.info("GomoreLog onSupportGomore: " + support);
        gomoreIndex = index;
        GomorePrefs.setPlatformIndex(index);
        GomorePrefs.setSupported(support);
    }

    @Override
    public void onWriteKeyResult(boolean success) {
        Logger.info("GomoreLog onWriteKeyResult " + success);
        GomorePrefs.setKeySaved(success);

        if (success) {
            BandCommandManager.getInstance().onGomoreKeyReady();
        } else {
            // The retry count is raised before requestAuthCode, even if that call then returns
            // early for lack of network.
            if (retryCount < 3) {
                retryCount++;
                requestAuthCode(euid);
            }
        }
    }

    private void requestAuthCode(String euid) {
        // Without network the request is silently skipped, and no retry is scheduled here.
        if (!NetworkUtils.isNetworkAvailable(RingApplication.getContext())) {
            return;
        }

        String[] codes = GomoreAuthApi.platformCodes;
        // An index outside the code array skips the request.
        if (codes.length <= gomoreIndex) {
            return;
        }

        String appType = "app";
        String deviceBrandId = "1";
        String platformCode = codes[gomoreIndex];

        // The network call runs on the IO scheduler, and its result is handled on the main thread.
        GomoreApiClient.getInstance().getApi().getGomoreAuthCode(appType, platformCode, deviceBrandId, euid)
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer<GomoreAuthCodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GomoreAuthCodeEntity gomoreAuthCodeEntity) {
                        if (Objects.isNull(gomoreAuthCodeEntity)) {
                            return;
                        }

                        // A non-zero status ends the exchange without writing a key or retrying.
                        if (gomoreAuthCodeEntity.getStatus() != 0) {
                            return;
                        }

                        String authKey = gomoreAuthCodeEntity.getKey();
                        BandCommandManager.getInstance().writeGomoreKey(authKey);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only printed, and no retry follows from this path.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
