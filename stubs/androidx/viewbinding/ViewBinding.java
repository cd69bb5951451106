// 替身：代替 androidx.databinding:viewbinding（本构建用不到 Android Gradle 插件）
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
