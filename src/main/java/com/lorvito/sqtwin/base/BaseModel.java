/*
 * Empty marker type that bounds the model parameter of the base screens.
 */
package com.lorvito.sqtwin.base;

public interface BaseModel {
}
