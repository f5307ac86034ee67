/*
 * Event with one flag, set in the constructor and never changed, telling whether the home page
 * shows its loading indicator.
 */
package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:首页是否显示loading
 */
public class IndexDisplayLoadingEven extends BaseEven{

    private boolean isDisplay = false;

    public IndexDisplayLoadingEven(boolean isDisplay){
        this.isDisplay = isDisplay;
    }

    public boolean isDisplay(){
        return isDisplay;
    }
}
