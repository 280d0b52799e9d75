/*
 * A serializable order holder whose public fields callers fill and read directly.
 */
package com.didi.sdk.business.broadorder.model;

import java.io.Serializable;

/**
 * An order offered to the driver: its id and the text spoken when it shows.
 */
public class BroadOrder implements Serializable {
    public String mOid;
    public String mPlayTxt;
}
