/*
 * Declares no methods of its own; all behavior comes from PublicCollectContract.Presenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.PublicCollectContract;

public class PublicCollectPresenter extends PublicCollectContract.Presenter {
}
