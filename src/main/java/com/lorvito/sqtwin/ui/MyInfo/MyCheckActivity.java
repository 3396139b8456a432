/*
 * Shows the finance-record screen: a two-page ViewPager holding a purchase-record fragment and an
 * expense-record fragment under a sliding tab strip, plus a summary dialog. The expense fragment
 * hands its loaded summary to onSummaryLoaded through
 * ExpenseRecordFragment.OnSummaryLoadedListener. That method builds the dialog and keeps it in a
 * field without showing it. The right toolbar text only shows that stored dialog, so it does
 * nothing until a non-null summary has arrived. The view fields are filled in by
 * MyCheckActivity_ViewBinding.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.ui.MyInfo.fragment.ExpenseRecordFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.PurchRecordFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCheckActivity extends BaseActivity implements ExpenseRecordFragment.OnSummaryLoadedListener {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mycheck)
    ViewPager vpMycheck;
    /**
     * Tab labels, in the same order as the fragments added in initView; the adapter and the tab
     * strip both take their titles from this array.
     */
    private String[] tabTitles = new String[]{"购买记录", "消费记录"};
    private List<Fragment> fragments = new ArrayList<>();
    private BasePageStateAdapter pageAdapter;
    private PurchRecordFragment purchRecordFragment;
    private ExpenseRecordFragment expenseRecordFragment;
    /**
     * Summary dialog built by the latest non-null onSummaryLoaded call; it stays null until then,
     * which is why onClick checks it before showing it.
     */
    private Dialog dialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mycheck;
    }

    @Override
    public void initPresenter() {


    }

    @Override
    public void initView() {

        // The adapter is given the fragments list while it is still empty; the two fragments are
        // added to that same list afterwards, before setAdapter attaches the adapter to the pager.
        pageAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        toolTitleLeft.setText("财务记录");
        toolTitleRight.setText("套餐余量");

        purchRecordFragment = new PurchRecordFragment();
        expenseRecordFragment = new ExpenseRecordFragment();
        fragments.add(purchRecordFragment);
        fragments.add(expenseRecordFragment);
        vpMycheck.setAdapter(pageAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so neither is destroyed
        // while the other is shown.
        vpMycheck.setOffscreenPageLimit(2);
        tabLayout.setViewPager(vpMycheck, tabTitles);
    }


    /**
     * Builds the dialog but does not show it. Each non-null call replaces the previous dialog, and
     * a null summary leaves any earlier dialog in place.
     */
    @Override
    public void onSummaryLoaded(ConsumeRecordInfo.DataBean data) {
        if (data != null)

        {
            LayoutInflater inflater = getLayoutInflater();
            View dialog_view = inflater.inflate(R.layout.dialog_one_select, null);
            TextView message = dialog_view.findViewById(R.id.message);
            TextView message1 = dialog_view.findViewById(R.id.message1);
            TextView message2 = dialog_view.findViewById(R.id.message2);
            Button yes = dialog_view.findViewById(R.id.yes);

            dialog = new Dialog(this, R.style.MyDialog);
            dialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(true);

            // A missing used count is shown as "0"; for example, reportNum "3" with actionreport 7
            // gives 已用:3个 剩余:7个.
            String rep = data.getReportNum() == null ? "0" : data.getReportNum();
            String use = "已用:" + rep + "个" + " 剩余:" + data.getActionreport() + "个";
            message.setText(use);
            String rec = data.getRecNum() == null ? "0" : data.getRecNum();
            message1.setText("已用:" + rec + "个" + " 剩余:" + data.getActionrec() + "个");
            String text = data.getActiontest();
            message2.setText(text);
            yes.setText("知道了");
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

        }


    }


    /**
     * Back closes the screen; the right toolbar text opens the summary dialog only once
     * onSummaryLoaded has built one.
     */
    @OnClick({R.id.rel_back, R.id.tool_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.tool_title_right:
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }


}
