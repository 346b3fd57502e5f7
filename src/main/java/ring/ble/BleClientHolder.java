/*
 * Creates one shared CRPBleClient bound to the application context and hands it out; the nested
 * holder delays creation until the first getClient call.
 */
package ring.ble;

import com.crrepa.ble.CRPBleClient;
import com.dravelio.ring.RingApplication;

public class BleClientHolder {

    private final CRPBleClient client;

    private BleClientHolder() {
        client = CRPBleClient.create(RingApplication.getContext());
    }

    private static class ClientHolder {
        private static final BleClientHolder INSTANCE = new BleClientHolder();

        private static BleClientHolder getInstance() {
            return INSTANCE;
        }
    }

    public static CRPBleClient getClient() {
        return ClientHolder.getInstance().client;
    }
}
