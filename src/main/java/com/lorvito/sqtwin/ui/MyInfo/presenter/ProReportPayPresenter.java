/*
 * Declares no methods of its own; all behavior comes from ProReportContract.Presenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.ProReportContract;

public class ProReportPayPresenter extends ProReportContract.Presenter{
}
