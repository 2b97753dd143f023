/*
 * Stand-in for the image loader library's LoadedFrom: where a displayed image came from.
 */
package com.nostra13.universalimageloader.core.assist;

public enum LoadedFrom {
    /**
     * This stub has only MEMORY_CACHE, while the library's LoadedFrom also defines NETWORK and
     * DISC_CACHE.
     */
    MEMORY_CACHE
}
