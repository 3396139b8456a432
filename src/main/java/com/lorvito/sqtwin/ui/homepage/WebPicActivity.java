/*
 * Shows one image in a zoomable PhotoView under a title, both taken from intent extras that start
 * puts in. initView hides the right title, sets the left one from "Content" and hands "photoUrl"
 * to ImageLoader; the back row finishes the activity.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class WebPicActivity extends BaseActivity {
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.iv_circle)
    PhotoView ivCircle;

    /**
     * Writes the same two extra keys that initView reads; a null title or URL is passed on to
     * setText or ImageLoader as null.
     */
    public static void start(Activity activity,String Content,String photoUrl){
        Intent intent = new Intent(activity,WebPicActivity.class);
        intent.putExtra("Content",Content);
        intent.putExtra("photoUrl",photoUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webpic;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleRight.setVisibility(View.GONE);
        toolTitleLeft.setText(getIntent().getStringExtra("Content"));
        ImageLoader.loadImage(this,ivCircle,getIntent().getStringExtra("photoUrl"));
    }

    @OnClick({R.id.rel_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
