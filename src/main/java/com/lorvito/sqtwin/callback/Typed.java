/*
 * Exposes an object's type as a string through getType.
 */
package com.lorvito.sqtwin.callback;

public interface Typed {
    String getType();
}
