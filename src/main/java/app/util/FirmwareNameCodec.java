/*
 * Splits a firmware name on hyphens. The first part is read as the type and the second, parsed as
 * hex, as the protocol code; only a name with exactly three parts counts.
 */
package app.util;

import android.text.TextUtils;

/**
 * Reads a ring's firmware name, "<firmware type>-<protocol code in hex>-<version>", for example
 * "R1-A1-1.0.2".
 */
public final class FirmwareNameCodec {
    private FirmwareNameCodec() {
    }

    /** The firmware type, or "" when the name has none. */
    public static String toFirmwareType(String firmwareName) {
        String[] parts = split(firmwareName);
        return parts.length == 3 ? parts[0] : "";
    }

    /** The protocol code, or 0 when the name has none. */
    public static int toMcuCode(String firmwareName) {
        String[] parts = split(firmwareName);
        try {
            // For "R1-A1-1.0.2", hex A1 is 161. A non-hex middle part, or any count of parts other
            // than three (a version with its own hyphen makes four), gives 0.
            return parts.length == 3 ? Integer.parseInt(parts[1], 16) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String[] split(String firmwareName) {
        // A null or empty name yields no parts, so both readers return their fallback values.
        return TextUtils.isEmpty(firmwareName) ? new String[0] : firmwareName.split("-");
    }
}
