package com.example.farmingmasterymaster.api;

import com.example.farmingmasterymaster.bean.AnalysisCowBean;
import com.example.farmingmasterymaster.bean.AnalysisExportInfoDetailBean;
import com.example.farmingmasterymaster.bean.AnalysisFeedTargetBean;
import com.example.farmingmasterymaster.bean.AnalysisKindBean;
import com.example.farmingmasterymaster.bean.AnalysisParamsBean;
import com.example.farmingmasterymaster.bean.AnalysisSleepBean;
import com.example.farmingmasterymaster.bean.ArchivesManagerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BalanceBean;
import com.example.farmingmasterymaster.bean.BankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.CashOutBean;
import com.example.farmingmasterymaster.bean.ChartBean;
import com.example.farmingmasterymaster.bean.ChartCityBean;
import com.example.farmingmasterymaster.bean.ChartNationalBean;
import com.example.farmingmasterymaster.bean.CircleBean;
import com.example.farmingmasterymaster.bean.CircleCommentBean;
import com.example.farmingmasterymaster.bean.CircleDetailBean;
import com.example.farmingmasterymaster.bean.CircleNearBean;
import com.example.farmingmasterymaster.bean.CoinBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.CouponBean;
import com.example.farmingmasterymaster.bean.EncyclopediaDetailBean;
import com.example.farmingmasterymaster.bean.EnterOffInfoBean;
import com.example.farmingmasterymaster.bean.ExportInfoBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.ForumBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.bean.ForumRightBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.bean.InvitationFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendNoticeBean;
import com.example.farmingmasterymaster.bean.KnowledgeBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.bean.LoginBean;
import com.example.farmingmasterymaster.bean.LoginPhoneBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;
import com.example.farmingmasterymaster.bean.MainForumBean;
import com.example.farmingmasterymaster.bean.MainForumNewBean;
import com.example.farmingmasterymaster.bean.MainNewsBean;
import com.example.farmingmasterymaster.bean.MainNewsPriceBean;
import com.example.farmingmasterymaster.bean.MainNewsSupplyBean;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.bean.MyAnswerOrQuestionBean;
import com.example.farmingmasterymaster.bean.MyAttentionNesBean;
import com.example.farmingmasterymaster.bean.MyCollectionBean;
import com.example.farmingmasterymaster.bean.MyCollectionCircleBean;
import com.example.farmingmasterymaster.bean.MyCollectionEassyBean;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;
import com.example.farmingmasterymaster.bean.MyCollectionWikiBean;
import com.example.farmingmasterymaster.bean.MyCouponBean;
import com.example.farmingmasterymaster.bean.MyDraftDetailBean;
import com.example.farmingmasterymaster.bean.MyFanBean;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.bean.MyQuestionBean;
import com.example.farmingmasterymaster.bean.MyStoreBean;
import com.example.farmingmasterymaster.bean.MyTeamBean;
import com.example.farmingmasterymaster.bean.MyWalletBean;
import com.example.farmingmasterymaster.bean.MyWalletBean1;
import com.example.farmingmasterymaster.bean.MyWalletSubBean;
import com.example.farmingmasterymaster.bean.NULLBean;
import com.example.farmingmasterymaster.bean.NewestOfferBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailSubBean;
import com.example.farmingmasterymaster.bean.NewsDetailBean;
import com.example.farmingmasterymaster.bean.NoticeBean;
import com.example.farmingmasterymaster.bean.NoticeDetailBean;
import com.example.farmingmasterymaster.bean.NoticeMainBean;
import com.example.farmingmasterymaster.bean.NoticeMessageBean;
import com.example.farmingmasterymaster.bean.OfferCommentBean;
import com.example.farmingmasterymaster.bean.OfferDetailBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.QAIllnessEventDetailBean;
import com.example.farmingmasterymaster.bean.RankBean;
import com.example.farmingmasterymaster.bean.RealNameVertifyInfoBean;
import com.example.farmingmasterymaster.bean.RechargeRecordBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.bean.ServiceBean;
import com.example.farmingmasterymaster.bean.ShengBean;
import com.example.farmingmasterymaster.bean.SignInfoBean;
import com.example.farmingmasterymaster.bean.SleepShitDescBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean1;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;
import com.example.farmingmasterymaster.bean.SupplyBuyingBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.TypesBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.bean.UserInfoAllBean;
import com.example.farmingmasterymaster.bean.UserInfoBean;
import com.example.farmingmasterymaster.bean.UserInfoForumBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.bean.WalletHistoryBean;
import com.example.farmingmasterymaster.bean.WechatLoginBean;
import com.example.farmingmasterymaster.pay.WxPayBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every method here is a Retrofit call declaration that returns an RxJava Observable. No request
 * goes out until something subscribes, and each new subscription sends the POST again. Retrying or
 * resubscribing to a write call such as sign, CirclePost, getMoneyOfBank, buyVip or addNewOffer
 * therefore sends that write to the server a second time.
 */
public interface RequestApi {

    /**
     * 登录
     *
     * @param map
     * @return
     */
    @POST("api/login/login")
    Observable<BaseBean<LoginBean, NULLBean>> login(@Body Map<String, Object> map);

    /**
     * 注册
     *
     * @param map
     * @return
     */
    @POST("api/login/register")
    Observable<BaseBean<Object, Object>> rigister(@Body Map<String, Object> map);

