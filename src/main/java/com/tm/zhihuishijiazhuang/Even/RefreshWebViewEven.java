package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:刷新首页界面中的WebView
 */
public class RefreshWebViewEven extends BaseEven{

    private boolean isRefresh;

    public  RefreshWebViewEven(boolean bool){
        isRefresh = bool;
    }

    /**
     * Returns the boolean passed to the constructor; there is no message text.
     */
    public boolean getMsg(){
        return isRefresh;
    }
}
