// 替身：代替 BooheeRuler 刻度尺库（本地仓库不提供）
package yanzhikai.ruler.Utils;

import java.math.BigDecimal;

public class RulerStringUtil {

    /**
     * 刻度取整后乘以 factor，小数位数随 factor：resultValueOf(653, 0.1f) 为 "65.3"
     */
    public static String resultValueOf(float scale, float factor) {
        return new BigDecimal(Math.round(scale)).multiply(new BigDecimal(Float.toString(factor))).toPlainString();
    }
}
