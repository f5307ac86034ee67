/*
 * Base for response objects that can check their own required values: checkMissing reflects over
 * the public fields and fails on the first non-static one that is null.
 */
package com.dp.quickframe;

import com.dp.quickframe.exception.RspErrorException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 接口返回数据的基类。可以直接实例化：未指定具体类型的数据（如原始的 GetResultPojo 的 results）解析为一个空的 BasePojo。
 */
public class BasePojo implements Serializable {
    private static final long serialVersionUID = 1L;

    public BasePojo() {
    }

    /**
     * 检查必填：任何一个 public 字段为 null 时抛出 RspErrorException
     */
    public void checkMissing() throws IllegalAccessException, RspErrorException {
        // getFields returns public fields only, inherited ones included; a primitive field is
        // boxed by get and so never counts as null.
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.get(this) == null) {
                throw new RspErrorException(getClass().getSimpleName() + "." + field.getName() + " is missing");
            }
        }
    }
}
