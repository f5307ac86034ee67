package com.tm.zhihuishijiazhuang.Even;

/**
 * Common supertype for the event classes below; it declares no members.
 */
public class BaseEven {
}
