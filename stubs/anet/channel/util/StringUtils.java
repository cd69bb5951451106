// 替身：代替阿里 anet 网络库的 StringUtils（本地仓库不提供）
package anet.channel.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
