/*
 * Adapts the version-check JSON into an XUpdate UpdateEntity.
 */
package com.velmera.fkb.view;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.velmera.fkb.bean.VersionResult;
import com.velmera.fkb.utils.SystemUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 把版本查询接口的 JSON 解析成 XUpdate 的更新信息
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) {
        VersionResult.VersionData data = new Gson().fromJson(json, VersionResult.class).getVersionData();
        // An update is offered only when the server's internal version is strictly greater than
        // the installed versionCode; an equal version counts as current.
        return new UpdateEntity()
                .setHasUpdate(data.getInternalVersion() > SystemUtils.getVersionCode(Utils.getApp()))
                .setForce(data.isForce())
                .setVersionName(data.getName())
                .setUpdateContent(data.getContent())
                .setDownloadUrl(data.getUrl());
    }
}
