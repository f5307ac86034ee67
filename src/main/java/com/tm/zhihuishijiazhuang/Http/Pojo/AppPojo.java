/*
 * Holds one entry of an application list as text values, including an id but no version field. The
 * JSON reader builds it through the annotated constructor, which assigns every field before
 * calling checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppPojo extends BasePojo {
    /**
     * 应用id
     */
    public String id;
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
     * 应用更新版本
     */
    public String owner;
    /**
     * 应用下载地址
     */
    public String appurl;
    /**
     * 应用描述简介
     */
    public String intro;


    /**
     * Binding is by the key in each annotation, not by position, so reordering these parameters
     * only needs the annotations to move with them; a key absent from the payload arrives as null.
     */
    public AppPojo(@JsonProperty("id") String id,
                   @JsonProperty("appSize") String appSize,
                   @JsonProperty("appIconUrl") String appIconUrl,
                   @JsonProperty("pageName") String pageName,
                   @JsonProperty("name") String name,
                   @JsonProperty("owner") String owner,
                   @JsonProperty("appurl") String appurl,
                   @JsonProperty("intro") String intro) throws IllegalAccessException, RspErrorException {
        this.id = id;
        this.appSize = appSize;
        this.appIconUrl = appIconUrl;
        this.pageName = pageName;
        this.name = name;
        this.owner = owner;
        this.appurl = appurl;
        this.intro = intro;
        // Runs last so the whole object is filled; an exception from it escapes the constructor
        // and no instance is returned.
        checkMissing();
    }
}
