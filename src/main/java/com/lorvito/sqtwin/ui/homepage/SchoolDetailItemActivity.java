/*
 * Fills the toolbar title and the body text straight from two intent extras, with no presenter or
 * other state; a missing extra yields null, which a TextView shows as empty text.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;

/**
 * One campus-life item of the school overview (canteen, dormitory, scholarship, grant): its name
 * as the title and its description as the text.
 */
public class SchoolDetailItemActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_detail_item;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tool_title_left)).setText(getIntent().getStringExtra(AppConstants.SCHOOL_ITEM_NAME));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra(AppConstants.SCHOOL_ITEM_DESC));
        // The back area finishes the activity directly, the same as the system back key.
        findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
