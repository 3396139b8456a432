/*
 * Fetches the invite details, shows the reward amount and links the rules page. It also lets the
 * user share a link to five social platforms and open the award record. initView starts the
 * request and attaches the listeners. The request's success callback is what enables the rules
 * link, so the right title does nothing until a status of 1 arrives. Each share tap sends the
 * share_url string through ShareUtils and then reports a social event through MobclickAgent.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.InvitationUrlInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.InvitePageContract;
import com.lorvito.sqtwin.ui.homepage.model.InvitePageModel;
import com.lorvito.sqtwin.ui.homepage.presenter.InvitePagePresenter;
import com.lorvito.sqtwin.ui.shoppingmall.AwardrecordActivity;
import com.lorvito.sqtwin.utils.helper.ShareUtils;

/**
 * The activity is its own click listener for the share rows. OnLoadMoreListener and the contract's
 * View callbacks are implemented with empty bodies.
 */
public class InviteBageActivity extends BaseActivity<InvitePagePresenter, InvitePageModel> implements View.OnClickListener, OnLoadMoreListener, InvitePageContract.View {


    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.linearLayout_wx)
    LinearLayout linearLayoutWx;
    @BindView(R.id.linearLayout_friends)
    LinearLayout linearLayoutFriends;
    @BindView(R.id.linearLayout_qq)
    LinearLayout linearLayoutQq;
    @BindView(R.id.linearLayout_qqspace)
    LinearLayout linearLayoutQqspace;
    @BindView(R.id.linearLayout_wb)
    LinearLayout linearLayoutWb;
    @BindView(R.id.user_invite_code)
    TextView userInviteCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;


    /**
     * relBack is also stored as a field by the binding class; this handler only closes the screen.
     */
    @OnClick({R.id.rel_back})
    public void InviteBage_Onclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitebage;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited. This call hands the presenter this view and the
        // model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("邀请有礼");
        toolTitleRight.setText("详细规则");
        //领取到的金额
        mRxManager.add(ApiClient.getService(3).getInvitationUrl()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<InvitationUrlInfo>(mContext) {
                    @Override
                    protected void onSuccess(final InvitationUrlInfo info) {
                        // Only status 1 updates the screen. Any other status, and any failure,
                        // leaves the layout's amount text in place and puts no listener on the
                        // rules title.
                        switch (info.getStatus()){
                            case 1:
                                //详细规则的跳转
                                toolTitleRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("MyAssessment", info.getData().getUrl());
                                        bundle.putString("webTitle", "邀请协议");
                                        startActivity(MyAssessmentActivity.class, bundle);
                                    }
                                });
                                // getNum is concatenated as-is; for example, a num of 5 shows
                                // "5元红包".
                                tvMoney.setText(info.getData().getNum()+"元红包");
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                }));


        // The five share rows all use this activity's onClick, which tells them apart by id.
        linearLayoutWx.setOnClickListener(this);
        linearLayoutQq.setOnClickListener(this);
        linearLayoutWb.setOnClickListener(this);
        linearLayoutFriends.setOnClickListener(this);
        linearLayoutQqspace.setOnClickListener(this);
        // Tapping the invite code text opens AwardrecordActivity.
        userInviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AwardrecordActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Built before the switch so shareEntity is never null at setGender. A view id that
        // matches no case reports this WeChat friends entry. Each case rebuilds the entry with its
        // own platform and the user's gid.
        UMPlatformData shareEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
        switch (view.getId()) {
            case R.id.linearLayout_wx:
                // ShareUtils gets the ShareSDK platform name and the share_url resource; every
                // platform receives the same URL.
                ShareUtils.share(this, ShareSDK.getPlatform(Wechat.NAME).getName(),
                        mContext.getResources().getString(R.string.share_url));
                shareEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                break;

            case R.id.linearLayout_friends:
                ShareUtils.share(this, ShareSDK.getPlatform(WechatMoments.NAME).getName(),
                        mContext.getResources().getString(R.string.share_url));
                shareEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, getSqtUser().getGid());
                break;
            case R.id.linearLayout_qq:
                ShareUtils.share(this, ShareSDK.getPlatform(QQ.NAME).getName(),
                        mContext.getResources().getString(R.string.share_url));
                shareEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                break;
            case R.id.linearLayout_qqspace:

                ShareUtils.share(this, ShareSDK.getPlatform(QZone.NAME).getName(),
                        mContext.getResources().getString(R.string.share_url));
                shareEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                break;
            case R.id.linearLayout_wb:
                ShareUtils.share(this, ShareSDK.getPlatform(SinaWeibo.NAME).getName(),
                        mContext.getResources().getString(R.string.share_url));
                shareEntity = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                break;
        }
        // Every report carries MALE as the gender and is sent after ShareUtils.share returns.
        shareEntity.setGender(UMPlatformData.GENDER.MALE);
        MobclickAgent.onSocialEvent(this, shareEntity);


    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
