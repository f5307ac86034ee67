package com.dp.quickframe.exception;

/**
 * No constructor is declared, so only the implicit no-argument one exists and no message can be
 * passed.
 */
public class HttpException extends AfinalException {
    private static final long serialVersionUID = 1L;
}
