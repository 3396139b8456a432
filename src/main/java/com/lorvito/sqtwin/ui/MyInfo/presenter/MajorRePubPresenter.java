/*
 * Declares no methods of its own; all behavior comes from MajorRePubContract.Presenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.MajorRePubContract;

public class MajorRePubPresenter extends MajorRePubContract.Presenter{
}
