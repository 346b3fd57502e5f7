/*
 * Reads a whole track file as UTF-8 text and hands it to JsonUtils.toList to get the points, and
 * builds the pace strings PaceUtil returns.
 */
package track;

import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.util.JsonUtils;
import logging.Logger;

/** Reads a GPS workout's track file (a JSON array of points) and formats paces. */
public final class TrackFileParser {
    private TrackFileParser() {
    }

    /** The track's points in order; a (0,0) point marks a pause. None when the file cannot be read. */
    public static List<TrainingLocationPoint> parseLocationPoints(String path) {
        try {
            // The whole file is read into memory at once; a missing or unreadable file ends in the
            // catch and gives a new, empty list.
            return JsonUtils.toList(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), TrainingLocationPoint[].class);
        } catch (IOException e) {
            Logger.error("parseLocationPoints " + e);
            return new ArrayList<>();
        }
    }

    /** A pace as minutes and seconds per kilometre or mile: 5 and 3 give 5'03". */
    public static String formatPace(int minutes, int seconds) {
        // Seconds under 10 get a leading zero, but minutes are never padded, so 12 and 7 give
        // 12'07".
        return minutes + "'" + (seconds < 10 ? "0" : "") + seconds + "\"";
    }
}
