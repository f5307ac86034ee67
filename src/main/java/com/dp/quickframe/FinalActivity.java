/*
 * Activity base that wires views into fields after every setContentView: each overload lets the
 * platform install the layout first, then scans the window's decor view. initInjectedView works
 * for any object, not only activities: it walks the object's class chain, fills fields marked with
 * ViewInject from findViewById, and attaches an EventListener when a click name is given. That
 * listener looks up the handler method by name only when the view is clicked, so a bad method name
 * shows up at click time, not during injection.
 */
package com.dp.quickframe;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.dp.quickframe.annotation.view.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 设置布局后，按 {@link ViewInject} 注入控件并绑定点击方法
 */
public class FinalActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection must come after super.setContentView; before that the decor view has no
        // content, every lookup returns null and every field would be skipped.
        initInjectedView(this, getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInjectedView(this, getWindow().getDecorView());
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        initInjectedView(this, getWindow().getDecorView());
    }

    /**
     * 从 sourceView 中查找控件，注入 injectedSource（及其父类，直到 FinalActivity）的注解字段
     */
    public static void initInjectedView(Object injectedSource, View sourceView) {
        // Stops at FinalActivity and Object so only the app's own classes are scanned; each
        // intermediate superclass contributes its own declared fields, private ones included.
        for (Class<?> clazz = injectedSource.getClass(); clazz != null && clazz != FinalActivity.class
                && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = sourceView.findViewById(inject.id());
                // 找不到或类型不符的控件跳过
                if (view == null || !field.getType().isInstance(view)) {
                    continue;
                }
                try {
                    // setAccessible lets private and package-private fields be written; an access
                    // failure cannot be handled here and becomes an unchecked exception.
                    field.setAccessible(true);
                    field.set(injectedSource, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // An empty click name, the default, means the field is injected without a
                // listener.
                if (inject.click().length() > 0) {
                    view.setOnClickListener(new EventListener(injectedSource, inject.click()));
                }
            }
        }
    }

    /** 点击时调用目标对象的同名方法 */
    private static class EventListener implements View.OnClickListener {
        private final Object handler;
        private final String methodName;

        EventListener(Object handler, String methodName) {
            this.handler = handler;
            this.methodName = methodName;
        }

        @Override
        public void onClick(View v) {
            try {
                // The method is resolved again on every click rather than cached, and gets the
                // clicked view as its only argument.
                findMethod(handler.getClass(), methodName).invoke(handler, v);
            } catch (InvocationTargetException e) {
                // Unwraps the handler's own exception so the caller sees the real RuntimeException
                // or Error instead of the reflection wrapper; a checked cause is wrapped once.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Method findMethod(Class<?> clazz, String name) {
            // Searches declared methods up the whole hierarchy, so a private handler in a
            // superclass is found too; the first match from the subclass upward wins.
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, View.class);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException e) {
                    // 继续在父类中查找
                }
            }
            // Reached only when no class in the chain declares a method with this name taking one
            // View.
            throw new IllegalStateException("no method " + name + "(View) in " + clazz.getName());
        }
    }
}
