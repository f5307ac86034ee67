/*
 * Describes one web page to show: its address under htmlUrl and a header block under header.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;
import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyHtmlPagePojo extends BasePojo implements Serializable {
    public String HtmlUrl;
    public CommonFunctionPojo commonFunctionPojo;
    /**
     * The header key fills commonFunctionPojo; no checkMissing call follows, so either value may
     * be null.
     */
    public MyHtmlPagePojo(@JsonProperty("htmlUrl") String HtmlUrl,
                          @JsonProperty("header") CommonFunctionPojo commonFunctionPojo) throws IllegalAccessException, RspErrorException {
        this.HtmlUrl = HtmlUrl;
        this.commonFunctionPojo = commonFunctionPojo;
    }

    /**
     * Gives an instance with both values null, to be filled in code.
     */
    public MyHtmlPagePojo(){};
}
