/*
 * Wraps one result bean for a report row whose view type is always 0; the result is null until
 * setResult runs.
 */
package com.lorvito.sqtwin.ui.homepage.item;

import com.lorvito.sqtwin.bean.ResultBean;

public class ResultItem extends ReportItem {
    private ResultBean result;

    @Override
    public int getItemType() {
        return 0;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