    /**
     * 发送验证码
     *
     * @param map
     * @return
     */
    @POST("api/login/sendcode")
    Observable<BaseBean<Object, Object>> loginSendMessage(@Body Map<String, Object> map);

    /**
     * 找回密码
     *
     * @param map
     * @return
     */
    @POST("/api/login/reset")
    Observable<BaseBean<Object, Object>> loginFindPassword(@Body Map<String, Object> map);

    /**
     * 微信登录
     *
     * @param map
     * @return
     */
    @POST("/api/login/logins")
    Observable<BaseBean<WechatLoginBean, Object>> loginWeChat(@Body Map<String, Object> map);

    /**
     * 微信登录绑定手机号
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/login/back")
    Observable<BaseBean<Object, Object>> loginBindPhone(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 手机号登录
     *
     * @param map
     * @return
     */
    @POST("/api/login/phone")
    Observable<BaseBean<LoginBean, NULLBean>> loginByPhone(@Body Map<String, Object> map);

    /**
     * 快捷登录
     *
     * @param map
     * @return
     */
    @POST("/api/login/fast")
    Observable<BaseBean<LoginPhoneBean, NULLBean>> loginByPhone1(@Body Map<String, Object> map);


    /**
     * 获取个人信息
     *
     * @param token
     * @return
     */
    @POST("/api/my/my")
    Observable<BaseBean<PersonInfoBean, Object>> getPersonInfo(@Header("X-Token") String token);

    /**
     * 修改姓名
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/ups")
    Observable<BaseBean<Object, NULLBean>> changeName(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 修改头像
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/ups")
    Observable<BaseBean<Object, NULLBean>> changeAvaral(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 修改手机号
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/phone")
    Observable<BaseBean<Object, NULLBean>> changePhone(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 签到
     *
     * @param token
     * @return
     */
    @POST("/api/my/sign")
    Observable<BaseBean<Object, Object>> sign(@Header("X-Token") String token);

    /**
     * 签到金币信息
     *
     * @param token
     * @return
     */
    @POST("/api/my/signs")
    Observable<BaseBean<SignInfoBean, NULLBean>> getSignInfo(@Header("X-Token") String token);

    /**
     * 意见反馈
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/fk")
    Observable<BaseBean<Object, Object>> feedBack(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取实名认证信息
     *
     * @param token
     * @return
     */
    @POST("/api/my/reals")
    Observable<BaseBean<RealNameVertifyInfoBean, NULLBean>> getRealNameVertifyInfo(@Header("X-Token") String token);


    /**
     * 首页轮播图
     *
     * @param map
     * @return
     */
    @POST("/api/banner/index")
    Observable<BaseBean<List<MainBannerBean>, Object>> getBannerInfo(@Body Map<String, Object> map);

    /**
     * 首页通知
     *
     * @return
     */
    @POST("/api/index/board")
    Observable<BaseBean<NoticeMainBean, Object>> getMainNotice();

    /**
     * 首页通知详情
     *
     * @param map
     * @return
     */
    @POST("/api/index/boards")
    Observable<BaseBean<NoticeDetailBean, NULLBean>> getMainNoticeDetail(@Body Map<String, Object> map);

    /**
     * 获取首页行情信息
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/index")
    Observable<BaseBean<List<MainPriceBean>, Object>> getMainAveragePrice(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 首页新的报价信息
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/details")
    Observable<BaseBean<NewestOfferBean, Object>> getMainOffer(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/odetails")
    Observable<BaseBean<NewestOfferDetailBean, NewestOfferDetailSubBean>> getMainOfferDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取个人中心页用户信息
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/nom")
    Observable<BaseBean<UserInfoBean, NULLBean>> getUserInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取个人中心页用户中心列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/quan")
    Observable<BaseBean<List<UserInfoAllBean>, NULLBean>> getUserInfoAll(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取用户的动态
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/myCircle")
    Observable<BaseBean<CircleBean, NULLBean>> getUserInfoCircle(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取用户的帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/myForum")
    Observable<BaseBean<UserInfoForumBean, NULLBean>> getUserInfoForum(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取用户的问答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/myEssay")
    Observable<BaseBean<AskAndAnswerBean, NULLBean>> getUserInfoQA(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/my")
    Observable<BaseBean<MyForumBean, NULLBean>> getMyForumList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的关注帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/look")
    Observable<BaseBean<CircleBean, NULLBean>> getMyAttentionList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取动态
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/index")
    Observable<BaseBean<CircleBean, Object>> getCircleList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的关注
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/looks")
    Observable<BaseBean<MyAttentionNesBean, NULLBean>> getMyAttentionNew(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取见闻评论列表
     *
     * @param map
     * @return
     */
    @POST("/api/circle/pings")
    Observable<BaseBean<CircleCommentBean, Object>> getCircleCommentList(@Body Map<String, Object> map);

