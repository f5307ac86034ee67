/*
 * Checked exception base that offers only a no-argument constructor.
 */
package com.dp.quickframe.exception;

/**
 * 框架异常的基类
 */
public class AfinalException extends Exception {
    private static final long serialVersionUID = 1L;

    public AfinalException() {
        super();
    }
}
