// 替身：代替 BooheeRuler 刻度尺库（本地仓库不提供）
package yanzhikai.ruler;

public interface RulerCallback {
    void onScaleChanging(float scale);
}
