/*
 * Multiplies two decimal strings exactly with BigDecimal; for example, "0.1" and "0.2" give 0.02.
 */
package com.pelvilor.common.utils;

import java.math.BigDecimal;

public class CalculateUtil {

    /**
     * 乘法计算
     */
    public static BigDecimal multiply1( String value1, String value2){
        BigDecimal bigValue1 = new BigDecimal(value1);
        BigDecimal bigValue2 = new BigDecimal(value2);
        return bigValue1.multiply(bigValue2);
    }

    public static double multiply2( String value1, String value2){
        BigDecimal bigValue1 = new BigDecimal(value1);
        BigDecimal bigValue2 = new BigDecimal(value2);
        // The exact product is narrowed to a double here, so precision can be lost.
        return bigValue1.multiply(bigValue2).doubleValue();
    }
}
