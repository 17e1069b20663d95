package com.torronia.pagingsource

/**
 * Shared constants for all Paging 3 data sources.
 */
object PagingConstant {

    /** Number of items fetched per API page request. */
    const val PAGE_ITEM_LIMIT = 50

    /** Minimum (initial) page number to start loading from. */
    const val PAGE_SIZE = 1

}
