package com.sdk.poibase.model.search;

/**
 * The result of a POI search, handed to a SearchResultListener.
 */
public class SearchResult {
}
