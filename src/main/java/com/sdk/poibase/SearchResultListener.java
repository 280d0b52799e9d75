/*
 * Callback interface delivering one search result to its listener.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.search.SearchResult;

public interface SearchResultListener {
    void onSearchResult(SearchResult result);
}
