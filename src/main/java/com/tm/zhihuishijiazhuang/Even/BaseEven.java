/*
 * Common parent type for the event classes in this package; it declares no members.
 */
package com.tm.zhihuishijiazhuang.Even;

public class BaseEven {
}
