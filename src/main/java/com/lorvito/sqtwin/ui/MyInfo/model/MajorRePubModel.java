/*
 * An empty implementation of MajorRePubContract.Model that declares no members.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.ui.MyInfo.contract.MajorRePubContract;

public class MajorRePubModel implements MajorRePubContract.Model {
}
