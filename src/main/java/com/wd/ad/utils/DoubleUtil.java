package com.wd.ad.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {
    //除法, 保留两位小数, 四舍五入
    public static double div(double v1, double v2) {
        // valueOf keeps the decimal text of each double; for example, div(12345, 10000) = 1.2345,
        // which rounds to 1.23. Dividing by zero throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
