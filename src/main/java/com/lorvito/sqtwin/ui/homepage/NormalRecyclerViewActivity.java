/*
 * Displays a read-only list whose content is chosen by the int "tag" extra. Only tag 1 is handled:
 * it shows the "data" parcelable list of report descriptions, each as its title and text with the
 * title part colored. Other tags, including the default 0 when the extra is missing, leave the
 * title text and the list untouched. The back button closes the screen.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ReportHintBean;

import java.util.ArrayList;

public class NormalRecyclerViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;



    @Override
    public int getLayoutId() {
        return R.layout.activity_normal_recyclerview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        int type = getIntent().getIntExtra("tag",0);
        switch (type) {
            case 1:
                tvTitle.setText("大数据报告解读");
                // Rows come from the "data" extra as passed in; the adapter is built with this
                // list rather than filled later.
                ArrayList<ReportHintBean.ReportDesBean> list = getIntent().getParcelableArrayListExtra("data");
                CommonRecycleViewAdapter<ReportHintBean.ReportDesBean> adapter = new CommonRecycleViewAdapter<ReportHintBean.ReportDesBean>(this,R.layout.item_unscramble,list) {
                    @Override
                    public void convert(ViewHolderHelper helper,ReportHintBean.ReportDesBean item,int position) {
                        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                        // Joining with ": " puts a colon in every row's text for
                        // buildHighlightText, so at least the title and its colon get colored.
                        tvContent.setText(buildHighlightText(item.getTitle() + ": " + item.getDis()));
                    }
                };
                recycleView.setLayoutManager(new LinearLayoutManager(this));
                recycleView.setAdapter(adapter);
                recycleView.setBackgroundColor(Color.WHITE);
                recycleView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.y30),0,0);
                break;
        }

    }

    /**
     * 设置标题的字体颜色
     */
    private SpannableString buildHighlightText(String str) {
        SpannableString sp = new SpannableString(str);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources().getColor(R.color.font_1));
        // The span runs from 0 through the first colon: for "Score: high", indexOf gives 5 and the
        // span covers characters 0 to 5, "Score:". If the title itself holds a colon, only the
        // text up to that first colon is colored. With no colon at all the end is 0 and nothing is
        // colored.
        sp.setSpan(mSpan, 0, str.indexOf(":")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    @OnClick({R.id.ll_back,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                break;
        }

    }
}
