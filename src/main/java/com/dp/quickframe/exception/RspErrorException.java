package com.dp.quickframe.exception;

/**
 * Checked exception: every caller must catch it or declare it.
 */
public class RspErrorException extends Exception {
    public RspErrorException() {
        super();
    }

    public RspErrorException(String msg) {
        super(msg);
    }
}
