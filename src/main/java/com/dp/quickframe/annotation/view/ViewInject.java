/*
 * Field annotation read at runtime by FinalActivity.initInjectedView, which looks up id in the
 * given view and binds a handler method when click is non-empty.
 */
package com.dp.quickframe.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入控件：id 为控件的资源 id，click 为点击时调用的方法名（参数为 View）
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    public int id();

    public String click() default "";
}
