/*
 * Declares a single constant, so its ordinal is always 0.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * The product line a location or geo request comes from.
 */
public enum SourceType {
    SourceTypeHonghu
}
