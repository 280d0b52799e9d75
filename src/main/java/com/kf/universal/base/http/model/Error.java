/*
 * Immutable code and message; its name shadows java.lang.Error wherever it is imported.
 */
package com.kf.universal.base.http.model;

/**
 * A failed pay request: the server's error number, or -1 for a local failure, and its message.
 */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
