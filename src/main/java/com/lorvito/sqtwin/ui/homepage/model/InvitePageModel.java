/*
 * Implements InvitePageContract.Model, from the MyInfo contract package, with an empty body.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.ui.MyInfo.contract.InvitePageContract;

public class InvitePageModel implements InvitePageContract.Model {
}
