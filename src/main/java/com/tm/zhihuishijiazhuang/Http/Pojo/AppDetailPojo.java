/*
 * Holds the details of one application read from a JSON response, with all eight values kept as
 * text. The annotated constructor is the only way the JSON reader can build an instance: it fills
 * every field and then calls checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppDetailPojo extends BasePojo {

    /**
     * 应用大小
     */
    public String appSize;
    /**
     * 应用icon的url地址
     */
    public String appIconUrl;
    /**
     * 应用的类型详情名称
     */
    public String pageName;
    /**
     * 应用名称
     */
    public String name;
    /**
     * 更新版本
     */
    public String owner;
    /**
     * 下载地址
     */
    public String appurl;
    /**
     * 应用描述简介
     */
    public String intro;
    /**
     * 应用版本
     */
    public String version;

    /**
     * Each parameter binds to the JSON key named in its annotation, so the order of keys in the
     * payload does not matter, and a key the payload lacks reaches this constructor as null.
     */
    public AppDetailPojo(@JsonProperty("appSize") String appSize,
                         @JsonProperty("appIconUrl") String appIconUrl,
                         @JsonProperty("pageName") String pageName,
                         @JsonProperty("name") String name,
                         @JsonProperty("owner") String owner,
                         @JsonProperty("appurl") String appurl,
                         @JsonProperty("intro") String intro,
                         @JsonProperty("version") String version) throws IllegalAccessException, RspErrorException {
        this.appSize = appSize;
        this.appIconUrl = appIconUrl;
        this.pageName = pageName;
        this.name = name;
        this.owner = owner;
        this.appurl = appurl;
        this.intro = intro;
        this.version = version;
        // Called only after all eight assignments so it sees the filled object; any
        // IllegalAccessException or RspErrorException it throws leaves the constructor, and no
        // instance is produced.
        checkMissing();
    }
}
