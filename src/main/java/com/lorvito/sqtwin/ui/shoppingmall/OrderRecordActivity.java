/*
 * Shows the order record screen (title 订单记录) as two tabs, unpaid orders first and paid orders
 * second, paging through fragments in a ViewPager tied to a sliding tab strip. getLayoutId names
 * the layout, and initView, which needs the @BindView fields already bound, builds the pages. The
 * back row finishes the activity.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.ui.shoppingmall.fragment.OrderPaidFragment;
import com.lorvito.sqtwin.ui.shoppingmall.fragment.OrderUnpaidFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe ：订单记录
 **/

public class OrderRecordActivity extends BaseActivity {
    /**
     * The order of these titles must follow the order in which fragments are added in initView.
     */
    private String[] tabTitles = new String[]{"未支付", "已支付"};
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_orderrecord;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("订单记录");
        toolTitleRight.setVisibility(View.GONE);
        // The adapter is built on the empty fragments list. The unpaid and paid fragments are
        // appended afterwards, matching title indexes 0 and 1, before the pager is given the
        // adapter.
        BasePageStateAdapter basePageStateAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        OrderUnpaidFragment orderUnpaidFragment = new OrderUnpaidFragment();
        OrderPaidFragment orderPaidFragment = new OrderPaidFragment();
        fragments.add(orderUnpaidFragment);
        fragments.add(orderPaidFragment);
        // No offscreen limit is set here, so the ViewPager default of one neighbour applies, which
        // with two pages still keeps both.
        viewPager.setAdapter(basePageStateAdapter);
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; nothing in this class inspects the request or result
        // codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rel_back, R.id.tool_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            // The right title is hidden in initView, so this branch is empty.
            case R.id.tool_title_right:
                break;
        }
    }

}
