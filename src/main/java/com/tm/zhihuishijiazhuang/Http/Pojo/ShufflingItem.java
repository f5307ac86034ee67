/*
 * One carousel page as the server sends it: a caption, an image address and the address of the
 * page to open. The annotated constructor sets all three before checkMissing() runs.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One home carousel page: image, caption and the page it opens.
 */
public class ShufflingItem extends BasePojo {
    /**
     * 图片说明
     */
    public String intro;
    /**
     * 图片地址
     */
    public String url;
    /**
     * 点击后打开的页面地址
     */
    public String linkUrl;

    /**
     * Each parameter maps to the JSON key of the same spelling. A new key needs both a field and a
     * parameter here.
     */
    public ShufflingItem(@JsonProperty("intro") String intro,
                         @JsonProperty("url") String url,
                         @JsonProperty("linkUrl") String linkUrl) throws IllegalAccessException, RspErrorException {
        this.intro = intro;
        this.url = url;
        this.linkUrl = linkUrl;
        checkMissing();
    }
}
