/*
 * Shows the warranty kept in WarrantySettings as soon as the screen is built. Loading then tries
 * an activation only when none is stored and a MAC address is known. It builds a state running
 * from today to the same day next year and sends it to the device server on an IO thread, together
 * with the ring's version, hash, color and size. Back on the main thread, it stores and shows that
 * state once the server answers with status 0.
 */
package com.dravelio.ring.user.firmware.warranty;

import android.text.TextUtils;

import com.dravelio.ring.BaseGrayStatusBarDbActivity;
import com.dravelio.ring.databinding.ActivityWarrantyInformationBinding;
import com.dravelio.ring.user.customer.model.CustomerServiceStateEntity;
import com.tomfitpro.ring.R;

import java.util.Calendar;

import app.api.PhactApiClient;
import app.rx.IoSchedulers;
import app.rx.SchedulerProvider;
import app.settings.BandSettings;
import app.settings.WarrantySettings;
import dates.DateUtils;

/**
 * The bound ring's warranty. A ring without one is activated on the device server when the screen
 * opens, for one year from today; the state the server accepts is kept and shown.
 */
public class WarrantyInformationActivity extends BaseGrayStatusBarDbActivity<ActivityWarrantyInformationBinding> {
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_information;
    }

    @Override
    protected void initBinding() {
        showWarranty(WarrantySettings.getWarranty());
    }

    @Override
    protected void loadData() {
        String mac = BandSettings.getMacAddress();
        // A stored warranty is never sent again, and without a MAC address there is no ring to
        // register.
        if (WarrantySettings.hasWarranty() || TextUtils.isEmpty(mac)) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        String activeTime = DateUtils.format(calendar.getTime(), DATE_PATTERN);
        // One calendar year on; Calendar clamps the day of month when the next year lacks it.
        calendar.add(Calendar.YEAR, 1);
        ActivationStateBean state = new ActivationStateBean(1, activeTime, DateUtils.format(calendar.getTime(), DATE_PATTERN), 0);
        PhactApiClient.getInstance().getApi()
                .uploadWarrantyInformation(mac, BandSettings.getBandVersion(), BandSettings.getBandHash(),
                        String.valueOf(BandSettings.getDeviceColor()), String.valueOf(BandSettings.getDeviceSize()),
                        state.getActiveStatus(), state.getActiveTime(), state.getExpiredTime(), state.getRepairStatus())
                .subscribeOn(IoSchedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(answer -> onActivationAnswered(answer, state), Throwable::printStackTrace);
    }

    private void onActivationAnswered(CustomerServiceStateEntity answer, ActivationStateBean state) {
        // Any other status, or a failed request, leaves nothing stored, so the next opening of the
        // screen tries again.
        if (answer.getStatus() == 0) {
            WarrantySettings.saveWarranty(state);
            showWarranty(state);
        }
    }

    private void showWarranty(ActivationStateBean state) {
        binding.tvWarrantyState.setText(state == null ? getString(R.string.warranty_not_activated)
                : getString(R.string.warranty_activated, state.getActiveTime(), state.getExpiredTime()));
    }
}
