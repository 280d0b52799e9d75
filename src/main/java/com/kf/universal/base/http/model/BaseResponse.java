/*
 * Raw envelope; data stays an untyped JsonElement until parsed into the expected type.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * The pay server's answer: an error number (0 is success), its message and the data as JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
