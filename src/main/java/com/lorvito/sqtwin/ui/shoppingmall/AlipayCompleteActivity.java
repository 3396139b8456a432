/*
 * Confirmation screen shown after an order is paid. It labels the payment method from the
 * launching intent's flags, shows an order number stored in preferences and stamps the current
 * time. Leaving the screen by the back button or the back view returns RESULT_OK with a payover
 * extra set to true.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AlipayCompleteActivity extends BaseActivity {

    /**
     * Holds the launching intent. It is assigned in initView and later sent back as the result, so
     * the exits rely on initView having run.
     */
    private Intent mIntent;


    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alipaycomplete;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("订单支付成功");
        toolTitleRight.setVisibility(View.GONE);

        mIntent = getIntent();

        // Only flags 0 and 1 set a payment label. Any other value leaves tvPaytype with its layout
        // text.
        switch(mIntent.getFlags()){
            case 0:
                tvPaytype.setText("红包支付");
                break;

            case 1:
                tvPaytype.setText("支付宝支付");
                break;
        }
        // The order number is read from the preference key towxpayentry.
        String yyoIdEntry = PreferenceUtils.getString(this,"towxpayentry");

        tvOrdernum.setText(yyoIdEntry);

        // The time shown is the moment the screen is set up, not a time carried in the intent. For
        // example, 14:05:09 on the 3rd of March renders with the 年/月/日 separators and a 24-hour
        // clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
         String time =formatter.format(new Date(System.currentTimeMillis())) ;

        tvTime.setText(time);


    }



    @OnClick({R.id.rel_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // The original intent is reused as the result data, with payover added, so the
                // caller gets back whatever extras it sent plus this flag.
                mIntent.putExtra("payover",true);
                setResult(RESULT_OK,mIntent);
                finish();
                break;
        }
    }

    /**
     * Does the same as the back view: it sets RESULT_OK with payover true and finishes directly,
     * without calling super.
     */
    @Override
    public void onBackPressed() {

        mIntent.putExtra("payover",true);
        setResult(RESULT_OK,mIntent);
        finish();
    }
}
