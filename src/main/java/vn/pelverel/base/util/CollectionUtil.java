/*
 * Converts between comma-separated strings and string collections; toSet yields a sorted,
 * deduplicated set, while toString keeps the collection's order and duplicates.
 */
package vn.pelverel.base.util;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

public class CollectionUtil {

    private static final String SPLIT_PATTERN = ",";

    public static Set<String> toSet(String input) {
        // TreeSet sorts and deduplicates, so " b, a,b" gives [a, b]; null input gives an empty
        // set.
        Set<String> result = new TreeSet<>();
        if (input == null) {
            return result;
        }

        String[] values = input.split(SPLIT_PATTERN);
        for (String value : values) {
            if (!value.isBlank()) {
                result.add(value.trim());
            }
        }
        return result;
    }

    public static String toString(Collection<String> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (!item.isEmpty()) {
                builder.append(SPLIT_PATTERN).append(item);
            }
        }
        // Every item is prefixed with a comma, so substring(1) drops the first one; only empty
        // items gives null.
        return !builder.isEmpty() ? builder.substring(1) : null;
    }
}
