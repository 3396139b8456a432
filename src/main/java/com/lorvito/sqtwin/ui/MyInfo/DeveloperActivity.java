/*
 * Developer screen that switches the app's base URL between two configured addresses. The user
 * types a password and a command, and the button handler checks both, may rewrite
 * AppConstants.baseUrl and clear Api.cache, and then closes the screen after a short timer. The
 * back button finishes at once.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.rx.LoadingSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;

//开发者后台
public class DeveloperActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.v_xian)
    View vXian;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;

    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_zhiling)
    EditText edZhiling;
    @BindView(R.id.bt_tixian)
    Button btTixian;



    /**
     * One handler serves every listed click id and branches on the view id, so an id matching
     * neither case does nothing.
     */
    @OnClick({2131689653, 2131689882, 2131689883, 2131689884})
    void OnAllclick(View view){
        switch (view.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.bt_tixian:
              // Both fields are read without trimming, so leading or trailing spaces make the
              // comparisons fail.
              String  pwd= edPwd.getText().toString();
                String  zhiling=  edZhiling.getText().toString();
               // The base URL changes only when the password matches. "B1" selects the online URL
               // and "B2" the test URL. Any other input, even empty, is refused and changes nothing.
               if("sqt".equals(pwd)){
                   if("B1".equals(zhiling)){
                       AppConstants.baseUrl=AppConstants.onlineBaseUrl;
                   showShortToast("切换至线上");

               } else if("B2".equals(zhiling)){
                       AppConstants.baseUrl = AppConstants.testBaseUrl;
                   showShortToast("切换至测试版本");

               } else{
                       showShortToast("无效的指令");
                   }
                   // Api.cache is cleared whenever the password matched.
                   Api.cache.clear();
               }
                // This runs whether or not the password matched, so a wrong entry still closes the
                // screen.
                showShortToast("2s后将关闭界面");
                // interval emits at 0 s and 1 s, take(2) then completes, and onCompleted calls
                // finish; the emitted ticks themselves are ignored.
                mRxManager.add(Observable.interval(0L, 1L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                        .take(2)
                        .compose(RxTransformers.<Long>applySchedulers())
                        .subscribe(new LoadingSubscriber<Long>(mContext) {
                            @Override
                            protected void onSuccess(Long aLong) {

                            }

                            @Override
                            protected void onFailure(String msg) {

                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                finish();
                            }
                        }));
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_developer;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The shared toolbar's search action is hidden, and the title reads developer console.
        relSearch.setVisibility(View.GONE);
        title.setText("开发者后台");
    }
}
