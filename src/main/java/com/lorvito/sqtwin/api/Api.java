/*
 * Process-wide map that ApiClient.getService reads and fills; an entry stays until something
 * removes it or clears the map.
 */
package com.lorvito.sqtwin.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The services already made, one per host type; clearing it makes the next request build its
 * service again from the current AppConstants.baseUrl.
 */
public class Api {
    public static final Map<Integer, SqtwinApi> cache = new HashMap<>();
}
