package com.tm.zhihuishijiazhuang.Even;

import com.tm.zhihuishijiazhuang.WebView.webJsonObject.CommonFunctionPojo;

public class IndexEven extends BaseEven {



    private CommonFunctionPojo commonFunctionPojo;

    /**
     * Keeps the pojo reference as passed, null included, with no checks.
     */
    public IndexEven(CommonFunctionPojo pojo) {

        this.commonFunctionPojo = pojo;
    }

    public CommonFunctionPojo getCommonFunctionPojo() {
        return commonFunctionPojo;
    }
}
