/*
 * Band info backed by a stored configuration. Each supports method reads one slot of the
 * configuration's feature byte array, and the MCU check compares the configured MCU with 486.
 * loadImage uses Glide to fetch a remote picture chosen by firmware key and color, falling back to
 * a bundled drawable.
 */
package ring.ble;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.tomfitpro.ring.R;

import logging.Logger;
import app.settings.BandSettings;

public class RingBandInfo extends BandInfo {

    private final BandConfigEntity bandConfig;

    /**
     * Read once from the configuration at construction. Slots used: 0 daily tag, 1 feature1, 2
     * insight, 3 recovery, 5 blood pressure, 6 reminder to move.
     */
    private final byte[] features;

    public RingBandInfo(String broadcastName, String displayName, BandConfigEntity config) {
        super(broadcastName, displayName);
        this.bandConfig = config;
        this.features = config.getFeatures();
        Logger.info("configEntity:" + config);
    }


    @Override
    public boolean supportsBloodPressure() {
        return hasFeature(5);
    }

    @Override
    public boolean isMcu486() {
        if (bandConfig == null) {
            return false;
        }
        return bandConfig.getMcu() == 486;
    }

    @Override
    public boolean supportsDailyTag() {
        return hasFeature(0);
    }

    @Override
    public boolean supportsInsight() {
        return hasFeature(2);
    }

    @Override
    public boolean supportsFeature1() {
        return hasFeature(1);
    }

    @Override
    public boolean supportsRecovery() {
        return hasFeature(3);
    }

    @Override
    public boolean supportsReminderToMove() {
        return hasFeature(6);
    }

    @Override
    public void loadImage(ImageView view, int bandType) {
        // Unassigned band types fall back to color 0. For example, assigned type 2 with firmware
        // key K requests the file K-2.png.
        int colorIndex = bandType;
        if (!BandSettings.isAssigned(bandType)) {
            colorIndex = 0;
        }
        String imageUrl = "https://cdn.ringvendor.example/images/ring/" + getFirmwareKey() + "-" + colorIndex + ".png";
        Logger.info("ring Image Url:" + imageUrl);
        Glide.with(view)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
                        view.setImageResource(R.drawable.shape_default_ring);
                        // Returning true tells Glide the failure is handled, so the placeholder
                        // set here stays. onResourceReady returns false, so Glide sets the loaded
                        // image itself.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(view);
    }

    /**
     * A missing array or an out-of-range index means unsupported. Only values 1 to 127 count as
     * set, since Java bytes are signed and larger stored values read as negative.
     */
    private boolean hasFeature(int featureIndex) {
        if (features == null) {
            return false;
        }

        if (featureIndex >= features.length) {
            return false;
        }

        return features[featureIndex] > 0;
    }
}
