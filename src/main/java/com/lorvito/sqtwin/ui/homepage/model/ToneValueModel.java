/*
 * Empty; this compiles only while ToneValueContract.Model declares no abstract methods.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.ui.homepage.contract.ToneValueContract;

public class ToneValueModel implements ToneValueContract.Model {
}
