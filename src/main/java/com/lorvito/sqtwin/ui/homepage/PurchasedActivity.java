/*
 * Lists the user's saved filter conditions and returns the one tapped to the caller. initPresenter
 * gives the presenter this view and the model. initView sets up the list and asks the presenter to
 * load the user's records with a null year. showPurchased and showErrorTip are the contract
 * callbacks that display the outcome. Selecting an item puts the FilterBean under "data" and its
 * batch scores under "batchScore" in the result, then finishes.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.PurchasedAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.FilterBean;
import com.lorvito.sqtwin.bean.PurchasedBean;
import com.lorvito.sqtwin.ui.homepage.contract.PurchasedContract;
import com.lorvito.sqtwin.ui.homepage.model.PurchasedModel;
import com.lorvito.sqtwin.ui.homepage.presenter.PurchasedPresenter;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchasedActivity extends BaseActivity<PurchasedPresenter,PurchasedModel> implements PurchasedContract.View {

    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.tv6)
    TextView tv6;
    private PurchasedAdapter adapter;
    /**
     * The current calendar year as a string, sent only when reloading after an error; the first
     * load sends null.
     */
    private String currentYear;
    private List<FilterBean> filterList;
    private List<String> years;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private boolean firstLoad = true;
    @BindView(R.id.editText)
    ClearEditText editText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_purchased;
    }

    /**
     * @功能;初始化Presenter
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * ---
     *
     * @功能:显示已设置条件列表,加载失败时可重新加载
     * ---
     */
    @Override
    public void initView() {

        filterList = new ArrayList<>();

        // This layout's next button and search field are hidden here, and tv6 gets the heading
        // text.
        tv6.setText("已设置条件");
        btNext.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);

        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));
        recyclerView.addItemDecoration(dividerLine);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PurchasedAdapter(this, filterList);
        recyclerView.setAdapter(adapter);

        currentYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

        mPresenter.loadPurchased(getSqtUser().getGid(), null);

        adapter.setListener(new PurchasedAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(FilterBean bean) {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // getBatchScore is cast to a raw ArrayList so that putExtra takes it as
                // Serializable. The cast throws if the returned list is not an ArrayList at
                // runtime.
                intent.putExtra("batchScore", (ArrayList) bean.getBatchScore());

                // -1 is the value of RESULT_OK.
                setResult(-1, intent);
                finish();

            }
        });
    }

    @Override
    public void showLoading(String loadMsg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // loadingTip is null after unbind, and the error is then dropped. Reload requests
        // currentYear, not the null the first load used.
        if (loadingTip != null) {
            ToastUtils.showShort(msg);
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {

                    mPresenter.loadPurchased(getSqtUser().getGid(), currentYear);
                }
            });
        }
    }

    /**
     * 加载成功后展示已设置的筛选条件
     *
     * @param managerBean
     */
    @Override
    public void showPurchased(PurchasedBean managerBean) {

        if (loadingTip.getVisibility() == View.VISIBLE) {
            loadingTip.setViewGone();
        }

        // Status 2 shows the no-record tip. Status 1 replaces the list with the response's filters
        // and stores its years. Any other status changes nothing beyond hiding the tip above.
        switch (managerBean.getStatus()) {

            //无记录
            case 2:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
            case 1:
                List<FilterBean> data = managerBean.getData().getFilter();

                years = managerBean.getData().getYear();

                adapter.clearItems();

                adapter.addItems(data);

                break;
        }
    }

    @OnClick({R.id.ll_back, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // bt_next is hidden in initView, and its case does nothing.
            case R.id.bt_next:
                break;
        }
    }
}
