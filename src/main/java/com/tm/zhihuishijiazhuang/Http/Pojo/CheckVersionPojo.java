/*
 * Wraps the version details that a response nests under the JSON key versionInfo.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class CheckVersionPojo extends BasePojo {
    public CheckVersionInfoPojo checkVersionInfoPojo;

    /**
     * Only stores the nested object and makes no checkMissing call, so a payload without
     * versionInfo leaves the field null.
     */
    public CheckVersionPojo(@JsonProperty("versionInfo") CheckVersionInfoPojo checkVersionInfoPojo) throws IllegalAccessException, RspErrorException {
        this.checkVersionInfoPojo = checkVersionInfoPojo;
    }
}
