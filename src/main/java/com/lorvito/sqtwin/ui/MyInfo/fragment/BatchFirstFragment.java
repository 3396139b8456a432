/*
 * Shows one batch of entries as a drag-sortable list with a colored count summary above it. The
 * host calls bindData before the view is built. initView then gives the stored list and mode to a
 * BatchDragAdapter, attaches a touch helper for dragging and fills the summary line. Whenever the
 * adapter reports an empty-state change, the summary is rebuilt from the adapter's current list,
 * and that list goes to the host activity, which onAttach casts to SelectionListener.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.BatchDragAdapter;
import com.lorvito.sqtwin.adapter.itemtouchhelper.BatchItemTouchHelper;
import com.lorvito.sqtwin.base.LazzyFragment;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.widget.LazyScrollview;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class BatchFirstFragment extends LazzyFragment implements OnLoadMoreListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    @BindView(R.id.tv_hint_text)
    TextView tv_hint_text;

    @BindView(R.id.scrollView)
    LazyScrollview scrollView;

    private BatchDragAdapter adapter;

    /**
     * Taken from the bound SchoolBean; null until bindData runs, in which case initView adds
     * nothing to the adapter and shows the no-record tip.
     */
    private List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> dataList;

    /**
     * When true the adapter is put in edit mode and the summary counts entries as majors; when
     * false entries are counted as schools and their majors are summed.
     */
    private boolean majorMode;

    /**
     * Echoed back to the host in every onSelectionChanged call so the host can tell which batch
     * changed.
     */
    private int batchIndex;

    private SelectionListener listener;

    private String batchCode;

    @Override
    public void onLoadMore() {

    }

    /**
     * Host activities implement this to receive a batch's current list after its entries change.
     */
    public interface SelectionListener {
        void onSelectionChanged(int batchIndex, List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> list);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_first_batch;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void RequestNetWorkData() {

    }

    @Override
    protected void initView() {


        loadingTip.setViewGone();
        // batchCode is read here, so bindData must already have run; otherwise the adapter
        // receives null.
        adapter = new BatchDragAdapter(getActivity(),batchCode);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);

        // Dragging is handled by an ItemTouchHelper whose callback works on the adapter, and
        // attaching it hooks the gestures into this list.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new BatchItemTouchHelper(adapter));
        touchHelper.attachToRecyclerView(recycleView);

        adapter.setTouchHelper(touchHelper);
        if(dataList != null ){
            tv_hint_text.setText(buildSummary(dataList));
            adapter.setEditMode(majorMode);
            adapter.addItems(dataList);
        }

        // The no-record tip covers both an unbound list and a bound but empty one.
        if(dataList == null || dataList.size() == 0){
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
        }

        // Each callback rebuilds the summary from the adapter's own list rather than dataList, so
        // the counts follow whatever the adapter now holds, and that same list is reported to the
        // host with this batch's index.
        adapter.setListener(new BatchDragAdapter.EmptyStateListener() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                if(isEmpty){
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                }
                List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> dataList = adapter.getData();
                tv_hint_text.setText(buildSummary(dataList));
                listener.onSelectionChanged(batchIndex,dataList);
            }
        });

        scrollView.setScrollViewListener(new LazyScrollview.ScrollViewListener() {
            @Override
            public void onScrollChanged(LazyScrollview scrollView, int x, int y, int oldx, int oldy) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition == adapter.getData().size() - 3) {
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SelectionListener.
        listener = (SelectionListener) getActivity();
    }

    /**
     * Only stores values; it must run before initView, because the view setup reads all four
     * fields.
     */
    public void bindData(boolean majorMode, VolunteerDetailBean.DataBeanX.SchoolBean data, int batchIndex, String batchCode) {
        this.majorMode = majorMode;
        this.dataList = data.getData();
        this.batchIndex = batchIndex;
        this.batchCode = batchCode;
    }

    /**
     * Builds 院校N个,专业M个 in school mode or 专业N个 in major mode, then colors just the numbers with
     * font_1.
     */
    private SpannableString buildSummary(List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> dataList) {
        String text;
        if(majorMode){
            text="专业"+dataList.size()+"个";
        }else{
            int majorCount=0;
            int schoolCount = dataList.size();
            for(int i=0;i < dataList.size();i++){
                // Each school adds the size of its major list, so the major count is the total
                // over all schools.
                majorCount+=dataList.get(i).getMajor().size();
            }
            text="院校"+schoolCount+"个,专业"+majorCount+"个";
        }
        SpannableString spanText = new SpannableString(text);
        // Spans are found by character. In 院校3个,专业7个 the school number runs from after 校 (index 2)
        // up to the first 个 (index 3), and the major number from after 业 (index 7) up to length-1
        // (index 8), which leaves out the closing 个. Multi-digit counts work the same way: 院校12个
        // colors indexes 2 to 4.
        int startPos = text.indexOf("校");
        int endPos = text.indexOf("个");
        int majorPos = text.indexOf("业");
        // Major-mode text has no 校, so indexOf gives -1 and only the major number is colored. For
        // example, in 专业5个 indexes 2 to 3 are colored.
        if(startPos >= 0) {
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.font_1));
            spanText.setSpan(span, startPos + 1, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.font_1));
        spanText.setSpan(span2, majorPos+1,  text.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }


}