    /**
     * 获取动态详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/details")
    Observable<BaseBean<CircleDetailBean, NULLBean>> getCircleDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 取消关注
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/qlook")
    Observable<BaseBean<Object, Object>> CircleCanleAttention(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 发布动态
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/issue")
    Observable<BaseBean<Object, Object>> CirclePost(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 动态评论
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/ping")
    Observable<BaseBean<Object, Object>> CircleReply(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 动态点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/zan")
    Observable<BaseBean<Object, Object>> setCircleGood(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 动态分享
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/fen")
    Observable<BaseBean<Object, Object>> setCircleShare(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 动态收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/sou")
    Observable<BaseBean<NULLBean, NULLBean>> postCircleCollection(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 动态举报
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/feedback")
    Observable<BaseBean<NULLBean, NULLBean>> postCircleError(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 发布帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/issue")
    Observable<BaseBean<String, PostSubBean>> postForum(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的粉丝列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/fs")
    Observable<BaseBean<MyFanBean, NULLBean>> getMyFansList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的团队
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/team")
    Observable<BaseBean<MyTeamBean, NULLBean>> getMyTeam(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取朋友圈列表和附近功能
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/circle/near")
    Observable<BaseBean<CircleNearBean, NULLBean>> getCircleListOfNear(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取草稿详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/draft")
    Observable<BaseBean<MyDraftDetailBean, NULLBean>> getMyDraftDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的问答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/my")
    Observable<BaseBean<MyQuestionBean, NULLBean>> getMyQuestionList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的回答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/my")
    Observable<BaseBean<MyAnswerOrQuestionBean, NULLBean>> getMyAnswerOrQuestionList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的投币
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/cow")
    Observable<BaseBean<CoinBean, NULLBean>> getCoin(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的积分
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/jf")
    Observable<BaseBean<MyStoreBean, Integer>> getMyStoreList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取关于应用的说明
     *
     * @return
     */
    @POST("/api/my/sm")
    Observable<BaseBean<String, NULLBean>> getAboutAppInfo();

    /**
     * 获取投币规则
     *
     * @param token
     * @return
     */
    @POST("/api/my/cowrule")
    Observable<BaseBean<String, NULLBean>> getCoinRule(@Header("X-Token") String token);

    /**
     * 余额明细
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/money")
    Observable<BaseBean<MyWalletBean, MyWalletSubBean>> getMoneyDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的收藏和粉丝
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/sou")
    Observable<BaseBean<MyCollectionBean, NULLBean>> getMyCollectionList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我收藏的动态
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/circle")
    Observable<BaseBean<MyCollectionCircleBean, NULLBean>> getMyCollectionListCircle(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我收藏的问答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/essay")
    Observable<BaseBean<MyCollectionEassyBean, NULLBean>> getMyCollectionListEassy(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我收藏的帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/forum")
    Observable<BaseBean<MyCollectionForumBean, NULLBean>> getMyCollectionListForum(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我收藏的百科
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/cyclopedia")
    Observable<BaseBean<MyCollectionWikiBean, NULLBean>> getMyCollectionListWiki(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取我的优惠券
     *
     * @param token
     * @return
     */
    @POST("/api/my/titck")
    Observable<BaseBean<List<MyCouponBean>, NULLBean>> getMyCoupons(@Header("X-Token") String token);

    /**
     * 获取报价帖子和价格印证
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/forum")
    Observable<BaseBean<MainForumNewBean, NULLBean>> getNewsGetMainAll(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取主页行情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/news")
    Observable<BaseBean<MainNewsBean, NULLBean>> getNewsGetMainNews(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取主页最新报价
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/lists")
    Observable<BaseBean<MainNewsPriceBean, NULLBean>> getNewsMainNewsPrice(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取主页供需
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/supply/indexs")
    Observable<BaseBean<MainNewsSupplyBean, NULLBean>> getPostSupply(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取最新资讯详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/newDetail")
    Observable<BaseBean<NewsDetailBean, NULLBean>> getNewsDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取资讯分享链接
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/show")
    Observable<BaseBean<String, NULLBean>> getNewShareUrl(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 资讯收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/sou")
    Observable<BaseBean<Object, Object>> postIndexSou(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 资讯点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/zan")
    Observable<BaseBean<Object, Object>> postIndexZan(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取首页帖子详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/forumDetail")
    Observable<BaseBean<ForumDetailNewBean, NULLBean>> getForumDetailOfNew(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 帖子模块标签
     *
     * @return
     */
    @POST("/api/forum/module")
    Observable<BaseBean<List<ForumTagBean>, Object>> getForumTypes();

    /**
     * 右侧帖子列表
     *
     * @param map
     * @return
     */
    @POST("")
    Observable<BaseBean<List<ForumRightBean>, NULLBean>> getForumList(@Body Map<String, Object> map);

    /**
     * 左侧分类
     *
     * @return
     */
    @POST("/api/forum/module")
    Observable<BaseBean<List<ForumLeftBean>, NULLBean>> getForumType();

