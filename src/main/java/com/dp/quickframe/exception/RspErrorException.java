/*
 * Checked exception whose two constructors pass an optional message straight to Exception.
 */
package com.dp.quickframe.exception;

public class RspErrorException extends Exception {
    public RspErrorException() {
        super();
    }

    public RspErrorException(String msg) {
        super(msg);
    }
}
