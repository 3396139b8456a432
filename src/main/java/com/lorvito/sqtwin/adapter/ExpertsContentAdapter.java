/*
 * Fills each item_sepcialist row from an ExpertBean: an avatar image loaded through the helper's
 * cached loader, plus the name, level name, regions and adept texts.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ExpertsContentBean;

import java.util.List;

/**
 * 主页面专家
 */

public class ExpertsContentAdapter extends CommonRecycleViewAdapter<ExpertsContentBean.DataBean.ExpertBean> {

    /**
     * Every row uses the single layout item_sepcialist.
     */
    public ExpertsContentAdapter(Context context, List<ExpertsContentBean.DataBean.ExpertBean> datas) {
        super(context, R.layout.item_sepcialist, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, ExpertsContentBean.DataBean.ExpertBean data, int position) {

        // The avatar value from getAvatar is handed to loadImageWithCache as the image source for
        // iv_icon.
        helper.loadImageWithCache(R.id.iv_icon, data.getAvatar());
        helper.setText(R.id.tv_name, data.getName());//姓名

        helper.setText(R.id.tv_identity, data.getLevelName());//身份

        helper.setText(R.id.tv_service_content, data.getRegions());//服务内容

        helper.setText(R.id.tv_goodAt_content, data.getAdept());//擅长

    }
}
