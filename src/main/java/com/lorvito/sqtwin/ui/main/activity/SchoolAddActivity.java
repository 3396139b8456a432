/*
 * Lets the user pick a school and returns it to the caller. initView reads a query string from the
 * launching Intent, builds the list and asks the presenter to load matching schools, whose results
 * arrive in showSchools and replace the list contents. Tapping a row, or confirming a typed name
 * in the dialog opened from the list footer, finishes the activity with RESULT_OK and the chosen
 * name in the "SchoolName" extra. The back area finishes without an explicit result, so the caller
 * sees the default canceled result. setupRecycler must run before any showSchools call, since
 * schoolAdapter is created there.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.ui.main.contract.CompleteInfoContract;
import com.lorvito.sqtwin.ui.main.model.CompleteModel;
import com.lorvito.sqtwin.ui.main.presenter.CompletePresenter;
import com.lorvito.sqtwin.widget.SampleFooter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SchoolAddActivity
        extends BaseActivity<CompletePresenter, CompleteModel>
        implements CompleteInfoContract.View {
    /**
     * Search text passed in by the caller under AppConstants.SCHOOL_QUERY and sent unchanged to
     * the presenter.
     */
    private String schoolQuery;
    /**
     * Backing list handed to schoolAdapter when it is constructed.
     */
    private List<RegisterSchool.DataBean> schools;

    /**
     * Wraps schoolAdapter so the list can carry a footer and item clicks; this wrapper, not
     * schoolAdapter, is what mRecycler displays.
     */
    private LRecyclerViewAdapter schoolRecycler;
    private CommonRecycleViewAdapter<RegisterSchool.DataBean> schoolAdapter;

    /**
     * Created on the first showSchoolDialog call and reused afterward, so text typed into it
     * earlier is still there when it is shown again.
     */
    private Dialog dialog;

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recy_school)
    LRecyclerView mRecycler;

    private Handler handler=new Handler();
    private Runnable refreshTask=new Runnable() {
        @Override
        public void run() {
            schoolAdapter.clearItems();
            mPresenter.loadRegisterSchool(schoolQuery);
        }
    };

    /**
     * 填充学校列表
     */
    private void setupRecycler(){
        schools = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new CommonRecycleViewAdapter<RegisterSchool.DataBean>(this, R.layout.item_schools_add, schools) {
            @Override
            public void convert(ViewHolderHelper helper, RegisterSchool.DataBean item, int position) {
                helper.setText(R.id.school_tv, item.getName());
            }
        };
        mRecycler.addItemDecoration(new SpacesItemDecoration(5));
        schoolRecycler = new LRecyclerViewAdapter(schoolAdapter);
        schoolRecycler.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // This path and the dialog's confirm button both return the name under the same
                // "SchoolName" key, so the caller reads one extra either way.
                intent.putExtra("SchoolName",schoolAdapter.getItem(position).getName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The footer opens the free-text dialog, for a school name the loaded list does not offer.
        SampleFooter footer = new SampleFooter(this);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSchoolDialog();
            }
        });
        mRecycler.setAdapter(schoolRecycler);
        schoolRecycler.addFooterView(footer);
    }

    /**
     * 弹出输入学校的对话框
     */
    private void showSchoolDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.MyDialog);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_code);
            dialog.show();
        } else {
            dialog.show();
        }
        // Listeners are set again on every call; setOnClickListener replaces the previous ones on
        // the same views, so repeated opens do not stack handlers.
        final EditText schoolEditText = (EditText) dialog.findViewById(R.id.et_school);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed before the check, so input of only spaces counts as empty: it shows the
                // toast and leaves the dialog open.
                String schoolName = schoolEditText.getText().toString().trim();
                if (TextUtils.isEmpty(schoolName)) {
                    showShortToast("请输入学校名字");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("SchoolName",schoolName);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
    }

    /**** contractView *****/
    @Override
    public void showRegion(AllRegion region) {

    }

    @Override
    public void showRegistInfo(RegistInfo registInfo){

    }

    @Override
    public void showSchools(RegisterSchool registerSchool){
        // Clears before adding, so each load replaces the list rather than appending to the
        // previous results.
        schoolAdapter.clearItems();
        schoolAdapter.addItems(registerSchool.getData());
        schoolAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_schooladd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("学校");
        toolTitleRight.setVisibility(View.GONE);
        toolTitleRight.setText("保存");
        // getExtras() is used without a check, so the launching Intent must carry extras
        // containing this key.
        schoolQuery = getIntent().getExtras().getString(AppConstants.SCHOOL_QUERY);
        setupRecycler();
        //刷新学校列表
        mPresenter.loadRegisterSchool(schoolQuery);
    }

    @OnClick(R.id.rel_back)
    void Rel_Finsh(View view){
        finish();
    }

    @OnClick(R.id.tool_title_right)
    void Rel_Sove(View view){

    }

    /**** mvp ****/
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
