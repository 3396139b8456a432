/*
 * Forwards each request to one mModel call through a LoadingSubscriber registered with mRxManage,
 * and hands the result to a matching mView method. Only loadOptimizationMajor reshapes its
 * response, indexing the list by id in a SparseArray before the view sees it. Failure handling
 * differs by method: some pass errMsg to showErrorTip, some pass a fixed tag, and the
 * public-major-charge record query reports nothing. Public major charge data comes in through two
 * calls: an initial load that ends in showPublicMajorCharge, and a query by chargeReturnId that
 * ends in refreshPublicMajorCharge.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import android.util.SparseArray;

import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.OptimizationMajorData;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PublicMajorChargeData;
import com.lorvito.sqtwin.bean.SelectMajorBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseTwoContract;

import java.util.List;

import rx.functions.Func1;

public class DiagnoseTwoPresenter extends DiagnoseTwoContract.Presenter {

    @Override
    public void loadPublicMajorCharge(String ftId, String otherType, String chargeId) {
        mRxManage.add(mModel.loadPublicMajorCharge(ftId, otherType, chargeId)
                .subscribe(new LoadingSubscriber<PublicMajorChargeData>(mContext, true) {
                    @Override
                    protected void onSuccess(PublicMajorChargeData publicMajorChargeData) {
                        mView.showPublicMajorCharge(publicMajorChargeData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

    /**
     * The ordering arguments are boxed Integers, so null can be passed, and they reach the model
     * unchanged.
     */
    @Override
    public void loadMajorListDetails(String userId, Integer proCpsOrder, Integer avgSalaryOrder, Integer order) {
        mRxManage.add(mModel.loadMajorListDetails(userId, proCpsOrder, avgSalaryOrder, order)
                .subscribe(new LoadingSubscriber<MajorListDetailsData>(mContext, true) {
                    @Override
                    protected void onSuccess(MajorListDetailsData majorDetailsInfo) {
                        mView.showMajorListDetails(majorDetailsInfo);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        // Reports the fixed tag "DiagnoseTwo" rather than errMsg;
                        // loadOptimizationMajor does the same with "OptimizationMajor".
                        mView.showErrorTip("DiagnoseTwo");
                    }
                }));
    }

    @Override
    public void loadOptimizationMajor(String userId) {
        mRxManage.add(mModel.loadOptimizationMajor(userId)
                .map(new Func1<OptimizationMajorData, OptimizationMajorData>() {
                    @Override
                    public OptimizationMajorData call(OptimizationMajorData optimizationMajorData) {
                        // A null data or list throws inside map and ends the stream with an error,
                        // while an empty list yields an empty SparseArray.
                        List<SelectMajorBean> dataList = optimizationMajorData.getData().getList();
                        SparseArray<SelectMajorBean> sparseArray = new SparseArray<>();

                        for (int i = 0; i < dataList.size(); i++) {
                            // SparseArray.append is cheap for ids in rising order and falls back
                            // to put otherwise, so ids 7 then 3 still leave keyAt(0) as 3; a
                            // repeated id keeps only the last bean.
                            sparseArray.append(dataList.get(i).getId(), dataList.get(i));
                        }
                        // The index rides on the same response object that showOptimizationMajor
                        // receives.
                        optimizationMajorData.getData().setSparseArray(sparseArray);

                        return optimizationMajorData;
                    }
                })
                .subscribe(new LoadingSubscriber<OptimizationMajorData>(mContext, true) {
                    @Override
                    protected void onSuccess(OptimizationMajorData optimizationMajorData) {
                        mView.showOptimizationMajor(optimizationMajorData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip("OptimizationMajor");
                    }
                }));
    }

    @Override
    public void createOrder(CreateOrderForAction bean) {
        // Same flow as DiagnoseThreePresenter.createOrder.
        mRxManage.add(mModel.createOrder(bean)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart orderInfoShopCart) {
                        mView.showOrderInfo(orderInfoShopCart);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

    /**
     * Calls mModel.loadBasicBean with the three values and hands the BasicBean to showBasicInfo.
     */
    @Override
    public void submitBasicInfo(String userId, String majorId, String type) {
        mRxManage.add(mModel.loadBasicBean(userId, majorId, type)
                .subscribe(new LoadingSubscriber<BasicBean>(mContext, true) {
                    @Override
                    protected void onSuccess(BasicBean basicBean) {
                        mView.showBasicBean(basicBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

    @Override
    public void loadPublicMajorChargeRecord(String ftId, String otherType, String chargeReturnId) {
        // Queries by chargeReturnId rather than chargeId and sends the result to
        // refreshPublicMajorCharge; its onFailure is empty, so a failed query leaves the view
        // without any callback from this class.
        mRxManage.add(mModel.queryPublicMajorCharge(ftId, otherType, chargeReturnId)
                .subscribe(new LoadingSubscriber<PublicMajorChargeData>(mContext, true) {
                    @Override
                    protected void onSuccess(PublicMajorChargeData publicMajorChargeData) {
                        mView.refreshPublicMajorCharge(publicMajorChargeData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }
}
