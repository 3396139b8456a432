/*
 * Adds no members; all behavior comes from DiagnoseTabContract.Presenter.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseTabContract;

public class DiagnoseTabPresenter extends DiagnoseTabContract.Presenter {

}
