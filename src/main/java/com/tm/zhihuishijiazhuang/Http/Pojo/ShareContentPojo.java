/*
 * Share payload holding the link and the text to share, found under SharePojo's "shareInfo" key.
 * Jackson fills it through the annotated constructor.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

public class ShareContentPojo extends BasePojo {
    /**
     * 分享链接
     */
    public String shareUrl;
    /**
     * 分享文字
     */
    public String shareContent;

    /**
     * Both fields are assigned before checkMissing(), which runs last so it sees the finished
     * object.
     */
    public ShareContentPojo(@JsonProperty("shareUrl") String shareUrl,
                            @JsonProperty("shareContent") String shareContent) throws IllegalAccessException, RspErrorException {
        this.shareUrl = shareUrl;
        this.shareContent = shareContent;
        checkMissing();
    }
}
