/*
 * Declares an empty class with no fields and no methods of its own.
 */
package com.lorvito.sqtwin.bean;

public class SchoolBatchLineInfo {
}
