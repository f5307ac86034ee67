/*
 * Event with one flag, set in the constructor and never changed, telling whether a loading
 * indicator should be shown.
 */
package com.tm.zhihuishijiazhuang.Even;

/**
 * Description:是否显示loading
 */
public class DisplayLoadingEven extends BaseEven {


    private boolean isDisplay = false;

    public DisplayLoadingEven(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

}
