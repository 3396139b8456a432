/*
 * Adds no members; all behavior comes from BatchLineContract.Presenter.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.homepage.contract.BatchLineContract;

public class BatchLinePresenter extends BatchLineContract.Presenter {
    
}
