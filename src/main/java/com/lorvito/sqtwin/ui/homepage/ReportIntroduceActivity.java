/*
 * Fills one of three detail screens, chosen by the "tag" string extra: a major from an InfoBean
 * ("1"), an occupation from a ResultBean ("2"), or a major with its code in place of subjects
 * ("3"). initView reads the parcel and writes into the views Butter Knife injected, hiding rows
 * whose source text is empty. The two private builders flatten nested skill and certificate groups
 * into one line per entry for the occupation case.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.ResultBean;

import java.util.List;

public class ReportIntroduceActivity extends BaseActivity {
    @BindView(R.id.tv6)
    TextView tvTitle;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_major_name)
    TextView tvMajorName;

    @BindView(R.id.tv_major_type)
    TextView tvMajorType;

    @BindView(R.id.tv_sch_name)
    TextView  tvSchName;

    @BindView(R.id.tv_major_degree)
    TextView  tvMajorDegree;

    @BindView(R.id.tv_major_year)
    TextView  tvMajorYear ;

    @BindView(R.id.tv_subjects)
    TextView  tvSubjects;

    @BindView(R.id.tv_introduce)
    TextView  tvIntroduce;

    @BindView(R.id.tv_name_s)
    TextView tv_name_s;

    @BindView(R.id.tv_hint_s)
    TextView tv_hint_s;

    @BindView(R.id.tv_title_s)
    TextView tv_title_s;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.ll_part6)
    LinearLayout llPart6;

    @BindView(R.id.rl_title_o)
    RelativeLayout rl_title_o;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_introduce;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Tags "1" and "3" read the parcel under "data" and tag "2" under "datainfo". With no
        // default branch, any other tag leaves the layout's default content.
        switch (getIntent().getStringExtra("tag")){
            case "1":
                InfoBean bean= getIntent().getParcelableExtra("data");
                tvMajorName.setText(bean.getMajorName());
                // An empty or null major type hides the label; otherwise it is wrapped in
                // parentheses, so "Engineering" becomes "(Engineering)".
                if(TextUtils.isEmpty(bean.getMajorType())){
                    tvMajorType.setVisibility(View.GONE);
                }else{
                    tvMajorType.setText("("+bean.getMajorType()+")");
                }
                tvSchName.setText(bean.getSchoolName());
                tvMajorDegree.setText(bean.getMajorInfo().getMajorDegree());
                tvMajorYear.setText(bean.getMajorInfo().getMajorTerm());
                // Hiding llPart6 removes the whole subjects row rather than leaving an empty value
                // beside its label.
                if(TextUtils.isEmpty(bean.getSubjectName())){
                    llPart6.setVisibility(View.GONE);
                }else{
                    tvSubjects.setText(bean.getSubjectName());
                }
                // Literal backslash-n pairs in the instruction become real line breaks, and the
                // course list follows after one more newline.
                String str = bean.getMajorInfo().getMajorInstruction().replace("\\n","\n");
                tvIntroduce.setText(str+"\n"+ bean.getMajorInfo().getMajorCourses());
                break;
            case "2":
                ResultBean bean1=getIntent().getParcelableExtra("datainfo");
                tvTitle.setText("职业介绍");
                tv_title.setText("职业描述");
                tvMajorName.setText(bean1.getName());
                // The occupation screen reuses the major layout, so its headings are rewritten and
                // the rl_title_o block is hidden.
                rl_title_o.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(bean1.getIndustryName()))
                tv_title_s.setText("("+bean1.getIndustryName()+")");
                // The body is the description, then a skill section and a certificate section,
                // each under a fixed heading line. A null list gives an empty section under its
                // heading.
                String str1=bean1.getDescription()+"\n职业技能：\n"+buildSkillText(bean1.getSkillList())+"\n证书要求：\n"+
                buildCertificateText(bean1.getCertificateList());
                tvIntroduce.setText(str1);
                break;
            case "3":
                InfoBean bean3= getIntent().getParcelableExtra("data");
                tvMajorName.setText(bean3.getMajorName());
                if(TextUtils.isEmpty(bean3.getMajorType())){
                    tvMajorType.setVisibility(View.GONE);
                }else{
                    tvMajorType.setText("("+bean3.getMajorType()+")");
                }
                // This variant drops the school name and repurposes the subjects row: the icon and
                // label change, the row shows the major code, and the hint is hidden.
                tvSchName.setVisibility(View.GONE);
                tvMajorDegree.setText(bean3.getMajorInfo().getMajorDegree());
                tvMajorYear.setText(bean3.getMajorInfo().getMajorTerm());
                iv_image.setImageResource(R.mipmap.zhuanyedaima);
                tv_name_s.setText("专业代码:");
                tvSubjects.setText(bean3.getMajorInfo().getMajorCode());
                tv_hint_s.setVisibility(View.GONE);
                // Unlike tag "1", the instruction is used as-is, without converting backslash-n
                // pairs.
                tvIntroduce.setText(bean3.getMajorInfo().getMajorInstruction()+"\n"+ bean3.getMajorInfo().getMajorCourses());
                break;
        }
    }


    /**
     * Emits one line per entry across all groups, prefixed by the group's getList() value. A group
     * "A" with entries (x, 1) and (y, 2) gives "A:x 1\nA:y 2\n". A null list gives "".
     */
    private String buildSkillText(List<ResultBean.SkillListBean> skillList) {
        String str="";
        if(skillList==null){
            return str;
        }
        for(int i=0;i<skillList.size();i++){
            List<ResultBean.SkillListBean.DataBean> list=skillList.get(i).getData();
            for(int j=0;j<list.size();j++){
                str+=skillList.get(i).getList()+":"+list.get(j).getName()+" "+list.get(j).getLevel()+"\n";
            }
        }
        return str;
    }

    /**
     * Same shape as buildSkillText, but each entry is a plain string: group "B" holding "c1" and
     * "c2" gives "B:c1\nB:c2\n".
     */
    private String buildCertificateText(List<ResultBean.CertificateListBean> certificateList){
        String str="";
        if(certificateList==null){
            return str;
        }
        for(int i=0;i<certificateList.size();i++){
            List<String> list=certificateList.get(i).getData();
            for(int j=0;j<list.size();j++){
                str+=certificateList.get(i).getList()+":"+list.get(j)+"\n";
            }
        }
        return str;
    }


    /**
     * Bound only to ll_back, so every click that reaches here closes the screen.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
