/*
 * Empty class in the bean package, with no fields or methods.
 */
package com.lorvito.sqtwin.bean;

public class ActionKey {
}