    /**
     * 获取主页报价帖子
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/index")
    Observable<BaseBean<ForumBean, Object>> getForumList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取主页报价帖子(子界面)
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/indexs")
    Observable<BaseBean<ForumBean, NULLBean>> getForumSectionList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价帖子详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/details")
    Observable<BaseBean<ForumDetailBean, NULLBean>> getForumDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取帖子评论列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/sol")
    Observable<BaseBean<ForumDetailCommentBean, Object>> getForumcommentList(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 行情评论
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/publish")
    Observable<BaseBean<PostSubBean, NULLBean>> getOfferComment(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 评论点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/zan")
    Observable<BaseBean<Object, Object>> forumLike(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 帖子收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/sou")
    Observable<BaseBean<Object, Object>> forumCollection(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论 回复
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/ping")
    Observable<BaseBean<Object, PostSubBean>> forumComment(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论回复点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/zans")
    Observable<BaseBean<Object, Object>> forumLikeReplyComment(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论回复 评论
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/pings")
    Observable<BaseBean<Object, Object>> forumReplyComment(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 举报
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/inform")
    Observable<BaseBean<Object, Object>> forumReport(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取帖子分享链接
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/show")
    Observable<BaseBean<String, NULLBean>> getShareOfForum(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * The path starts with a capital S. It differs from "/api/sou/record" and "/api/sou/del" only
     * in letter case, and Retrofit sends the path exactly as written, without changing case. The
     * reply is parsed into MainForumBean, which no other method in this interface uses. Fields in
     * that bean serve this search result alone.
     */
    @POST("/api/Sou/index")
    Observable<BaseBean<MainForumBean, NULLBean>> getSearchData(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * Search history comes back as a list of SearchBean, the same element type getDiseaseTypes
     * uses for "/api/essay/type". A change to SearchBean changes how both replies are parsed, so
     * its fields must fit both. Deleting history goes through delSearchHistory on "/api/sou/del",
     * which returns a String rather than the updated list. Callers have to request this endpoint
     * again to see the list after a delete.
     */
    @POST("/api/sou/record")
    Observable<BaseBean<List<SearchBean>, NULLBean>> getSearchHistoryData(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除搜索记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/sou/del")
    Observable<BaseBean<String, NULLBean>> delSearchHistory(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取主页的全部通知
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/message/index")
    Observable<BaseBean<NoticeMessageBean, NULLBean>> getMessageNoticeList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取通知状态
     *
     * @param token
     * @return
     */
    @POST("/api/message/on")
    Observable<BaseBean<Integer, NULLBean>> getNoticeState(@Header("X-Token") String token);

    /**
     * 查看消息
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/message/look")
    Observable<BaseBean<NULLBean, NULLBean>> postMessageLook(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取问答列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/index")
    Observable<BaseBean<AskAndAnswerBean, NULLBean>> getAskAndAnswerList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取问答排行榜
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/rankings")
    Observable<BaseBean<List<RankBean>, NULLBean>> getAskAndAnswerRankList(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 问答搜索
     *
     * @param token
     * @param map
     * @return
     */

    @POST("/api/essay/sou")
    Observable<BaseBean<AskAndAnswerBean, NULLBean>> getAskAndAnswerSearchResult(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 搜索问答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/sou")
    Observable<BaseBean<AskAndAnswerBean, NULLBean>> getSearchOfAsk(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 问答详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/details")
    Observable<BaseBean<AskAndAnswerDetailBean, NULLBean>> getAskAndAnswerDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 疾病问答详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/details")
    Observable<BaseBean<QAIllnessEventDetailBean, NULLBean>> getQADetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 问答评论列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/pl")
    Observable<BaseBean<AskAndAnswerDetailSubBean, NULLBean>> getAskAndAnswerDetailCommentList(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取疑病种类
     *
     * @return
     */
    @POST("/api/essay/type")
    Observable<BaseBean<List<SearchBean>, Object>> getDiseaseTypes();

    /**
     * 获取问答排行榜图标
     *
     * @return
     */
    @POST("/api/essay/ranking")
    Observable<BaseBean<List<AskAndAnswerStoreRankBean>, NULLBean>> getStoreRankOfMainPage();

    /**
     * 提问
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/issue")
    Observable<BaseBean<String, Object>> postQuestion(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 回答
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/issue")
    Observable<BaseBean<String, Object>> postAskAnswer(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 问答报错或者反馈
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/feedbacks")
    Observable<BaseBean<NULLBean, NULLBean>> postAskError(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取问答分享链接
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/show")
    Observable<BaseBean<String, NULLBean>> getShareOfAsk(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/ping")
    Observable<BaseBean<Object, Object>> AnswerQuestion(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 采纳答案
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/give")
    Observable<BaseBean<String, NULLBean>> adoptAnswer(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取绑定银行卡
     *
     * @param token
     * @return
     */
    @POST("/api/tx/yh")
    Observable<BaseBean<List<BankBean>, NULLBean>> getBankCardList(@Header("X-Token") String token);

    /**
     * 获取可提现金额
     *
     * @param token
     * @return
     */
    @POST("/api/tx/yu")
    Observable<BaseBean<List<CashOutBean>, NULLBean>> getCashOutList(@Header("X-Token") String token);

    /**
     * 申请提现
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/tx/tx")
    Observable<BaseBean<String, NULLBean>> getMoneyOfBank(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取提现记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/tx/sol")
    Observable<BaseBean<MyWalletBean1, MyWalletSubBean>> getCashHistory(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 添加银行卡
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/tx/add")
    Observable<BaseBean<String, NULLBean>> addBankCard(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 绑定账户信息
     *
     * @param token
     * @return
     */
    @POST("/api/tx/index")
    Observable<BaseBean<BindAccountInfoBean, NULLBean>> getBindAccountInfo(@Header("X-Token") String token);


    /**
     * 绑定支付宝提现账号
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/tx/adds")
    Observable<BaseBean<String, NULLBean>> bindAlipayAccount(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 绑定微信提现账号
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/banner/wx")
    Observable<BaseBean<String, NULLBean>> bindWechatAccount(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 解绑微信
     *
     * @param token
     * @return
     */
    @POST("/api/banner/wdel")
    Observable<BaseBean<String, NULLBean>> unbindWechatAccount(@Header("X-Token") String token);

    /**
     * 微信提现
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/wtx/withdraw")
    Observable<BaseBean<String, NULLBean>> getMoneyOfWechat(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取钱包充值记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/recharge")
    Observable<BaseBean<RechargeRecordBean, NULLBean>> getWalletRechargeRecords(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取钱包充值历史
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/recharge")
    Observable<BaseBean<List<WalletHistoryBean>, NULLBean>> getWalletRechargeHistory(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 微信充值
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/recharges/index")
    Observable<BaseBean<WxPayBean, NULLBean>> getWalletRechargeWeChat(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 钱包充值(支付宝)
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/Recharge/index")
    Observable<BaseBean<String, NULLBean>> getWalletRecharge(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取钱包充值规则
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/tx/txye")
    Observable<BaseBean<List<String>, NULLBean>> getWalletIncomeWithdraw(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 框下报价-省份信息
     *
     * @return
     */
    @POST("/api/banner/city")
    Observable<BaseBean<List<LocationBean>, Object>> getProvinceInfo();

    /**
     * 框下报价-市份信息
     *
     * @return
     */
    @POST("/api/banner/city")
    Observable<BaseBean<List<LocationBean>, Object>> getCityInfo();

    /**
     * 框下报价-县份信息
     *
     * @return
     */
    @POST("/api/banner/city")
    Observable<BaseBean<List<LocationBean>, Object>> getCountyInfo();

    /**
     * 框下报价-的详细市场
     *
     * @return
     */
    @POST("/api/banner/qu")
    Observable<BaseBean<List<RegionBean>, NULLBean>> getAllAddressInfo();

    /**
     * 地址性信息
     *
     * @param map
     * @return
     */
    @POST("/api/banner/qu")
    Observable<BaseBean<List<RegionBean>, NULLBean>> getRegionInfo(@Body Map<String, Object> map);

    /**
     * 图片上传
     *
     * @param parts
     * @return
     */
    @Multipart
    @POST("/api/banner/upload_images")
    Observable<BaseBean<List<UpdateImageBean>, Object>> updateImage(@PartMap Map<String, RequestBody> parts);

    /**
     * 获取用户协议
     *
     * @return
     */
    @POST("/api/login/user_agreement")
    Observable<BaseBean<String, NULLBean>> getUserAgreement();

    /**
     * 获取隐私协议
     *
     * @return
     */
    @POST("/api/login/privacy_agreement")
    Observable<BaseBean<String, NULLBean>> getPrivateAgreement();

    /**
     * 新增报价规则
     *
     * @param token
     * @return
     */
    @POST("/api/offer/bj")
    Observable<BaseBean<String, NULLBean>> getAddOfferRule(@Header("X-Token") String token);

    /**
     * 新增报价省份
     *
     * @param token
     * @return
     */
    @POST("/api/offer/sheng")
    Observable<BaseBean<List<ShengBean>, NULLBean>> getAddOfferProvinces(@Header("X-Token") String token);

    /**
     * 提交新增报价
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/report")
    Observable<BaseBean<NULLBean, NULLBean>> addNewOffer(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价报错
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/feedback")
    Observable<BaseBean<NULLBean, NULLBean>> postAddOfferError(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取报价积分信息
     *
     * @param token
     * @return
     */
    @POST("/api/offer/jfs")
    Observable<BaseBean<EnterOffInfoBean, NULLBean>> getEnterInfo(@Header("X-Token") String token);

    /**
     * 获取积分说明
     *
     * @return
     */
    @POST("/api/offer/jf")
    Observable<BaseBean<String, NULLBean>> getStoreDesc();

    /**
     * 添加报价提示
     *
     * @param map
     * @return
     */
    @POST("/api/banner/ts")
    Observable<BaseBean<NoticeBean, NULLBean>> getPostNewOfferNotice(@Body Map<String, Object> map);

    /**
     * 获取限价提示
     *
     * @param map
     * @return
     */
    @POST("/api/banner/ts")
    Observable<BaseBean<NoticeBean, NULLBean>> getAddPriceLimitNotice(@Body Map<String, Object> map);


    /**
     * 邀请好友
     *
     * @param token
     * @return
     */
    @POST("/api/banner/invite")
    Observable<BaseBean<InviteFriendBean, NULLBean>> postInviteFriendInfo(@Header("X-Token") String token);

    /**
     * 获取邀请好友分享信息
     *
     * @param token
     * @return
     */
    @POST("/api/banner/fen")
    Observable<BaseBean<InvitationFriendBean, NULLBean>> getInvitationFriendInfo(@Header("X-Token") String token);


    /**
     * 好友邀请的规则提示
     *
     * @param token
     * @return
     */
    @POST("/api/kf/ts")
    Observable<BaseBean<List<InviteFriendNoticeBean>, NULLBean>> getInviteFriendNotice(@Header("X-Token") String token);


    /**
     * 信息界面(获取评论列表)
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/sol")
    Observable<BaseBean<InfoCommentsBean, NULLBean>> getInfoComments(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论信息

     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/ping")
    Observable<BaseBean<NULLBean,NULLBean>>postCommentForInfo(@Header("X-Token") String token, @Body Map<String, Object> map);
    /**
     * 评论点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/zans")
    Observable<BaseBean<NULLBean, NULLBean>> postLikeForCommentInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 评论回复
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/pings")
    Observable<BaseBean<NULLBean, NULLBean>> postCommentsForCommentInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 最新资讯举报
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/index/feedback")
    Observable<BaseBean<String, NULLBean>> postReportForInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 最新资讯分享
     *
     * @param token
     * @param map
     * @return
     */
    @POST("")
    Observable<BaseBean<String, NULLBean>> postShareForInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取首页价格评论
     *
     * @param map
     * @return
     */
    @POST("/api/offer/record")
    Observable<BaseBean<ChartBean, NULLBean>> getChartData(@Body Map<String, Object> map);

    /**
     * 获取全国周价格图标
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/crecord")
    Observable<BaseBean<ChartCityBean, NULLBean>> getChartCity(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取全国月价格
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/qrecord")
    Observable<BaseBean<ChartNationalBean, NULLBean>> getChartNational(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取奖励设置密码
     *
     * @param token
     * @return
     */
    @POST("/api/my/check")
    Observable<BaseBean<String, NULLBean>> getCheckPsw(@Header("X-Token") String token);

    /**
     * 编辑个人信息背景
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/back")
    Observable<BaseBean<String, NULLBean>> postEditBackground(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取支付宝签名
     *
     * @return
     */
    @POST("/api/Alpyas/payOrder")
    Observable<BaseBean<String, NULLBean>> payMoney(@Body Map<String, Object> map);

    /**
     * 支付宝奖励
     *
     * @return
     */
    @POST("/api/reward/index")
    Observable<BaseBean<String, NULLBean>> getRewardofAlipay(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 余额支付
     *
     * @return
     */
    @POST("/api/Yu/index")
    Observable<BaseBean<NULLBean, NULLBean>> getRewardofBanlaance(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取微信签名
     *
     * @return
     */
    @POST("/api/wxpay/index")
    Observable<BaseBean<WxPayBean, NULLBean>> payMoneyOfWechat(@Body Map<String, Object> map);

    /**
     * 微信奖励
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/rewards/index")
    Observable<BaseBean<WxPayBean, NULLBean>> getRewardofWechat(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 更新应用
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/banner/lv")
    Observable<BaseBean<UpDateAppBean, NULLBean>> getAppUpdateUrl(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 百科规则
     *
     * @param token
     * @return
     */
    @POST("/api/essay/rule")
    Observable<BaseBean<String, NULLBean>> getWikiRule(@Header("X-Token") String token);

    /**
     * 报价可信评价
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/zan")
    Observable<BaseBean<String, NULLBean>> isBelive(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 提交帖子举报
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/feedback")
    Observable<BaseBean<NULLBean, NULLBean>> postForumError(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取会员列表
     *
     * @param token
     * @return
     */
    @POST("/api/vip/index")
    Observable<BaseBean<VipBean, VipSubBean>> getVipList(@Header("X-Token") String token);

    /**
     * 提交选择的分析类型
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/vip/in")
    Observable<BaseBean<String, NULLBean>> postChoiceAnalysisTypes(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取奖励验证密码
     *
     * @param token
     * @return
     */
    @POST("/api/my/check")
    Observable<BaseBean<String, NULLBean>> getRewardVertifyPsw(@Header("X-Token") String token);

    /**
     * 购买会员
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/vip/gou")
    Observable<BaseBean<String, NULLBean>> buyVip(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 余额支付购买会员
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/yu/yu")
    Observable<BaseBean<NULLBean, NULLBean>> buyingVipOfBalance(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取客服信息
     *
     * @param token
     * @return
     */
    @POST("/api/my/kf")
    Observable<BaseBean<String, NULLBean>> getServiceInfo(@Header("X-Token") String token);

    /**
     * 余额支付开通会员
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/yu/pay")
    Observable<BaseBean<NULLBean, NULLBean>> payForMoneyAccount(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取客服的消息
     *
     * @param token
     * @return
     */
    @POST("/api/kf/index")
    Observable<BaseBean<List<ServiceBean>, NULLBean>> getServiceListInfo(@Header("X-Token") String token);

    /**
     * 获取余额明细
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/kf/gain")
    Observable<BaseBean<BalanceBean, NULLBean>> getBalanceDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取优惠卷
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/kf/receive")
    Observable<BaseBean<NULLBean, NULLBean>> getCoupon(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 查询可领取的优惠卷
     *
     * @param token
     * @return
     */
    @POST("/api/kf/check")
    Observable<BaseBean<List<CouponBean>, NULLBean>> checkCouponForGet(@Header("X-Token") String token);

    /**
     * 统计用户登录
     *
     * @param token
     * @return
     */
    @POST("/api/kf/tj")
    Observable<BaseBean<NULLBean, NULLBean>> getUserLoginNumber(@Header("X-Token") String token);

    /**
     * 余额支出详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/kf/consume")
    Observable<BaseBean<BalanceBean, NULLBean>> getBalanceOutDetail(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取帖子话题
     *
     * @param token
     * @return
     */
    @POST("/api/forum/topic")
    Observable<BaseBean<List<ForumTopicBean>, NULLBean>> getForumAllTopic(@Header("X-Token") String token);


    /**
     * 获取百科列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cyclopedia")
    Observable<BaseBean<KnowledgeBean, NULLBean>> getEncyclopediaList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 百科详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cyclopedias")
    Observable<BaseBean<EncyclopediaDetailBean, NULLBean>> getEncyclopediaDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 百科收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cyclopediasSou")
    Observable<BaseBean<NULLBean, NULLBean>> getEncyclopediaCollection(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 百科点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cyclopediasZan")
    Observable<BaseBean<NULLBean, NULLBean>> getEncyclopediaLike(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 创建百科
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/addCyclopedia")
    Observable<BaseBean<String, NULLBean>> getEncyclopediaCreate(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 百科反馈和报错
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/feedback")
    Observable<BaseBean<NULLBean, NULLBean>> getEncyclopediaFeedbackAndReportError(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取百科分享链接
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cshow")
    Observable<BaseBean<String, NULLBean>> getEncyclopediaShareUrl(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取百科分享
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/cshow")
    Observable<BaseBean<String, NULLBean>> getShareOfWiki(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取疾病分类
     *
     * @param token
     * @return
     */
    @POST("/api/essay/types")
    Observable<BaseBean<List<TitleBean>, NULLBean>> getIllTypes(@Header("X-Token") String token);

    /**
     * 获取百科分类
     *
     * @param token
     * @return
     */
    @POST("/api/essay/cate")
    Observable<BaseBean<List<TitleBean>, NULLBean>> getEncyclopediaCates(@Header("X-Token") String token);

    /**
     * 获取百科类型
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/type")
    Observable<BaseBean<List<TitleBean>, NULLBean>> getEncyclopediaClass(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取TMR数据
     *
     * @param map
     * @return
     */
    @POST("/api/cow/tmr")
    Observable<BaseBean<List<AnalysisCowBean.MkBean>, NULLBean>> getAnalysisMtr(@Body Map<String, Object> map);


    /**
     * 获取出口奶价介绍
     *
     * @return
     */
    @POST("/api/cow/title")
    Observable<BaseBean<ExportInfoBean, NULLBean>> getAnalysisExportInfo();

    /**
     * 获取牛百分比是否可用
     *
     * @return
     */
    @POST("/api/file/s")
    Observable<BaseBean<Integer, NULLBean>> getAnalysisAuth(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取牛群背景描述
     *
     * @return
     */
    @POST("/api/cow/tdn")
    Observable<BaseBean<String, NULLBean>> getAnalysisCowStoreDesc();


    /**
     * 获取出口信息
     *
     * @return
     */
    @POST("/api/cow/xq")
    Observable<BaseBean<AnalysisExportInfoDetailBean, NULLBean>> getAnalysisExportInfoDetail();


    /**
     * 获取饲料表
     *
     * @return
     */
    @POST("/api/cow/mb")
    Observable<BaseBean<List<AnalysisFeedTargetBean>, NULLBean>> getFeedTarget();

    /**
     * 获取分析说明
     *
     * @return
     */
    @POST("/api/cow/sy")
    Observable<BaseBean<String, NULLBean>> getAnalysisDesc();


    /**
     * 添加饲喂记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/cow/afeed")
    Observable<BaseBean<Object, NULLBean>> analysisAddFodder(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 分析统计
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/cow/index")
    Observable<BaseBean<AnalysisCowBean, NULLBean>> analysisCow(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取归档列表
     *
     * @return
     */
    @POST("/api/file/index")
    Observable<BaseBean<ArchivesManagerBean, NULLBean>> getArchivesManagerList(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 删除饲喂记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/cow/del")
    Observable<BaseBean<String, NULLBean>> delFooder(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除提问记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/pdel")
    Observable<BaseBean<String, NULLBean>> delAskRecords(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除回答记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/edel")
    Observable<BaseBean<String, NULLBean>> delAnswerRecords(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除归档信息
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/file/del")
    Observable<BaseBean<String, NULLBean>> delAnalysisRecords(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 供需列表
     *
     * @return
     */
    @POST("/api/supply/index")
    Observable<BaseBean<SupplyAndDemandBean, NULLBean>> getSupplyList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 我的供需列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/supply/my")
    Observable<BaseBean<SupplyAndDemandBean1, NULLBean>> getMySupplyList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 供需列表详情
     *
     * @return
     */
    @POST("/api/supply/details")
    Observable<BaseBean<SupplyAndDemandDetailBean, NULLBean>> getSupplyDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 品种
     *
     * @return
     */
    @POST("/api/supply/f1")
    Observable<BaseBean<List<VarietyBean>, NULLBean>> getSupplyVariety();

    /**
     * 发布
     *
     * @return
     */
    @POST("/api/supply/issue")
    Observable<BaseBean<Object, Object>> postSupply(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 供需类目
     *
     * @return
     */
    @POST("/api/supply/f2")
    Observable<BaseBean<List<TitleBean>, NULLBean>> getSupplyClass(@Header("X-Token") String token);

    /**
     * 供需分类
     *
     * @return
     */
    @POST("/api/supply/f3")
    Observable<BaseBean<List<TitleBean>, NULLBean>> getSupplyTypes(@Header("X-Token") String token);

    /**
     * 发布评论
     *
     * @return
     */
    @POST("/api/supply/ping")
    Observable<BaseBean<Object, Object>> postSupplyComment(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 供需列表评论
     *
     * @param map
     * @return
     */
    @POST("/api/supply/pings")
    Observable<BaseBean<CommentBean, NULLBean>> getSupplyCommentList(@Body Map<String, Object> map);

    /**
     * 举报
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/supply/report")
    Observable<BaseBean<Object, Object>> reportSupply(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价评论列表
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/ping")
    Observable<BaseBean<OfferCommentBean, NULLBean>> getForumCommentsListOfOfferDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/detail")
    Observable<BaseBean<OfferDetailBean, NULLBean>> getForumOfferDetail(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情评论点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/zan")
    Observable<BaseBean<NULLBean, NULLBean>> getOfferDetailLike(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情评论回复点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("api/offer/zans")
    Observable<BaseBean<NULLBean, NULLBean>> getOfferDetailLikeOfCommentsList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情评论回复
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/publishs")
    Observable<BaseBean<NULLBean, NULLBean>> getOfferDetailReplyOfCommentsList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价详情评论收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/sou")
    Observable<BaseBean<NULLBean, NULLBean>> getOfferDetailCollection(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取分享的报价详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/offer/show")
    Observable<BaseBean<String, NULLBean>> getShareOfAddPrice(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 回答追问
     *
     * @param map
     * @return
     */
    @POST("/api/essay/zhui")
    Observable<BaseBean<AskQuestionAgainBean, Object>> askQuestionAgainList(@Body Map<String, Object> map);


    /**
     * 发表追问
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/zpl")
    Observable<BaseBean<Object, Object>> askQuestionAgain(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 视频
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/api/my/more_upload")
    Observable<BaseBean<UpdateVideoBean, Object>> updateVideo(@Part MultipartBody.Part file);

    /**
     * 上传图片
     *
     * @param map
     * @return
     */
    @Multipart
    @POST("/api/my/more_upload")
    Observable<BaseBean<ImageBean, Object>> updateSingleImage(@PartMap Map<String, RequestBody> map);

    /**
     * 供需求购
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/supply/indexss")
    Observable<BaseBean<SupplyBuyingBean, NULLBean>> getSupplyBuyingList(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 获取供需类目
     *
     * @return
     */
    @POST("/api/supply/f3")
    Observable<BaseBean<List<VarietyBean.DataBean>, NULLBean>> getSupplyAndAskTypes();

    /**
     * 供需求购类目
     *
     * @return
     */
    @POST("")
    Observable<BaseBean<List<TypesBean>, NULLBean>> getTypesOfSupply();

    /**
     * 帖子关注
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/focus")
    Observable<BaseBean<NULLBean, NULLBean>> forumAttention(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 钱包设置密码
     *
     * @return
     */
    @POST("/api/my/setPass")
    Observable<BaseBean<String, NULLBean>> settingSetPaymentPsw(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 提交报价信息
     *
     * @return
     */
    @POST("/api/offer/report")
    Observable<BaseBean<Object, Object>> postPriceInfo(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 报价提示
     *
     * @return
     */
    @POST("/api/offer/ts")
    Observable<BaseBean<String, Object>> postPriceNotice();

    /**
     * 实名认证
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/my/real")
    Observable<BaseBean<Object, Object>> realNameVertify(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 举报报价
     *
     * @return
     */
    @POST("/api/offer/inform")
    Observable<BaseBean<Object, Object>> reportOffer(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除我的发帖记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/forum/cdel")
    Observable<BaseBean<String, NULLBean>> delMyDraftForum(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 删除供需记录
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/supply/del")
    Observable<BaseBean<String, NULLBean>> delSupplyRecords(@Header("X-Token") String token, @Body Map<String, Object> map);


    /**
     * 问答详情点赞
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/zan")
    Observable<BaseBean<NULLBean, NULLBean>> getQALike(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 验证是否设置支付密码
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/yu/check")
    Observable<BaseBean<NULLBean, NULLBean>> postVertifyPayPassword(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 问答收藏
     *
     * @param token
     * @param map
     * @return
     */
    @POST("/api/essay/essaySou")
    Observable<BaseBean<NULLBean, NULLBean>> getQACollection(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取分析参数
     * @return
     */
    @POST("/api/send/fdex")
    Observable<BaseBean<AnalysisParamsBean, NULLBean>> getAnalsysiParams(@Header("X-Token") String token);

    /**
     * 获取分析盈亏
     * @param token
     * @param map
     * @return
     */
    @POST("/api/cow/profit")
    Observable<BaseBean<String,NULLBean>> getAnalsysiProfitAndLoss(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 分析
     * @param token
     * @param map
     * @return
     */
    @POST("/api/figure/figure")
    Observable<BaseBean<AnalysisSleepBean,NULLBean>>analysisSleep(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取宝便种类
     * @param map
     * @return
     */
    @POST("/api/figure/kind")
    Observable<BaseBean<List<AnalysisKindBean>,NULLBean>>getAnalysisKind(@Body Map<String, Object> map);

    /**
     * 获取饲料列表
     * @param token
     * @param map
     * @return
     */
    @POST("/api/figure/feed")
    Observable<BaseBean<List<FooderListBean>,NULLBean>>getFooderList(@Header("X-Token") String token, @Body Map<String, Object> map);

    /**
     * 获取宝便说明
     * @param token
     * @return
     */
    @POST("/api/figure/shit")
    Observable<BaseBean<List<SleepShitDescBean>,NULLBean>>getSleepShitDesc(@Header("X-Token") String token);


}
