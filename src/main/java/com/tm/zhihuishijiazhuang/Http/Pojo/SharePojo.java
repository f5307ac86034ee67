/*
 * Wrapper reply whose only content is the ShareContentPojo under "shareInfo". Callers reach the
 * link and the text through shareContentPojo.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class SharePojo extends BasePojo {
    public ShareContentPojo shareContentPojo;

    /**
     * Unwraps the "shareInfo" key, then runs checkMissing() once the field is set.
     */
    public SharePojo(@JsonProperty("shareInfo") ShareContentPojo shareContentPojo) throws IllegalAccessException, RspErrorException {
        this.shareContentPojo = shareContentPojo;
        checkMissing();
    }
}
