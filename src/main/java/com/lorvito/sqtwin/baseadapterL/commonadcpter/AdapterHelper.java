package com.lorvito.sqtwin.baseadapterL.commonadcpter;

/**
 * Helper that CommonRecycleViewAdapter keeps; the adapter calls none of its members.
 */
public class AdapterHelper {
}
