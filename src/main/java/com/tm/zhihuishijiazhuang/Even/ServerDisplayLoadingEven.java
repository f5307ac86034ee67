package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:服务界面是否显示loading
 */
public class ServerDisplayLoadingEven extends BaseEven{


    /**
     * The false default never survives, because the only constructor always assigns it.
     */
    private boolean isDisplay = false;

    public ServerDisplayLoadingEven(boolean isDisplay){
        this.isDisplay = isDisplay;
    }

    public boolean isDisplay(){
        return isDisplay;
    }
}
