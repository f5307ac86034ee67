/*
 * Single image address, built by Jackson through the annotated constructor, which sets url and
 * then calls checkMissing().
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One carousel or screenshot image.
 */
public class ShuffPojo extends BasePojo {
    /**
     * 图片地址
     */
    public String url;

    public ShuffPojo(@JsonProperty("url") String url) throws IllegalAccessException, RspErrorException {
        this.url = url;
        checkMissing();
    }
}
