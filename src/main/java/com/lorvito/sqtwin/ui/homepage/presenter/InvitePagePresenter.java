/*
 * Declares InvitePageContract's presenter without adding any members or state.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.MyInfo.contract.InvitePageContract;

public class InvitePagePresenter extends InvitePageContract.Presenter {

}
