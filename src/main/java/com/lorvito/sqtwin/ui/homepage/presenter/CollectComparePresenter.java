/*
 * Adds no members; it extends CollectCompareContract.Presenter from the MyInfo contract package.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.CollectCompareContract;

public class CollectComparePresenter extends CollectCompareContract.Presenter {
    
}
