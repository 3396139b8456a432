/*
 * Shows a grouped school list and returns the school the user picks. initView sets up the header,
 * creates SchoolSelectAdapter over an empty list and the activity's mRxManager, and asks the
 * presenter to load schools with two numbers from the "to_toneschool" extra. showSchools prepends
 * a 全部 group holding one school and refills the adapter. A pick arrives as a "totone" event on
 * mRxManager and is packed into four strings, which are returned under "back_to_tone" before the
 * activity finishes.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.SchoolSelectAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.ui.homepage.contract.ToneSchoolContract;
import com.lorvito.sqtwin.ui.homepage.model.ToneSchoolModel;
import com.lorvito.sqtwin.ui.homepage.presenter.ToneSchoolPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ToneSchoolActivity extends BaseActivity<ToneSchoolPresenter,ToneSchoolModel> implements
        ToneSchoolContract.View {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;

    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    
    private List<SchoolBean.DataBean> schoolGroups; //数据来源
    private SchoolSelectAdapter schoolAdapter; // 分组列表的适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_toneschool;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        //完成初始化 数据来源,适配器，列表设置
        // 修改标题
        schoolGroups = new ArrayList<>();
        toolTitleLeft.setText("学校");
        toolTitleRight.setVisibility(View.GONE);
        // mRxManager is shared with the adapter, and picks are received below as "totone" events.
        schoolAdapter = new SchoolSelectAdapter(this,schoolGroups,mRxManager);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(schoolAdapter);
        // 父界面传过来的数据
        ArrayList<String> stringDate =getIntent().getStringArrayListExtra("to_toneschool");
        // The extra must hold at least two integer strings, and element 1 is passed first; a
        // missing extra, a shorter list or a non-number throws before anything loads.
        mPresenter.loadSchools(Integer.parseInt(stringDate.get(1)),Integer.parseInt(stringDate.get(0)));

        mRxManager.on("totone", new Action1() {
            @Override
            public void call(Object o) {
               // The event payload must be a SchoolListBean, otherwise this cast throws
               // ClassCastException.
               SchoolBean.DataBean.SchoolListBean  bean = (SchoolBean.DataBean.SchoolListBean)o;
               onSchoolPicked(bean);
            }

            public void onSchoolPicked(SchoolBean.DataBean.SchoolListBean bean) {
                Intent intent = getIntent();
                //打包学校的四个数据回传
                ArrayList<String> schoolData = new ArrayList<String>();
                // A school named 全部 returns ["全部", "0", "0", "0"] rather than its own fields.
                if (bean.getSchoolName().equals("全部")){
                    schoolData.add(bean.getSchoolName());  //1 学校名称
                    schoolData.add("0");                   //2 学校标签 -> 0
                    schoolData.add("0");                   //3 学校类型 -> 0
                    schoolData.add("0");                   //4 学校ID -> 0
                }else {
                    schoolData.add(bean.getSchoolName());  //1 学校名称
                    // Either flag equal to "1" gives tag "1"; for example is211 "0" with is985 "1"
                    // gives "1", and both "0" gives "2".
                    if (bean.getIs211().equals("1") ||bean.getIs985().equals("1")){
                        schoolData.add("1");               //2 学校211或985 -> 1
                    }else {
                        schoolData.add("2");               //2 其他 -> 2
                    }
                    schoolData.add(bean.getDegree());      //3 学校类型
                    schoolData.add(bean.getSchoolId());    //4 学校ID
                }
                intent.putStringArrayListExtra("back_to_tone",schoolData);
                setResult(RESULT_OK,intent); //回传intent数据
                finish();

            }
        });

    }

    @OnClick({R.id.rel_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rel_back:
                finish();
                break;
        }
    }

    @Override
    public void showSchools(SchoolBean schoolBean) {
        // Only status 1 updates the list; other statuses leave it unchanged.
        switch (schoolBean.getStatus()){
            case 1:
                SchoolBean.DataBean dataText;
                // A synthetic single-school group under an AreaBean with id 0 named 全部, inserted
                // ahead of the server's groups.
                SchoolBean.DataBean.SchoolListBean schoolText = new SchoolBean.DataBean.SchoolListBean("","全部","","","","");
                ArrayList<SchoolBean.DataBean.SchoolListBean> temp = new ArrayList<>();
                temp.add(schoolText);
                 dataText =   new SchoolBean.DataBean(new SchoolBean.DataBean.AreaBean(0,"全部"),temp);
                 schoolBean.getData().add(0,dataText);
                schoolAdapter.clearItems();
                schoolAdapter.addItems(schoolBean.getData());
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
