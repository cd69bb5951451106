// 替身：代替 XUpdate 更新库（本地仓库不提供），只有 AboutActivity 与 CustomUpdateParser 用到的成员
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
