/*
 * Event with one flag, set in the constructor and never changed, telling whether the service
 * screen shows its loading indicator.
 */
package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:服务界面是否显示loading
 */
public class ServerDisplayLoadingEven extends BaseEven{


    private boolean isDisplay = false;

    public ServerDisplayLoadingEven(boolean isDisplay){
        this.isDisplay = isDisplay;
    }

    public boolean isDisplay(){
        return isDisplay;
    }
}
