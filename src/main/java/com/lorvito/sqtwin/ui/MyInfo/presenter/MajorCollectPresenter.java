/*
 * Declares no methods of its own; all behavior comes from MajorCollectContract.Presenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.MajorCollectContract;

public class MajorCollectPresenter extends MajorCollectContract.Presenter{
}
