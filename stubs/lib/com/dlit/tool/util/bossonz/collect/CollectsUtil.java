// Stand-in for com.dlit.tool.util.bossonz.collect.CollectsUtil of the maker's helper library (not available):
// null-safe emptiness checks.
package com.dlit.tool.util.bossonz.collect;

import java.util.Collection;

public class CollectsUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Object[] array) {
        return array != null && array.length > 0;
    }
}
