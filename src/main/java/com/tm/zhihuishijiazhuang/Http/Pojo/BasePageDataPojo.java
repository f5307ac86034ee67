/*
 * Pairs two page descriptions, both of type MyHtmlPagePojo, one for the personal page and one for
 * the main page, and implements Serializable.
 */
package com.tm.zhihuishijiazhuang.Http.Pojo;

import com.dp.quickframe.BasePojo;
import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class BasePageDataPojo extends BasePojo implements Serializable {

    /**
     * 我的页面app业务
     */
    public MyHtmlPagePojo myHtmlPagePojo;

    /**
     * 主页面app业务
     */
    public MyHtmlPagePojo basePagePojo;

    /**
     * Key names differ from field names: myHtmlPage fills myHtmlPagePojo and mainPage fills
     * basePagePojo. No checkMissing call follows, so either page may stay null.
     */
    public BasePageDataPojo(@JsonProperty("myHtmlPage")MyHtmlPagePojo myHtmlPagePojo,
                            @JsonProperty("mainPage") MyHtmlPagePojo basePagePojo) throws IllegalAccessException, RspErrorException {
        this.myHtmlPagePojo = myHtmlPagePojo;
        this.basePagePojo = basePagePojo;
    }

    /**
     * Gives an instance with both pages null, to be filled in code.
     */
    public BasePageDataPojo(){}
}
