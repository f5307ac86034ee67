package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:是否显示loading
 */
public class DisplayLoadingEven extends BaseEven {


    /**
     * The false default never survives, because the only constructor always assigns it.
     */
    private boolean isDisplay = false;

    public DisplayLoadingEven(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

}
