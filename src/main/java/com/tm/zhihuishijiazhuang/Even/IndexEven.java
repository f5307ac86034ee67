/*
 * Event wrapping one CommonFunctionPojo. The constructor stores it as given, including null, and
 * the getter returns that same reference.
 */
package com.tm.zhihuishijiazhuang.Even;

import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

public class IndexEven extends BaseEven {



    private CommonFunctionPojo commonFunctionPojo;

    public IndexEven(CommonFunctionPojo pojo) {

        this.commonFunctionPojo = pojo;
    }

    public CommonFunctionPojo getCommonFunctionPojo() {
        return commonFunctionPojo;
    }
}
