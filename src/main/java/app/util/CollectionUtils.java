package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Collection checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The readings without the zeros (and nulls) that stand for no reading. */
    public static List<Integer> filterList(List<Integer> values) {
        List<Integer> result = new ArrayList<>();
        if (values != null) {
            for (Integer value : values) {
                if (value != null && value != 0) {
                    result.add(value);
                }
            }
        }
        return result;
    }
}
