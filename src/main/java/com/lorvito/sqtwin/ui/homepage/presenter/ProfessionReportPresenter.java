/*
 * Drives the profession report screen. Its methods create an order, load a report template, load a
 * report, and fetch charge information three different ways. Each method sends one mModel request,
 * keeps the subscription in mRxManage, and delivers the response unchanged to a view callback.
 * Which callback receives a ChargeInfo depends on the method used: updateCharge, showCharge or
 * refreshCharge. Several success paths log the response status with AppLogger before delivery. No
 * state is shared between the methods.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.ProfessionReportContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class ProfessionReportPresenter extends ProfessionReportContract.Presenter {

    @Override
    public void submitOrder(CreateOrderForAction actionInfo) {
        // This subscriber is built from the context only. The created order goes to showOrderInfo.
        mRxManage.add(mModel.createOrder(actionInfo)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart infoShopCart) {
                        mView.showOrderInfo(infoShopCart);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void loadProfessionReport(int tplId, int year, int type, int degree, int
            schoolId, String
                                             city, String industry) {
        // The seven template arguments are passed to loadProReportTpl in the order received. This
        // is the only subscriber in the class that is given a text argument.
        mRxManage.add(mModel.loadProReportTpl(tplId, year, type, degree,
                schoolId, city, industry)
                .subscribe(
                        new LoadingSubscriber<ProReportTplBean>(mContext, "正在计算...", true) {
                            @Override
                            protected void onSuccess(ProReportTplBean proReportBean) {
                                // Logs the template status, then hands the same bean to
                                // showProReportTpl.
                                AppLogger.info("proReportTplBean" + "       _onNext" + proReportBean
                                        .getStatus());
                                mView.showProReportTpl(proReportBean);
                            }

                            @Override
                            protected void onFailure(String string) {
                                // Shows the failure string to the user first, then writes a debug
                                // log entry.
                                mView.showErrorTip(string);
                                AppLogger.debug("_onError");
                            }
                        }
                ));
    }


    @Override
    public void loadProfessionCharge(String profession, int pageNo, int pageSize) {
        // Paged charge lookup by profession: the profession name, pageNo and pageSize go straight
        // to loadCharge. The reply is delivered through updateCharge.
        mRxManage.add(mModel.loadCharge(profession, pageNo, pageSize)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeBean) {
                        AppLogger.info("_onNext                      " + chargeBean.getStatus());
                        // After logging the status, the reply goes to updateCharge, which is
                        // distinct from the showCharge and refreshCharge used by the other charge
                        // methods.
                        mView.updateCharge(chargeBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        AppLogger.info("_onError");
                    }
                }));
    }

    @Override
    public void loadChargeInfo(String uid, int year, int tplId, int type) {
        // The uid, year, tplId and type go to loadChargeWithCount in that order. The subscriber is
        // built from the context only, and the result goes to showCharge.
        mRxManage.add(mModel.loadChargeWithCount(uid, year, tplId, type)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeBean) {
                        mView.showCharge(chargeBean);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void loadChargeByPair(String majorCode, String majorName) {
        // Charge lookup by major code and name, delivered through refreshCharge.
        mRxManage.add(mModel.queryCharge(majorCode, majorName)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeInfo) {
                        mView.refreshCharge(chargeInfo);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void loadProReport(String gid, int year, int tplId) {
        // Loads a finished report by gid, year and tplId, logs its status, and shows it through
        // showProReport. Failures show the failure string.
        mRxManage.add(mModel.loadProReport(gid, year, tplId)
                .subscribe(new LoadingSubscriber<ProReportBean>(mContext) {
                    @Override
                    protected void onSuccess(ProReportBean proReportBean) {
                        AppLogger.info("_onNext" + proReportBean.getStatus());
                        mView.showProReport(proReportBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }
}
