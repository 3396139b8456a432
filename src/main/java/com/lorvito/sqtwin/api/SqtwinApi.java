/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: each method maps to one POST
 * to a path relative to the Retrofit instance's base URL, and returns an RxJava 1 Observable that
 * makes the call when it is subscribed. Most methods send form-encoded fields, and most of those
 * carry a gid field. Others send a whole bean as the request body through whatever converter the
 * Retrofit instance is built with, and one method uploads a multipart file. Responses are decoded
 * into the declared bean type. The methods typed Observable<ResponseBody> instead pass the raw
 * body to the caller to parse and close. The interface holds no state, so each call is independent
 * and the order of calls is up to the caller.
 */
package com.lorvito.sqtwin.api;

import com.lorvito.sqtwin.bean.ActivityCodeBean;
import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.AppVersionBean;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.bean.CandleInfoBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.ConfirmOrderInfo;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.bean.ConsumedBean;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.DeleteOrderBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;
import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsAppointmentBean;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsDetailBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.bean.ExpertsOrderBean;
import com.lorvito.sqtwin.bean.ExpertsPostBean;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.FeedbackInfo;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.GetApiScoreInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;
import com.lorvito.sqtwin.bean.GetNumInfo;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.InterestMajorData;
import com.lorvito.sqtwin.bean.InvitationUrlInfo;
import com.lorvito.sqtwin.bean.InvitePackageInfo;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.JumpVolunteerBean;
import com.lorvito.sqtwin.bean.LoadVolunteerBean;
import com.lorvito.sqtwin.bean.LoginInfo;
import com.lorvito.sqtwin.bean.MDFilterInfo;
import com.lorvito.sqtwin.bean.MajorAllInfo;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.MajorListBean;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.MajorReportSchInfo;
import com.lorvito.sqtwin.bean.MyBalanceBean;
import com.lorvito.sqtwin.bean.MyObjectMajorBean;
import com.lorvito.sqtwin.bean.MyRecommendLogInfo;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.bean.MyVoluntInfo;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.NoteInfoBean;
import com.lorvito.sqtwin.bean.ObjectMajorInfo;
import com.lorvito.sqtwin.bean.OptimizationMajorData;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.OrderPaidBean;
import com.lorvito.sqtwin.bean.OrderUnpaidBean;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.PostRegistInfo;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonInfo;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.PubMajReportBean;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.bean.PublicMajorChargeData;
import com.lorvito.sqtwin.bean.PurchasedBean;
import com.lorvito.sqtwin.bean.PurchseRecordInfo;
import com.lorvito.sqtwin.bean.RecChargeInfo;
import com.lorvito.sqtwin.bean.RecruitPlan;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.bean.RegularMajorInfo;
import com.lorvito.sqtwin.bean.ResearchBean;
import com.lorvito.sqtwin.bean.ResetPwInfo;
import com.lorvito.sqtwin.bean.ResponseStatusGAOJIEJING;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorInfo;
import com.lorvito.sqtwin.bean.SaveScoreBean;
import com.lorvito.sqtwin.bean.SchIntroduceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.bean.SchoolBrochureBean;
import com.lorvito.sqtwin.bean.SchoolFilterInfo;
import com.lorvito.sqtwin.bean.ScoreChartTrend;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.bean.ShopOrderBuyMany;
import com.lorvito.sqtwin.bean.SmsLoginInfo;
import com.lorvito.sqtwin.bean.SoveExpertsStatus;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.bean.SubjectsBean;
import com.lorvito.sqtwin.bean.SurplusBean;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.bean.ThreeAndThreeBean;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListGaoJieJing;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListMaMing;
import com.lorvito.sqtwin.bean.UpdateNoteInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;
import com.lorvito.sqtwin.bean.UserIsBuyEvaluation;
import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerContentInfo;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.bean.VolunteerInterestInfo;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.bean.VolunteerSearchMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerTalentInfo;
import com.lorvito.sqtwin.bean.schoolMajorInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface SqtwinApi {
    /**
     * Returns one page of schools filtered by four int codes. Because the filters are primitives,
     * each one is sent on every call and none can be left out. The caller's Cache-Control value is
     * sent as a request header; a null value drops the header.
     */
    @FormUrlEncoded
    @POST("list/ajaxSchool")
    Observable<CollegesAllInfo> getAjaxSchool(
            @Header("Cache-Control") String cache,
            @Field("area") int area,
            @Field("schoolType") int schoolType,
            @Field("degree") int degree,
            @Field("fame") int fame,
            @Field("pagesize") int pagesize,
            @Field("page") int page,
            @Field("gid") String gid
    );

    /**
     * Fetches a public major report keyed by majorIdBase and year. The year goes as an int here,
     * while several other endpoints take the year as a String; both encode to the same decimal
     * text in the form.
     */
    @FormUrlEncoded
    @POST("VoReport/PublicMajorReport")
    Observable<PubMajReportBean> getPublicMajorReport(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("majorIdBase") int majorIdBase,
            @Field("type") String type
    );

    /**
     * Pages through occupation reports. lastEntryId and lastUpdateAt are passed alongside page, so
     * the caller supplies the last item it saw. A null String for either one omits that field from
     * the form.
     */
    @FormUrlEncoded
    @POST("user/occupationReport")
    Observable<ProCollectbean> getOccupationReport(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("overdue") int overdue,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    /**
     * Requests a profession comparison for a template. tplId is a String here but an int in
     * getProfessionReport and chargeTpl, so callers convert the id before calling.
     */
    @FormUrlEncoded
    @POST("VoReport/ProfessionComparison")
    Observable<ProfesComparisonBean> getProfessionComparison(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("tplId") String tplId
    );

    /**
     * Paged school collection, using the same page plus last-entry cursor fields as
     * getOccupationReport.
     */
    @FormUrlEncoded
    @POST("user/schoolDetails")
    Observable<CollectSchoolInfo> getSchoolDetails(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    /**
     * Paged major-report comparisons. type is sent as text alongside the page cursor fields.
     */
    @FormUrlEncoded
    @POST("user/contrastMajorReport")
    Observable<ContrastMajorReportInfo> getContrastMajorReport(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("type") String type,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    /**
     * page is a boxed Integer, so passing null sends the form without a page field at all.
     */
    @FormUrlEncoded
    @POST("user/RecommendLog")
    Observable<MyRecommendLogInfo> getRecommendLog(
            @Field("gid") String gid,
            @Field("page") Integer page
    );

    /**
     * filterId is sent under the form key filter_id. Both year and filterId are boxed, so a null
     * value omits its key.
     */
    @FormUrlEncoded
    @POST("RecommendApi/GetVoFilter")     //专业优化筛选页--请求的接口
    Observable<IntentionFragmentBean> getVoFilter(
            @Field("gid") String gid,
            @Field("year") Integer year,
            @Field("filter_id") Integer filterId
    );

    /**
     * region and level are boxed and are dropped from the form when null. page is a primitive and
     * is always sent.
     */
    @FormUrlEncoded
    @POST("Expert/ExpertList")
    Observable<ExpertsContentBean> getExpertList(
            @Field("gid") String gid,
            @Field("region") Integer region,
            @Field("level") Integer level,
            @Field("page") int page
    );

    /**
     * Fetches the details of the interest major list. The three ordering parameters are boxed
     * Integers, so any one of them can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getIntrsedMajorListDetails")
    Observable<MajorListDetailsData> getInterestMajorListDetails(
            @Field("gid") String gid,
            @Field("proCpsOrder") Integer proCpsOrder,
            @Field("avgSalaryOrder") Integer avgSalaryOrder,
            @Field("order") Integer order
    );

    /**
     * Updates the comment text for one fid. A null comment omits the field rather than sending an
     * empty value.
     */
    @FormUrlEncoded
    @POST("RecommendApi/ChangeComment")
    Observable<UpdateNoteInfo> changeComment(
            @Field("gid") String gid,
            @Field("fid") Integer fid,
            @Field("comment") String comment
    );


    /**
     * Posts to list/search, the same path that searchMajor and searchExpert use. Only the declared
     * return type differs, so the server's reply must match SearchSchoolInfo for the searchType
     * the caller sends.
     */
    @FormUrlEncoded
    @POST("list/search")
    Observable<SearchSchoolInfo> searchSchool(
            @Field("searchType") String searchType,
            @Field("searchContent") String searchContent,
            @Field("page") int page,
            @Field("pagesize") int pagesize,
            @Field("gid") String gid
    );

    /**
     * Same list/search path as searchSchool, plus an optional majorType that is omitted when null.
     * The reply is decoded as SearchMajorInfo.
     */
    @FormUrlEncoded
    @POST("list/search")
    Observable<SearchMajorInfo> searchMajor(
            @Field("searchType") String searchType,
            @Field("searchContent") String searchContent,
            @Field("page") int page,
            @Field("pagesize") int pagesize,
            @Field("gid") String gid,
            @Field("majorType") Integer majorType
    );

    /**
     * Sends the MajorReportInfo bean as the request body. The raw ResponseBody comes back
     * undecoded, so the caller parses it and must close it to release the connection.
     */
    @POST("VoReport/VoRecMajorReport")
    Observable<ResponseBody> getVoRecMajorReport(
            @Body MajorReportInfo majorReportInfo
    );


    /**
     * Like getVoRecMajorReport, but takes a MajorReportSchInfo body and posts to MajorReport. The
     * result is again a raw body that the caller must close.
     */
    @POST("VoReport/MajorReport")
    Observable<ResponseBody> getMajorReport(
            @Body MajorReportSchInfo majorReportInfo
    );

    /**
     * Sends phone and password as plain form fields in the POST body and decodes the reply as
     * LoginInfo.
     */
    @FormUrlEncoded
    @POST("user/login")   //登录
    Observable<LoginInfo> login(
            @Field("phone") String phone,
            @Field("password") String password
    );


    /**
     * Third user of the list/search path; the reply is decoded as SearchExpertsBean. It has no
     * majorType field, unlike searchMajor.
     */
    @FormUrlEncoded
    @POST("list/search")
    Observable<SearchExpertsBean> searchExpert(
            @Field("searchType") String searchType,
            @Field("searchContent") String searchContent,
            @Field("page") int page,
            @Field("pagesize") int pagesize,
            @Field("gid") String gid
    );

    /**
     * Full major list for a boxed majorType, which is omitted when null. The caller supplies the
     * Cache-Control header value.
     */
    @FormUrlEncoded
    @POST("list/majorlist")
    Observable<MajorAllInfo> getMajorList(
            @Header("Cache-Control") String cacheControl,
            @Field("gid") String gid,
            @Field("majorType") Integer majorType
    );

    /**
     * Removes one collected entry, identified by type and entryId. The result is a ChargeInfo, the
     * same shape that several other write endpoints return.
     */
    @FormUrlEncoded
    @POST("user/cancelCollection")   //取消收藏调的接口
    Observable<ChargeInfo> cancelCollection(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("entryId") String entryId
    );

    /**
     * Starts a comparison from collected items. ids is sent as one String, so any list of ids must
     * already be joined into a single value by the caller.
     */
    @FormUrlEncoded
    @POST("user/goToCompareFromCollec")
    Observable<ChargeInfo> goToCompareFromCollection(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("ids") String ids,
            @Field("year") String year
    );


    /**
     * Paged school score rows, filtered by school, province, year, subject and batch, all sent as
     * Strings. Paging uses pageSize with a capital S, while some other list endpoints use
     * pagesize.
     */
    @FormUrlEncoded
    @POST("list/GetSchoolScoreData")
    Observable<ScoreResultData> getSchoolScoreDataList(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId,
            @Field("provinceId") String provinceId,
            @Field("year") String year,
            @Field("subject") String subject,
            @Field("batch") String batch,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Same filter set as getSchoolScoreDataList plus majorName. The reply is decoded into the same
     * ScoreResultData type.
     */
    @FormUrlEncoded
    @POST("list/GetMajorScoreData")     //专业分数
    Observable<ScoreResultData> getMajorScoreDataList(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId,
            @Field("provinceId") String provinceId,
            @Field("year") String year,
            @Field("subject") String subject,
            @Field("batch") String batch,
            @Field("majorName") String majorName,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Submits an order for payment. useBonus and useCode are boxed Booleans: true or false are
     * sent as text, and null omits the field.
     */
    @FormUrlEncoded
    @POST("pay/SubmitOrder")    //购买 提交订单
    Observable<PayInfo> submitOrder(
            @Field("gid") String gid,
            @Field("orderId") String orderId,
            @Field("useBonus") Boolean useBonus,
            @Field("type") String type,
            @Field("useCode") Boolean useCode
    );

    /**
     * Name suggestions for a search term; majorType is optional and omitted when null. The reply
     * is decoded as AssociateInfo.
     */
    @FormUrlEncoded
    @POST("list/searchName")
    Observable<AssociateInfo> searchName(
            @Field("searchType") String searchType,
            @Field("searchContent") String searchContent,
            @Field("majorType") Integer majorType
    );

    /**
     * The old password is sent under old_password and the new one under password, together with
     * the gid.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<ChargeInfo> resetPassword(
            @Field("old_password") String oldPassword,
            @Field("password") String password,
            @Field("gid") String gid
    );

    /**
     * Paged score-rank table for a province, year and subject. Paging uses pageSize.
     */
    @FormUrlEncoded
    @POST("score/GetScoreRankData")     //一分一段表
    Observable<ScoreRankData> getScoreRankData(
            @Field("provinceId") String provinceId,
            @Field("year") String year,
            @Field("subject") String subject,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Paged regional score data. No year field is sent, unlike getScoreRankData.
     */
    @FormUrlEncoded
    @POST("score/GetRegionScoreData2")
    Observable<RegionScoreData2> getRegionScoreData(
            @Field("provinceId") String provinceId,
            @Field("subject") String subject,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * School introduction. version is a boxed Boolean, so null omits it and otherwise true or
     * false is sent. The Cache-Control header is passed through from the caller.
     */
    @FormUrlEncoded
    @POST("list/schoolDetails")  //学校介绍的接口
    Observable<SchIntroduceInfo> getSchoolIntroduce(
            @Header("Cache-Control") String cache,
            @Field("schoolId") String schoolId,
            @Field("gid") String gid,
            @Field("version") Boolean version
    );

    /**
     * Resets a password by phone number, using a code and a param value. It posts to user/findPass
     * and needs no gid.
     */
    @FormUrlEncoded
    @POST("user/findPass")
    Observable<ResetPwInfo> findPassword(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("param") String param,
            @Field("code") String code
    );

    /**
     * Fetches or posts student feedback tied to apply_id and msg_id. The Java parameter names
     * match the form keys exactly.
     */
    @FormUrlEncoded
    @POST("Expert/GetStudentBack")
    Observable<StudentBackInfo> getStudentBack(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("apply_id") String apply_id,
            @Field("content") String content,
            @Field("msg_id") String msg_id
    );

    /**
     * Adds an item to, or removes it from, a comparison; operation tells the server which of the
     * two to do. All six values travel as Strings.
     */
    @FormUrlEncoded
    @POST("user/addAndDelCompare")
    Observable<AddAndDelBean> addAndDelCompare(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("contrastId") String contrastId,
            @Field("id") String id,
            @Field("operation") String operation,
            @Field("year") String year
    );

    /**
     * Paged list of schools sharing a base major, narrowed by region, degree and searchName.
     * Paging uses pagesize.
     */
    @FormUrlEncoded
    @POST("list/getSameSchoolBase")
    Observable<SameSchoolPublicBean> getSameSchoolBase(
            @Field("gid") String gid,
            @Field("majorIdBase") String majorIdBase,
            @Field("type") String type,
            @Field("region") String region,
            @Field("degree") String degree,
            @Field("searchName") String searchName,
            @Field("page") int page,
            @Field("pagesize") int pagesize
    );

    /**
     * Like getSameSchoolBase, but keyed by schoolId and majorIdPublic. It uses the same paging and
     * decodes into the same SameSchoolPublicBean.
     */
    @FormUrlEncoded
    @POST("list/getSameSchoolPublic")
    Observable<SameSchoolPublicBean> getSameSchoolPublic(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId,
            @Field("majorIdPublic") String majorIdPublic,
            @Field("type") String type,
            @Field("region") String region,
            @Field("degree") String degree,
            @Field("searchName") String searchName,
            @Field("page") int page,
            @Field("pagesize") int pagesize
    );

    /**
     * Score-section school search that takes min and max bounds and a state, all as Strings. Any
     * null filter is omitted from the form.
     */
    @FormUrlEncoded
    @POST("score/GetSchoolScoreData")
    Observable<ScoreResultData> getSchoolScoreData(
            @Field("provinceId") String provinceId,
            @Field("schoolArea") String schoolArea,
            @Field("year") String year,
            @Field("subject") String subject,
            @Field("batch") String batch,
            @Field("schoolName") String schoolName,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("type") String type,
            @Field("min") String min,
            @Field("max") String max,
            @Field("state") String state
    );

    /**
     * The widest score query in this interface: fourteen fields, including majorIdPublic and the
     * min and max bounds. Only page and pageSize are primitives and therefore always sent.
     */
    @FormUrlEncoded
    @POST("score/GetMajorScoreData2")
    Observable<ScoreResultData> getMajorScoreData2(
            @Field("gid") String gid,
            @Field("schoolArea") String schoolArea,
            @Field("provinceId") String provinceId,
            @Field("year") String year,
            @Field("subject") String subject,
            @Field("batch") String batch,
            @Field("majorName") String majorName,
            @Field("schoolName") String schoolName,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("min") String min,
            @Field("max") String max,
            @Field("state") String state,
            @Field("majorIdPublic") String majorIdPublic
    );

    /**
     * Despite the get prefix, the reply is only a BasicBean. subjectIds is a single String, so the
     * caller joins multiple subject ids before sending.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/ADObjectMajorList")  //志愿专业列表的接口
    Observable<BasicBean> getObjectMajorList(
            @Field("gid") String gid,
            @Field("majorIdBase") String majorIdBase,
            @Field("majorIdPublic") String majorIdPublic,
            @Field("schoolId") String schoolId,
            @Field("subjectType") String subjectType,
            @Field("subjectIds") String subjectIds,
            @Field("type") String type
    );

    /**
     * Multipart upload: the description RequestBody becomes a part named description. The unnamed
     * MultipartBody.Part must carry its own Content-Disposition, which
     * MultipartBody.Part.createFormData provides.
     */
    @Multipart
    @POST("user/uploadErrorFile")
    Observable<ResponseBody> uploadErrorFile(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * POST with no parameters. Retrofit sends an empty request body because POST requires one.
     */
    @POST("user/getAllRegion")
    Observable<AllRegion> getAllRegions();

    /**
     * Parameterless POST that returns the app version information decoded as AppVersionBean.
     */
    @POST("site/AppVersions")
    Observable<AppVersionBean> getAppVersions();

    /**
     * Areas and schools for two int filters. Both are always sent, and no gid is included.
     */
    @FormUrlEncoded
    @POST("VoReport/getAreaAndSchool")
    Observable<SchoolBean> getAreaAndSchool(
            @Field("schoolType") int schoolType,
            @Field("schoolDegree") int schoolDegree
    );

    /**
     * Template data as a raw body. Five of the seven fields are ints and always sent; city and
     * industry are dropped when null.
     */
    @FormUrlEncoded
    @POST("VoReport/TplData")
    Observable<ResponseBody> getTplData(
            @Field("tplId") int tplId,
            @Field("year") int year,
            @Field("type") int type,
            @Field("degree") int degree,
            @Field("schoolId") int schoolId,
            @Field("city") String city,
            @Field("industry") String industry
    );

    /**
     * Sends only the gid field and decodes the reply as NinetyDays.
     */
    @FormUrlEncoded
    @POST("user/registerNinetyDays")
    Observable<NinetyDays> registerNinetyDays(@Field("gid") String gid);

    /**
     * Recruit plan for a school, subject and batch given as ints. recruitArea is text and is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("list/RecruitPlan")
    Observable<RecruitPlan> getRecruitPlan(
            @Field("schoolId") int schoolId,
            @Field("subject") int subject,
            @Field("batch") int batch,
            @Field("recruitArea") String recruitArea
    );

    /**
     * Profession report for a year and template id, both ints. Compare getProfessionComparison,
     * which sends tplId as a String.
     */
    @FormUrlEncoded
    @POST("VoReport/ProfessionReport")
    Observable<ProReportBean> getProfessionReport(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("tplId") int tplId
    );

    /**
     * Posts a JudgeFeeBean as the body. deductFee and saveFilterParam send the same bean type and
     * decode the same JudgeFeeInfo reply, so one bean can feed all three calls.
     */
    @POST("RecommendApi/JudgeFee")
    Observable<JudgeFeeInfo> judgeFee(
            @Body JudgeFeeBean info
    );

    /**
     * Same body and reply types as judgeFee, posted to RecommendApi/FeeDeduction instead.
     */
    @POST("RecommendApi/FeeDeduction")
    Observable<JudgeFeeInfo> deductFee(
            @Body JudgeFeeBean info
    );

    /**
     * Search using a ConditionInfo body. The reply stays a raw ResponseBody for the caller to
     * decode.
     */
    @POST("recommend/search")
    Observable<ResponseBody> searchRecommend(
            @Body ConditionInfo condition
    );

    /**
     * Posts a RecChargeInfo body and returns the raw response body, which the caller must close.
     */
    @POST("recommend/recCharge")
    Observable<ResponseBody> recCharge(
            @Body RecChargeInfo recChargeInfo
    );

    /**
     * Charges for a major report; the reply is decoded as ChargeReturnIdInfo.
     */
    @POST("RecommendApi/majorCharge")
    Observable<ChargeReturnIdInfo> chargeMajor(
            @Body MajorChargeInfo majorChargeInfo
    );

    /**
     * Path begins with lowercase voReport. Retrofit resolves it against the base URL exactly as
     * written.
     */
    @POST("voReport/CollectMajor")
    Observable<ChargeInfo> collectMajor(
            @Body MajorCollectInfo majorCollectInfo
    );

    /**
     * Posts the selected interest majors as a SaveInterestMajorBean and decodes a
     * SaveInterestMajorInfo reply.
     */
    @POST("list/SaveInterestMajor")
    Observable<SaveInterestMajorInfo> saveInterestMajor(
            @Body SaveInterestMajorBean saveInterestMajorBean
    );

    /**
     * Saves scores from a SaveScoreBean body; the reply uses the shared ChargeInfo shape.
     */
    @POST("site/SaveScore")
    Observable<ChargeInfo> saveScore(
            @Body SaveScoreBean saveScoreBean
    );

    /**
     * The body type is LoadVolunteerBean, while the reply is a JumpVolunteerBean.
     */
    @POST("RecommendApi/JumpVolunteer")
    Observable<JumpVolunteerBean> jumpVolunteer(
            @Body LoadVolunteerBean jumpVolunteer
    );

    /**
     * Major details requested through a MajorDetailsBean body instead of form fields.
     */
    @POST("MajorDiagnost/getMajorDetails")
    Observable<MajorDetailsInfo> getMajorDetails(
            @Body MajorDetailsBean majorInfo
    );

    /**
     * Raw profession comparison data built from a ProfessionComparisonInfo body.
     */
    @POST("VoReport/ProfessionComparisonData")
    Observable<ResponseBody> getProfessionComparisonData(
            @Body ProfessionComparisonInfo professionComparisonInfo
    );

    /**
     * This method and the two after it all post a PubMajReportTbInfo body and return raw data. One
     * bean instance can therefore serve all three report tables.
     */
    @POST("VoReport/DataForMajorProfessionalCounterparts")
    Observable<ResponseBody> getMajorProfessionalCounterparts(
            @Body PubMajReportTbInfo pubMajReportTbInfo
    );

    // 平均月薪数据
    @POST("VoReport/DataForMajorAverageSalary")
    Observable<ResponseBody> getMajorAverageSalary(
            @Body PubMajReportTbInfo pubMajReportTbInfo
    );

    /**
     * Third PubMajReportTbInfo query, for position distribution, returning a raw body.
     */
    @POST("VoReport/DataForMajorPositionDistribution")
    Observable<ResponseBody> getMajorPositionDistribution(
            @Body PubMajReportTbInfo pubMajReportTbInfo
    );

    /**
     * Registration data travels as a PostRegistInfo body and the reply is decoded as RegistInfo.
     */
    @POST("user/register")
    Observable<RegistInfo> registerUser(
            @Body PostRegistInfo postRegistInfo
    );

    /**
     * Posts a PostUpdateInfo body and decodes the reply as UpdateUserInfo.
     */
    @POST("user/updateUser")
    Observable<UpdateUserInfo> updateUser(
            @Body PostUpdateInfo user
    );

    /**
     * The area id is sent under the form key "id".
     */
    @FormUrlEncoded
    @POST("user/getRegisterSchool")
    Observable<RegisterSchool> getRegisterSchool(
            @Field("id") String areaId
    );

    // 验证码登录
    @FormUrlEncoded
    @POST("user/sendPhoneCode")
    Observable<SmsLoginInfo> sendPhoneCode(
            @Field("phone") String phone,
            @Field("param") String param
    );

    /**
     * Paged purchase log. Only gid and page are sent.
     */
    @FormUrlEncoded
    @POST("user/purchaseLog")
    Observable<PurchseRecordInfo> getPurchaseLog(
            @Field("gid") String gid,
            @Field("page") int page
    );

    /**
     * Paged consumption log, using the same two fields as getPurchaseLog.
     */
    @FormUrlEncoded
    @POST("user/consumptionLog")
    Observable<ConsumeRecordInfo> getConsumptionLog(
            @Field("gid") String gid,
            @Field("page") int page
    );

    /**
     * Paged purchased occupation reports. overdue is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("user/occupationReportPay")
    Observable<BuyedProfessionalReportInfo> getOccupationReportPay(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("overdue") int overdue
    );

    /**
     * The Java parameter schoolType is sent under the form key type, so its name does not match
     * the field the server sees.
     */
    @FormUrlEncoded
    @POST("user/majorReportPay")
    Observable<BuyedMajorReport> getMajorReportPay(
            @Field("gid") String gid,
            @Field("type") int schoolType,
            @Field("page") int page,
            @Field("overdue") int overdue
    );

    /**
     * Only the gid is sent; the reply is decoded as SurplusBean.
     */
    @FormUrlEncoded
    @POST("user/PackageSurplus")
    Observable<SurplusBean> getPackageSurplus(
            @Field("gid") String gid
    );

    /**
     * Posts the same JudgeFeeBean shape as judgeFee, to RecommendApi/FilterSaveParam.
     */
    @POST("RecommendApi/FilterSaveParam")
    Observable<JudgeFeeInfo> saveFilterParam(
            @Body JudgeFeeBean judgeFeeBean
    );

    /**
     * Posts an UpAspirationBean to SaveVolunteerByVid. saveVolunteerByFidAspiration sends the same
     * bean type to the by-Fid path.
     */
    @POST("RecommendApi/SaveVolunteerByVid")
    Observable<SaveAsVolBean> saveVolunteerByVid(
            @Body UpAspirationBean updateAspirationBean
    );

    /**
     * year is sent as a String here, along with gid.
     */
    @FormUrlEncoded
    @POST("recommend/getFilter")
    Observable<PurchasedBean> getRecommendFilter(
            @Field("gid") String gid,
            @Field("year") String year
    );

    /**
     * Recommended major list. The Cache-Control header comes from the caller and is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("recommend/getMajorList")
    Observable<MajorListBean> getRecommendMajorList(
            @Header("Cache-Control") String cache,
            @Field("gid") String gid
    );

    // 收藏到志愿表
    @POST("RecommendApi/SaveVolunteerByFid")
    Observable<ResponseStatusMaMing> saveVolunteerByFidAspiration(
            @Body UpAspirationBean updateAspirationBean
    );

    /**
     * Posts an UpdateFiltrateBean; the reply is raw and must be parsed and closed by the caller.
     */
    @POST("RecommendApi/search")
    Observable<ResponseBody> searchFiltrate(
            @Body UpdateFiltrateBean majors
    );

    /**
     * Posts an UpdateMajorListbean and returns the raw body.
     */
    @POST("RecommendApi/GetVoMajorData")
    Observable<ResponseBody> getVoMajorData(
            @Body UpdateMajorListbean majors
    );

    /**
     * Saves parameters from an UpdateMyIntentionListGaoJieJing body and decodes
     * ResponseStatusGAOJIEJING.
     */
    @POST("RecommendApi/SaveParam")
    Observable<ResponseStatusGAOJIEJING> saveParam(
            @Body UpdateMyIntentionListGaoJieJing intentionList
    );

    /**
     * Shares the RecommendApi/SaveVolunteerByFid path with saveVolunteerByFidAspiration but sends
     * a different body type. Both decode ResponseStatusMaMing.
     */
    @POST("RecommendApi/SaveVolunteerByFid")
    Observable<ResponseStatusMaMing> saveVolunteerByFid(
            @Body UpdateMyIntentionListMaMing intentionList
    );

    /**
     * Empty parameter list, so the POST carries an empty body and no gid.
     */
    @POST("user/invitationUrl")
    Observable<InvitationUrlInfo> getInvitationUrl(
    );

    // 未支付订单
    @FormUrlEncoded
    @POST("user/GetUserOrderListNoPay")
    Observable<OrderUnpaidBean> getUnpaidOrderList(
            @Field("gid") String gid,
            @Field("page") int page
    );

    // 已支付订单
    @FormUrlEncoded
    @POST("user/GetUserOrderList")
    Observable<OrderPaidBean> getUserOrderList(
            @Field("gid") String gid,
            @Field("page") int page
    );

    /**
     * isRec is the only field sent; a null value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("user/getProvincePy")
    Observable<ProvinceInfo> getProvincePy(
            @Field("isRec") String isRec
    );

    /**
     * Parameterless POST that decodes into the same ProvinceInfo type as getProvincePy.
     */
    @POST("score/GetRegionSubject")
    Observable<ProvinceInfo> getRegionSubject(
    );

    // 填写邀请码
    @FormUrlEncoded
    @POST("user/useInvitationCode")
    Observable<ActivityCodeBean> useInvitationCode(
            @Field("gid") String gid,
            @Field("code") String code
    );

    /**
     * Message list for a type, with minTime sent as a String bound.
     */
    @FormUrlEncoded
    @POST("user/getMyMessage")
    Observable<GetMyMessageBean> getMyMessages(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("minTime") String minTime
    );

    /**
     * Score list for a province, year and subject, sent with no paging fields.
     */
    @FormUrlEncoded
    @POST("score/GetScoreListData")
    Observable<ScoreListData> getScoreListData(
            @Field("provinceId") String provinceId,
            @Field("year") String year,
            @Field("subject") String subject
    );

    /**
     * The Java parameter tplId is sent under the form key tpl_id.
     */
    @FormUrlEncoded
    @POST("VoReport/TplAgainCharge")
    Observable<ChargeInfo> chargeTplAgain(
            @Field("gid") String gid,
            @Field("tpl_id") String tplId
    );

    /**
     * Sends only the gid; the reply is decoded as UserIsBuyEvaluation.
     */
    @FormUrlEncoded
    @POST("user/userIsBuyEvaluation")
    Observable<UserIsBuyEvaluation> userIsBuyEvaluation(
            @Field("gid") String gid
    );

    // 公共专业收费
    @FormUrlEncoded
    @POST("RecommendApi/publicCharge")
    Observable<ChargeReturnIdInfo> chargePublicMajor(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("major_id") int majorId
    );

    // 公共专业重新收费
    @FormUrlEncoded
    @POST("VoReport/PublicAgainCharge")
    Observable<ChargeReturnIdInfo> chargeVoPublicAgain(
            @Field("gid") String gid,
            @Field("majorIdBase") String majorId
    );

    // 公共专业重新收费
    @FormUrlEncoded
    @POST("MajorDiagnost/PublicAgainCharge")
    Observable<PublicMajorChargeData> chargePublicMajorAgain(
            @Field("gid") String gid,
            @Field("majorId") String majorId,
            @Field("degree") String degree
    );

    /**
     * Both year and tplId are ints and always sent; tplId goes under tpl_id.
     */
    @FormUrlEncoded
    @POST("RecommendApi/tplCharge")
    Observable<ChargeInfo> chargeTpl(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("tpl_id") int tplId
    );

    /**
     * Posts to list/schoolList, the same path as getSchoolFilter, but decodes
     * CollegesFiltrateInfo. The same reply is read through two different bean types.
     */
    @FormUrlEncoded
    @POST("list/schoolList")
    Observable<CollegesFiltrateInfo> getSchoolList(
            @Header("Cache-Control") String cache,
            @Field("gid") String gid
    );

    /**
     * Same path and fields as getSchoolList; only the decoded type, SchoolFilterInfo, differs.
     */
    @FormUrlEncoded
    @POST("list/schoolList")
    Observable<SchoolFilterInfo> getSchoolFilter(
            @Header("Cache-Control") String cache,
            @Field("gid") String gid
    );

    /**
     * Deletes a comparison list identified by type and contrastId.
     */
    @FormUrlEncoded
    @POST("user/delCompareList")
    Observable<ChargeInfo> deleteCompareList(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("contrastId") String contrastId
    );

    /**
     * Fetches the comparison list for a type and decodes it as ThreeDataBean.
     */
    @FormUrlEncoded
    @POST("user/compareList")
    Observable<ThreeDataBean> getCompareList(
            @Field("gid") String gid,
            @Field("type") String type
    );

    /**
     * Charges again for a school major; fod travels as text together with schoolId and
     * majorIdPublic.
     */
    @FormUrlEncoded
    @POST("VoReport/MajorAgainCharge")
    Observable<ChargeReturnIdInfo> chargeMajorAgain(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId,
            @Field("majorIdPublic") String majorIdPublic,
            @Field("fod") String fod
    );

    /**
     * Parameterless POST; the industry list is decoded as IndustryBean.
     */
    @POST("VoReport/GetIndustry")
    Observable<IndustryBean> getIndustry(
    );

    /**
     * The Java parameter type is sent as collect_type. All four values are ints, so every field is
     * always present.
     */
    @FormUrlEncoded
    @POST("recommend/collectTpl")
    Observable<ChargeInfo> collectTpl(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("tpl_id") int tplId,
            @Field("collect_type") int type
    );

    // 我的成绩
    @FormUrlEncoded
    @POST("site/GetScore")
    Observable<MyScoreInfo1> getScore(
            @Field("gid") String login_gid
    );

    // 回复信息列表
    @FormUrlEncoded
    @POST("Expert/GetFeedbackList")
    Observable<FeedbackInfo> getFeedbackList(
            @Field("gid") String login_gid,
            @Field("page") int page
    );

    // 反馈详情
    @FormUrlEncoded
    @POST("Expert/FeedbackDetail")
    Observable<FeedbackDetailInfo> getFeedbackDetail(
            @Field("gid") String login_gid,
            @Field("page") int page,
            @Field("pageSize") int pageSize,
            @Field("apply_id") String apply_id,
            @Field("msg_id") String msg_id,
            @Field("state") String state
    );

    // 回复消息
    @FormUrlEncoded
    @POST("user/replyTeacherMsg")
    Observable<ChargeInfo> replyTeacherMessage(
            @Field("gid") String login_gid,
            @Field("msgId") String msg_id,
            @Field("answer") String answer,
            @Field("type") String type
    );

    /**
     * Paged log that uses the lowercase pagesize key.
     */
    @FormUrlEncoded
    @POST("user/reconsumptionLog")
    Observable<ConsumedBean> getReconsumptionLog(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("pagesize") int pagesize
    );

    /**
     * This method and the two after it send the same three String fields and return raw bodies.
     * Each hits a different VoReport data path.
     */
    @FormUrlEncoded
    @POST("VoReport/DataForCityRanking")
    Observable<ResponseBody> getCityRanking(
            @Field("majorIdBase") String majorIdBase,
            @Field("year") String year,
            @Field("degree") String degree
    );

    /**
     * Same three fields as getCityRanking, posted to DataForMajorPercent.
     */
    @FormUrlEncoded
    @POST("VoReport/DataForMajorPercent")
    Observable<ResponseBody> getMajorPercent(
            @Field("majorIdBase") String majorIdBase,
            @Field("year") String year,
            @Field("degree") String degree
    );

    /**
     * Same three fields again, posted to DataForIndustryData.
     */
    @FormUrlEncoded
    @POST("VoReport/DataForIndustryData")
    Observable<ResponseBody> getIndustryData(
            @Field("majorIdBase") String majorIdBase,
            @Field("year") String year,
            @Field("degree") String degree
    );

    /**
     * Counts for a volunteer plan: vid and fid are passed as Strings together with the gid.
     */
    @FormUrlEncoded
    @POST("site/getNum")
    Observable<GetNumInfo> getVolunteerNum(
            @Field("gid") String login_gid,
            @Field("vid") String vid,
            @Field("fid") String fid
    );

    /**
     * Volunteer detail looked up by vid for the given gid.
     */
    @FormUrlEncoded
    @POST("site/VolunteerDetail")
    Observable<VolunteerDetailBean> getVolunteerDetail(
            @Field("gid") String login_gid,
            @Field("vid") String vid
    );

    /**
     * Searches volunteer majors by free text; null content omits the field.
     */
    @FormUrlEncoded
    @POST("list/VolunteerSearchMajor")
    Observable<VolunteerSearchMajorInfo> searchVolunteerMajor(
            @Field("gid") String login_gid,
            @Field("content") String content
    );

    /**
     * majorstamp is sent verbatim as a String field.
     */
    @FormUrlEncoded
    @POST("list/VolunteerInterest")
    Observable<VolunteerInterestInfo> getVolunteerInterest(
            @Field("gid") String login_gid,
            @Field("majorstamp") String majorstamp
    );

    // 获取志愿列表
    @FormUrlEncoded
    @POST("RecommendApi/GetVolunteerList")
    Observable<VolunteerListBean> getVolunteerList(
            @Field("gid") String login_gid
    );

    // 获取特长
    @FormUrlEncoded
    @POST("list/VolunteerTalent")
    Observable<VolunteerTalentInfo> getVolunteerTalent(
            @Field("gid") String gid
    );

    // 获取全部专业
    @FormUrlEncoded
    @POST("list/VolunteerAllMajor")
    Observable<VolunteerAllMajorInfo> getVolunteerAllMajor(
            @Field("gid") String gid
    );

    // 获取全部省份
    @FormUrlEncoded
    @POST("score/GetProvinceInfo2")
    Observable<GetProvinceInfo> getProvinceInfo(
            @Field("type") String type
    );

    /**
     * Renames the volunteer identified by vid; the reply is a ChargeInfo.
     */
    @FormUrlEncoded
    @POST("site/UpdateName")
    Observable<ChargeInfo> updateVolunteerName(
            @Field("gid") String gid,
            @Field("vid") String vid,
            @Field("name") String name
    );

    /**
     * Deletes the volunteer identified by vid.
     */
    @FormUrlEncoded
    @POST("site/DeleteVolunteer")
    Observable<ChargeInfo> deleteVolunteer(
            @Field("gid") String gid,
            @Field("vid") String vid
    );

    /**
     * Paged log from user/rewardLog, decoded as InvitePackageInfo.
     */
    @FormUrlEncoded
    @POST("user/rewardLog")
    Observable<InvitePackageInfo> getInviteLog(
            @Field("gid") String gid,
            @Field("page") int page
    );

    /**
     * Order status for an orderId and type. It can be called again with the same id to recheck a
     * payment.
     */
    @FormUrlEncoded
    @POST("pay/GetOrderStatus")
    Observable<TellBackGrounInfo> getOrderStatus(
            @Field("gid") String gid,
            @Field("orderId") String orderId,
            @Field("type") String type
    );

    /**
     * Sends only the gid and returns MDFilterInfo.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getMDFilterInfo")
    Observable<MDFilterInfo> getInterestMajorFilter(
            @Field("gid") String gid
    );

    /**
     * Path spells INTRSED in capitals; the server path is matched as written.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getINTRSEDMajorList")
    Observable<InterestMajorData> getInterestMajorList(
            @Field("gid") String gid
    );

    /**
     * majorId is one String, so several ids must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/submitIntrsedMajorList")
    Observable<BasicBean> submitInterestMajorList(
            @Field("gid") String gid,
            @Field("majorId") String majorId
    );

    /**
     * Returns the object major data for the gid.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getObjectMajor")
    Observable<ObjectMajorInfo> getObjectMajor(
            @Field("gid") String gid
    );

    // 公共专业收费
    @FormUrlEncoded
    @POST("MajorDiagnost/publicMajorCharge")
    Observable<PublicMajorChargeData> publicMajorCharge(
            @Field("gid") String gid,
            @Field("majorId") String majorId,
            @Field("degree") String degree
    );

    /**
     * Adds or removes an optimization major, chosen by type; the reply is only a BasicBean.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/ADOptimizationMajor")
    Observable<BasicBean> getOptimizationMajor(
            @Field("gid") String gid,
            @Field("majorId") String majorId,
            @Field("type") String type
    );

    /**
     * Lists optimization majors for the gid.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getOptimizationMajorList")
    Observable<OptimizationMajorData> getOptimizationMajorList(
            @Field("gid") String gid
    );

    // 获取选考科目
    @FormUrlEncoded
    @POST("MajorDiagnost/ElectiveSubject")
    Observable<ElectiveSubjectBean> getElectiveSubject(
            @Field("gid") String gid
    );

    /**
     * Sends only the gid; the reply is decoded as SubjectsBean.
     */
    @FormUrlEncoded
    @POST("RecommendApi/GetSubject")
    Observable<SubjectsBean> getSubject(
            @Field("gid") String gid
    );

    /**
     * Fetches ApplyConstantsBean for the gid.
     */
    @FormUrlEncoded
    @POST("Expert/ApplyConstants")
    Observable<ApplyConstantsBean> getApplyConstants(
            @Field("gid") String gid
    );

    // 提交科目
    @FormUrlEncoded
    @POST("MajorDiagnost/AjaxSaveDiagSubject")
    Observable<BasicBean> saveDiagSubject(
            @Field("gid") String gid,
            @Field("subjectString") String subjectString
    );

    /**
     * Order page for an orderId, decoded as ExpertsOrderBean.
     */
    @FormUrlEncoded
    @POST("Expert/GetOrderPage")
    Observable<ExpertsOrderBean> getOrderPage(
            @Field("gid") String gid,
            @Field("orderId") String orderId
    );

    /**
     * Posts an ExpertsPostBean body to Expert/ProfessorSave and decodes SoveExpertsStatus.
     */
    @POST("Expert/ProfessorSave")
    Observable<SoveExpertsStatus> soveExpertsStatus(
            @Body ExpertsPostBean postBean
    );

    /**
     * Sends only pid, with no gid field.
     */
    @FormUrlEncoded
    @POST("Expert/ApplyAppointment")
    Observable<ExpertsAppointmentBean> expertsAppointment(
            @Field("pid") String pid
    );

    // 收藏的专业报告
    @FormUrlEncoded
    @POST("user/majorReportPublic")
    Observable<MajorPublicCollectbean> publicMajorCollect(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("overdue") int overdue,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    /**
     * Object major details for the gid.
     */
    @FormUrlEncoded
    @POST("MajorDiagnost/getMyObjectMajorDetails")
    Observable<MyObjectMajorBean> myObjectMajorBean(
            @Field("gid") String gid
    );

    /**
     * filterId is sent under the camel-case key filterId, unlike getVoFilter and getRedData, which
     * use filter_id.
     */
    @FormUrlEncoded
    @POST("RecommendApi/GetFilterData")
    Observable<FilterDataBean> getFilterData(
            @Field("gid") String gid,
            @Field("filterId") String filterId
    );

    // 获取我的余额
    @FormUrlEncoded
    @POST("user/getMyBalance")
    Observable<MyBalanceBean> getMyBalance(
            @Field("gid") String gid
    );

    /**
     * Major comparison returned as a raw body; year is an int and always sent.
     */
    @FormUrlEncoded
    @POST("VoReport/MajorComparison")
    Observable<ResponseBody> majorComparison(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("id") String id
    );

    /**
     * Filter options for the expert list, keyed by gid.
     */
    @FormUrlEncoded
    @POST("Expert/ExpertListFilter")
    Observable<ExpertsFilterBean> expertListFilter(
            @Field("gid") String gid
    );

    /**
     * Looks up a rank or a score; type chooses which one param holds.
     */
    @FormUrlEncoded
    @POST("score/SearchRankOrScore")
    Observable<CandleInfoBean> searchRankOrScore(
            @Field("provinceId") String provinceId,
            @Field("subject") String subject,
            @Field("param") String param,
            @Field("type") String type
    );

    // 专家
    @FormUrlEncoded
    @POST("expert/expertDetail")
    Observable<ExpertsDetailBean> expertDetail(
            @Field("gid") String gid,
            @Field("pid") String pid
    );

    /**
     * Volunteer text for a vid, decoded as VolunteerContentInfo.
     */
    @FormUrlEncoded
    @POST("Expert/GetVolunteerText")
    Observable<VolunteerContentInfo> getVolunteerText(
            @Field("gid") String gid,
            @Field("vid") String vid
    );

    /**
     * Only level is sent, with no gid.
     */
    @FormUrlEncoded
    @POST("Expert/GetMajorData")
    Observable<RegularMajorInfo> getMajorData(
            @Field("level") String level
    );

    /**
     * Parameterless POST returning GetApiScoreInfo.
     */
    @POST("Expert/GetApiScore")
    Observable<GetApiScoreInfo> getApiScore();

    /**
     * Sends the gid and decodes ExpertReadMessage.
     */
    @FormUrlEncoded
    @POST("Expert/IsRed")
    Observable<ExpertReadMessage> isExpertRed(
            @Field("gid") String gid
    );

    /**
     * Parameterless POST returning SchoolAreaData.
     */
    @POST("score/SchoolAreaData")
    Observable<SchoolAreaData> schoolAreaData();

    /**
     * Public comparison as a raw body; year is a String here, whereas majorComparison takes an
     * int.
     */
    @FormUrlEncoded
    @POST("VoReport/MajorPublicComparison")
    Observable<ResponseBody> publicComparison(
            @Field("gid") String gid,
            @Field("id") String id,
            @Field("year") String year
    );

    // 学校专业
    @FormUrlEncoded
    @POST("list/schoolMajor")
    Observable<schoolMajorInfo> getSchoolMajor(
            @Header("Cache-Control") String cache,
            @Field("schoolId") String schoolId,
            @Field("gid") String gid
    );

    /**
     * Fetches ResearchBean for a school and gid.
     */
    @FormUrlEncoded
    @POST("list/SchoolEdu")
    Observable<ResearchBean> getSchoolEdu(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId
    );

    /**
     * Areas for a major, type and school, decoded as CheckOtherFilterBean.
     */
    @FormUrlEncoded
    @POST("list/getArea")
    Observable<CheckOtherFilterBean> getArea(
            @Field("gid") String gid,
            @Field("majorId") String majorId,
            @Field("type") String type,
            @Field("schoolId") String schoolId
    );

    /**
     * Only schoolId is sent.
     */
    @FormUrlEncoded
    @POST("list/getThreeData")
    Observable<ThreeAndThreeBean> getThreeData(
            @Field("schoolId") String schoolId
    );

    /**
     * Method name begins with a capital letter; it sends the gid and returns ChargeInfo.
     */
    @FormUrlEncoded
    @POST("score/IsShow")
    Observable<ChargeInfo> IsShow(
            @Field("gid") String gid
    );

    // 获取学校简章
    @FormUrlEncoded
    @POST("list/SchoolBrochure")
    Observable<SchoolBrochureBean> getSchoolBrochure(
            @Field("gid") String gid,
            @Field("schoolId") String schoolId
    );

    /**
     * Opens a comparison for type and contrastId and decodes GoToCompareBean.
     */
    @FormUrlEncoded
    @POST("user/goToCompare")
    Observable<GoToCompareBean> goToCompare(
            @Field("gid") String gid,
            @Field("type") String type,
            @Field("contrastId") String contrastId
    );

    /**
     * Paged volunteer filter; page and pageSize are always sent.
     */
    @FormUrlEncoded
    @POST("site/voluntFilter")
    Observable<MyVoluntInfo> voluntFilter(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Score chart data for the gid.
     */
    @FormUrlEncoded
    @POST("site/ScoreChart")
    Observable<ScoreChartTrend> scoreChartTrend(
            @Field("gid") String gid
    );

    /**
     * Goods list for the gid, decoded as ShopMallInfo.
     */
    @FormUrlEncoded
    @POST("shop/getGoods")
    Observable<ShopMallInfo> shopMallInfo(
            @Field("gid") String gid
    );

    // 生成订单
    @POST("pay/CreatOrderListForAction")
    Observable<OrderInfoShopCart> createOrderForAction(
            @Body CreateOrderForAction order
    );

    /**
     * Posts a ShopOrderBuyMany body; the reply is decoded into the same OrderInfoShopCart as
     * createOrderForAction.
     */
    @POST("pay/CreatOrderListMany")
    Observable<OrderInfoShopCart> shopOrderBuyMany(
            @Body ShopOrderBuyMany ShopOrderBuyMany
    );

    /**
     * Order for confirmation, fetched by orderId.
     */
    @FormUrlEncoded
    @POST("shop/GetOrder")
    Observable<ConfirmOrderInfo> getOrder(
            @Field("gid") String gid,
            @Field("orderId") String orderId
    );

    /**
     * Deletes an order by orderId and decodes DeleteOrderBean.
     */
    @FormUrlEncoded
    @POST("pay/DeleteOrder")
    Observable<DeleteOrderBean> deleteOrder(
            @Field("gid") String gid,
            @Field("orderId") String orderId

    );

    // 判断志愿有效否有就行
    @FormUrlEncoded
    @POST("RecommendApi/CheckVolunteer")
    Observable<BasicBean> CheckVolunteer(
            @Field("gid") String gid,
            @Field("vid") String vid
    );

    /**
     * filterId goes under filter_id; both boxed ints are omitted when null.
     */
    @FormUrlEncoded
    @POST("RecommendApi/GetRedData")
    Observable<IntentionRedList> getRedData(
            @Field("gid") String gid,
            @Field("filter_id") Integer filterId,
            @Field("batch") Integer batch
    );

    /**
     * majorIdBase is sent as major_id_base and collectType as collect_type. All four are ints, so
     * all are always sent.
     */
    @FormUrlEncoded
    @POST("recommend/collectMajorPublic")
    Observable<ChargeInfo> collectMajorPublic(
            @Field("gid") String gid,
            @Field("year") int year,
            @Field("major_id_base") int majorIdBase,
            @Field("collect_type") int collectType
    );

    /**
     * schoolId is sent as school_id and collectType as collect_type.
     */
    @FormUrlEncoded
    @POST("recommend/collectSchool")
    Observable<StatusInfo> collectSchool(
            @Field("gid") String gid,
            @Field("school_id") int schoolId,
            @Field("collect_type") int collectType
    );

    // 收藏的专业列表分页
    @FormUrlEncoded
    @POST("user/majorReport")
    Observable<MajorCollectbean> majorCollectbean(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("overdue") int overdue,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    /**
     * Paged career-report comparisons using the page plus last-entry cursor fields.
     */
    @FormUrlEncoded
    @POST("user/contrastCareerReport")
    Observable<ContrastCareerReportInfo> contrastCareerReportInfo(
            @Field("gid") String gid,
            @Field("page") int page,
            @Field("lastEntryId") String lastEntryId,
            @Field("lastUpdateAt") String lastUpdateAt
    );

    // 获取评论
    @FormUrlEncoded
    @POST("RecommendApi/GetCommentByFid")
    Observable<NoteInfoBean> getNoteInfo(
            @Field("gid") String gid,
            @Field("fid") Integer fid
    );
}
