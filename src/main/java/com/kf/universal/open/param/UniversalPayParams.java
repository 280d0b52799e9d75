/*
 * Plain mutable fields with language defaults of 0, false or null until set.
 */
package com.kf.universal.open.param;

/**
 * The order's pay params that the pay module's events carry.
 */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
