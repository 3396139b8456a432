/*
 * Shows a static screen whose toolbar has a fixed title and no right-hand action; the back area
 * closes it.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;

/**
 * 我的推荐
 */
public class MyRecommendActivity extends BaseActivity {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("我的推荐");
        // GONE removes the right-hand text from the layout entirely rather than leaving an empty
        // gap.
        toolTitleRight.setVisibility(View.GONE);
    }

    @OnClick(R.id.rel_back)
    public void onViewClicked(View view) {
        finish();
    }
}
