/*
 * Implements BatchLineContract.Model with an empty body and adds no requests of its own.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.ui.homepage.contract.BatchLineContract;

public class BatchLineModel implements BatchLineContract.Model {
}
