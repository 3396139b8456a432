/*
 * Base for every report row; each subclass reports its view type as an int.
 */
package com.lorvito.sqtwin.ui.homepage.item;

public abstract class ReportItem {
    public abstract int getItemType();
}
