/*
 * Declares IntentionForeFragmentContract's presenter with no members or state of its own.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.ui.homepage.contract.IntentionForeFragmentContract;

public class IntentionForeFragmentPresenter extends IntentionForeFragmentContract.Presenter {
}
