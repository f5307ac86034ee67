/*
 * Event with one flag, set in the constructor and never changed, telling whether the home page
 * WebView should be refreshed.
 */
package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:刷新首页界面中的WebView
 */
public class RefreshWebViewEven extends BaseEven{

    private boolean isRefresh;

    public  RefreshWebViewEven(boolean isRefresh){
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh(){
        return isRefresh;
    }
}
