/*
 * An empty implementation of ProReportContract.Model that declares no members.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportContract;

public class ProReportPayModel implements ProReportContract.Model {
}
