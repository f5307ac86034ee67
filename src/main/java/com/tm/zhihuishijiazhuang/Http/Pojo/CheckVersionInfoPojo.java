/*
 * Holds the version-check details of a response as six text values. The annotated constructor
 * assigns them all and then calls checkMissing.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class CheckVersionInfoPojo extends BasePojo {
    /**
     * 设备类型
     */
    public String device;
    /**
     * 老版本号
     */
    public String oldVerNo;
    /**
     * 新版本号
     */
    public String newVerNo;
    /**
     * 版本说明
     */
    public String detail;
    /**
     * 新版本下载路径
     */
    public String filePath;
    /**
     * 0不强制更新 1强制更新
     */
    public String forceUpdate;

    /**
     * Values bind by JSON key name, so the order of parameters and of keys in the payload is
     * independent; an absent key arrives as null.
     */
    public CheckVersionInfoPojo(@JsonProperty("device") String device,
                                @JsonProperty("oldVerNo") String oldVerNo,
                                @JsonProperty("newVerNo") String newVerNo,
                                @JsonProperty("detail") String detail,
                                @JsonProperty("filePath") String filePath,
                                @JsonProperty("forceUpdate") String forceUpdate
    ) throws IllegalAccessException, RspErrorException {
        this.device = device;
        this.oldVerNo = oldVerNo;
        this.newVerNo = newVerNo;
        this.detail = detail;
        this.filePath = filePath;
        this.forceUpdate = forceUpdate;
        // Runs after every assignment; an exception from it means no instance is built.
        checkMissing();
    }
}
