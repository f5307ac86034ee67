/*
 * Subclass of AfinalException that adds only a fixed serialization version id.
 */
package com.dp.quickframe.exception;

public class HttpException extends AfinalException {
    private static final long serialVersionUID = 1L;
}
