package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.homepage.contract.ToneValueContract;

/**
 * 基调价值的逻辑处理
 **/

public class ToneValuePresenter extends ToneValueContract.Presenter {
}
