package com.talvilor.app.util;

import java.math.BigDecimal;

public class DoubleUtil {

    /**
     * An amount with two decimals, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String calculateProfit(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
