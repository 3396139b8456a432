/*
 * Guide screen that pages through three fragments. When the next label is tapped, it records that
 * the guide was passed and opens the main screen. initView fills the pager, and onClick, wired by
 * the matching binding class, does the hand-off.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BaseFragmentAdapter;
import com.lorvito.sqtwin.ui.main.activity.fragment.FragmentOne;
import com.lorvito.sqtwin.ui.main.activity.fragment.FragmentThree;
import com.lorvito.sqtwin.ui.main.activity.fragment.FragmentTwo;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.ViewPagerFixed;

import java.util.ArrayList;

public class GuidetwoActivity extends BaseActivity {


    @BindView(R.id.vp_guide)
    ViewPagerFixed vpGuide;

    private ArrayList fragments;
    private BaseFragmentAdapter adapter;

    @Override
    public int getLayoutId() {

        return R.layout.activity_guidetwo;

    }

    @Override
    public void initView() {

        // List order sets page order, with FragmentOne first and FragmentThree last; vpGuide must
        // already be bound here or setAdapter fails on null.
        fragments = new ArrayList<>();
        FragmentOne fragmentOne = new FragmentOne();
        FragmentTwo fragmentTwo = new FragmentTwo();
        FragmentThree fragmentThree = new FragmentThree();

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        adapter = new BaseFragmentAdapter(getSupportFragmentManager(),fragments);

        vpGuide.setAdapter(adapter);

    }

    @Override
    public void initPresenter() {

    }


    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Writes true under isFirstStart before leaving; finish removes this screen so
                // back does not return to the guide.
                PreferenceUtils.putBoolean(this,"isFirstStart",true);
                startActivity(new Intent(GuidetwoActivity.this,MainActivity.class));
                finish();
                break;
        }

    }
}
