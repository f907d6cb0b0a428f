/*
 * Holds the relative server paths the app requests, as public string constants loosely grouped by
 * feature: personal center, wallet and payments, price offers and charts, circles, forum,
 * questions and encyclopedia, login, supply and demand, and feed analysis. None of the values
 * includes a host, so whatever sends a request has to join the path to a server address. The class
 * keeps no state and needs no call order; callers only read the fields. Several fields hold the
 * same path under different names, so editing one leaves its twins pointing at the old endpoint.
 */
package com.example.farmingmasterymaster.api;

/**
 * Every field is static final and set from a string literal, so each is a compile-time constant
 * that Java copies into the classes that read it; after changing a value, recompile those classes
 * too or they keep the old path.
 */
public class Urls {
    /**
     * Personal center paths start here and are spread over several prefixes, such as /api/my,
     * /api/tx, /api/kf, /api/essay and /api/banner.
     */
    public static final String MY_CENTER_MY_TEAM="/api/my/team";
    /**
     * Same path as ASK_ANSWER_ENCYCLOPEDIA_SHARE further down; both names reach one endpoint.
     */
    public static final String WIKI_SHARE="/api/essay/cshow";
    public static final String CENTER_MY_SERVICE="/api/my/kf";
    public static final String MY_CENTER_COLLECTION_FORUM="/api/my/forum";//我的收藏论坛
    public static final String MY_CENTER_COLLECTION_CIRCLE="/api/my/circle";//我的收藏圈子
    public static final String MY_CENTER_COLLECTION_WIKI="/api/my/cyclopedia";//我的收藏百科
    public static final String MY_CENTER_COLLECTION_ASK="/api/my/essay";//我的收藏问答
    public static final String MY_CENTER_COUPONS="/api/my/titck";//我的优惠券
    public static final String MY_CENTER_INVITE_FRIEND="/api/banner/invite";//分享
    public static final String CENTER_MY_FORUM="/api/forum/my";//我的论坛
    /**
     * Capital R here and lowercase recharges in MY_CENTER_WALLET_RECHARGE make these two different
     * strings; keep each spelling exactly as written when editing.
     */
    public static final String MY_CENTER_RECHARGE_ALIPAY="/api/Recharge/index";//支付宝充值
    public static final String CENTER_SUPPLY="/api/supply/my";//我的供需
    public static final String CENTER_MY_QUESTION="/api/essay/my";//我的问答
    /**
     * The two delete paths here and below differ only in the first letter of the last segment,
     * edel versus pdel.
     */
    public static final String CENTER_RECORDS_ANSWER_DEL="/api/essay/edel";//我的问答-问答记录删除
    public static final String CENTER_RECORDS_ASK_DEL="/api/essay/pdel";//我的问答删除
    /**
     * Sits under /api/file, the prefix of CENTER_ARCHIVES_LIST and CENTER_ARCHIVES_DETAIL, not
     * under /api/essay like the two deletes above.
     */
    public static final String CENTER_RECORDS_DEL="/api/file/del";
    /**
     * Although it carries the same withdrawal comment as CENTER_GET_MONEY, the path differs:
     * /api/tx/sol here versus /api/tx/tx there.
     */
    public static final String CENTER_GET_CASH="/api/tx/sol";//提现
    public static final String CENTER_MY_STORE_LIST="/api/my/jf";//商家驿站
    /**
     * Identical to MAIN_QUESTION_ACCEPT_ANSWER.
     */
    public static final String CENTER_ADOPT_ANSWER="/api/essay/give";//采纳回答

    public static final String GET_LOGIN_NUMBER="/api/kf/tj";//拉新
    public static final String CENTER_MESSAGE_NOTICE="/api/message/index";//消息通知
    public static final String CENTER_MESSAGE_STATE="/api/message/on";//通知状态
    public static final String CENTER_DEL_SUPPLY="/api/supply/del";
    public static final String CENTER_APP_DESC="/api/my/sm";//app说明
    public static final String CENTER_MY_SERVICE_LIST="/api/kf/index";
    public static final String CASH_OUT_LIST="/api/tx/yu";//提现到余额列表
    /**
     * CENTER_CHANGE_NAME and CENTER_CHANGE_AVARAL both hold /api/my/ups, so the path alone does
     * not tell a name change from an avatar change.
     */
    public static final String CENTER_CHANGE_NAME="/api/my/ups";
    public static final String CENTER_CHANGE_AVARAL="/api/my/ups";
    public static final String CENTER_BIND_WECHAT="/api/banner/wx";//绑定微信
    public static final String CENTER_UNBIND_WECHAT="/api/banner/wdel";//解绑微信
    public static final String CENTER_BIND_INFO="/api/tx/index";//绑定信息
    public static final String CENTER_BIND_ALIPY="/api/tx/adds";//绑定支付宝
    public static final String CENTER_CHANGE_PHONE="/api/my/phone";//改变手机号码
    public static final String CENTER_FEEDBACK="/api/my/fk";//反馈意见
    public static final String CENTER_GET_MONEY="/api/tx/tx";//提现
    public static final String CENTER_GET_MONEY_FROM_WECHAT="/api/wtx/withdraw";//提现到微信钱包
    public static final String CENTER_BUG_VIP="/api/vip/gou";//购买会员
    public static final String CENTER_VIP_LIST="/api/vip/index";//会员说明
    public static final String CENTER_ARCHIVES_DETAIL="/api/file/details";
    public static final String CENTER_ARCHIVES_LIST="/api/file/index";
    public static final String CENTER_PAY_FOR_ALIPAY="/api/Alpyas/payOrder";//支付宝
    public static final String CENTER_PAY_FOR_WECHAT="/api/wxpay/index";//微信
    public static final String CENTER_ADD_BANK="/api/tx/add";//新增银行卡

    /**
     * Same path as CHECK_PASSWORD, but not the same as VERTIFY_PAY_PASSWORD, which uses
     * /api/yu/check even though both comments mention the payment password.
     */
    public static final String RewardPSWVERTIFY="/api/my/check";//打赏验证支付密码
    public static final String CENTER_REAL_NAME_VERTIFY_INFO="/api/my/reals";
    public static final String CENTER_REAL_NAME_VERTIFY="/api/my/real";//实名认证
    public static final String CENTER_MY_FANS="/api/my/fs";//我的粉丝
    public static final String CENTER_BANK_LIST="/api/tx/yh";//银行开户支行列表
    public static final String CENTER_SHARE="/api/banner/fen";//分享
    public static final String CENTER_MONEY_DEDATIL="/api/my/money";
    public static final String CENTER_MY_COLLECTION="/api/my/sou";//我的收藏
    public static final String CENTER_FORUM_DRAFT_DEL="/api/forum/cdel";//论坛草稿删除



    /**
     * Share paths end in show for essay, offer, forum and index, in cshow for the encyclopedia,
     * and in fen for circle and banner.
     */
    public static final String ASK_QUESTION_SHARE="/api/essay/show";//问答分享
    public static final String INOF_NEWS_SHARE="";
    public static final String ADD_PRICE_SHARE="/api/offer/show";
    public static final String FORUM_SHARE="/api/forum/show";
    public static final String MAIN_CIRCLE_SHARE="/api/circle/fen";
    public static final String NEWS_MAIN_CIRCLE="";
    public static final String NEWS_MAIN_QUESTION_ASK="";
    public static final String NEWS_MAIN_PRICE="/api/offer/lists";
    /**
     * Uses the /api/index prefix, not /api/forum, even though its last segment is forum.
     */
    public static final String NEWS_MAIN_ALL="/api/index/forum";
    public static final String FORUM_TYPES="/api/forum/module";
    public static final String NEWS_MAIN_FORUM_DETAIL="/api/index/forumDetail";
    public static final String CIRCLE_NEAR_LIST="/api/circle/near";
    /**
     * Three supply list paths differ only by trailing letters: indexs here, indexss in
     * SUPPLY_BUYING and index in MAIN_SUPPLY_LIST.
     */
    public static final String NEWS_MAIN_SUPPLY="/api/supply/indexs";
    /**
     * Same as MAIN_SUPPLY_TYPES; f2 below and f1 in MAIN_SUPPLY_VARIETY complete the set.
     */
    public static final String SUPPLY_TYPES="/api/supply/f3";
    public static final String SUPPLY_CLASS="/api/supply/f2";
    public static final String COUPON_GET="/api/kf/receive";//优惠券领取
    /**
     * Shares its comment with COUPON_GET, but the path ends in check rather than receive.
     */
    public static final String CHECK_COUPON_GET="/api/kf/check";//优惠券领取
    /**
     * Balance gains use gain and balance spending uses consume, both under /api/kf.
     */
    public static final String BALANCE_DETAIL="/api/kf/gain";//余额详情
    public static final String BALANCE_DETAIL1="/api/kf/consume";//消耗余额详情
    public static final String SUPPLY_BUYING="/api/supply/indexss";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_COLLECTION="/api/essay/cyclopediasSou";//百科收藏
    public static final String CIRCLE_COLLECTION="/api/circle/sou";
    public static final String ERROR_CIRCLE="/api/circle/feedback";
    public static final String ERROR_ASK="/api/essay/feedbacks";
    public static final String ERROR_FORUM="/api/forum/feedback";
    public static final String ERROR_ADD_OFFER="/api/offer/feedback";
    /**
     * Uses the /api/yu prefix, as do VIP_BUY_BALANCE and VERTIFY_PAY_PASSWORD; REWARD_BANLANCE
     * spells it /api/Yu with a capital letter.
     */
    public static final String PAY_FOR_MONEY="/api/yu/pay";//投稿/收藏/打赏支付
    public static final String FORUM_ALL_TOPIC="/api/forum/topic";
    public static final String FORUM_SECTION="/api/forum/indexs";

    /**
     * Chart paths differ by one leading letter: crecord here, qrecord below and record in
     * MAIN_CHART.
     */
    public static final String CHART_ENTER="/api/offer/crecord";
    public static final String CHART_ENTIRE_COUNTRY="/api/offer/qrecord";
    /**
     * Same as NEWS_ADD_NEW_OFFER_NOTICE, while MAIN_POST_PRICE_NOTICE uses /api/offer/ts.
     */
    public static final String MAIN_ADD_PRICE_NOTICE="/api/banner/ts";
    /**
     * City, county and province share /api/banner/city, so the path alone does not distinguish the
     * three levels.
     */
    public static final String MAIN_CITY_REGION="/api/banner/city";
    public static final String MAIN_COUNTY_URL="/api/banner/city";
    public static final String MAIN_PROVINCE_URL="/api/banner/city";
    public static final String COMMON_REGION="/api/banner/qu";
    public static final String MAIN_TYPES="";
    public static final String MAIN_POST_PRICE_NOTICE="/api/offer/ts";
    /**
     * There are two distinct image upload paths: banner/upload_images here and my/more_upload in
     * the next field.
     */
    public static final String COMMON_UP_IMAGES="/api/banner/upload_images";
    public static final String COMMON_UP_IMAGE="/api/my/more_upload";
    public static final String CHECK_PASSWORD="/api/my/check";
    /**
     * Identical to NEWS_MAIN_ADD_PRICE.
     */
    public static final String MAIN_POST_PRICE="/api/offer/report";

    /**
     * Search uses a capitalised Sou, while history and delete use lowercase sou; keep each as
     * written.
     */
    public static final String MAIN_SEARCH="/api/Sou/index";
    public static final String MAIN_SEARCH_HISTORY="/api/sou/record";
    public static final String MAIN_SEARCH_DEL="/api/sou/del";

    public static final String NEWS_MAIN_PROVINCE="/api/offer/sheng";//报价省级列表
    public static final String NEWS_MAIN_OFFER_REPLY_OF_COMMENTS_LIST="/api/offer/publishs";
    /**
     * Comment likes end in zans, while NEWS_MAIN_OFFER_LIKE ends in zan.
     */
    public static final String NEWS_MAIN_OFFER_LIKE_OF_COMMENTS_LIST="api/offer/zans";
    /**
     * Identical to MAIN_BELIVE.
     */
    public static final String NEWS_MAIN_OFFER_LIKE="/api/offer/zan";
    /**
     * Offer comments use ping here, while NEWS_MAIN_OFFER_COMMENT uses publish and the reply list
     * uses publishs.
     */
    public static final String NEWS_MAIN_OFFER_DETAIL_COMMENTS="/api/offer/ping";
    public static final String NEWS_MAIN_OFFER_COLLECTION="/api/offer/sou";
    public static final String NEWS_MAIN_NEWS_DETAIL="/api/index/newDetail";
    public static final String MAIN_STORE_DESC="/api/offer/jf";

    public static final String MAIN_REPORT="/api/offer/inform";

    public static final String VERTIFY_PAY_PASSWORD="/api/yu/check";//验证支付密码
    /**
     * Three offer detail paths differ slightly: detail here, details in MAIN_OFFER_PRICE and
     * odetails in MAIN_OFFER_DETAIL.
     */
    public static final String NEWS_MAIN_OFFER_DETAIL="/api/offer/detail";
    public static final String NEWS_MAIN_OFFER_COMMENT="/api/offer/publish";
    public static final String NEWS_ADD_NEW_OFFER_NOTICE="/api/banner/ts";
    public static final String NEWS_MAIN_ADD_PRICE="/api/offer/report";


    /**
     * Ends in zans, one letter longer than INDEX_ZAN's zan.
     */
    public static final String INFO_NEWS_COMMENTS_LIKE="/api/index/zans";
    public static final String NEWS_SHARE_URL="/api/index/show";
    public static final String NEWS_MAIN_NEWS="/api/index/news";
    /**
     * Ends in pings, whereas INFO_NEWS_COMMENT ends in ping.
     */
    public static final String INFO_NEWS_REPLY_COMMENT="/api/index/pings";


    /**
     * In the circle module, ping is the reply path and pings is the comment path, the reverse of
     * the names one might expect.
     */
    public static final String MAIN_CIRCLE_REPLY="/api/circle/ping";
    public static final String MAIN_CIRCLE_POST="/api/circle/issue";
    public static final String MAIN_CIRCLE_COMMENT="/api/circle/pings";
    /**
     * Unfollow is qlook and follow is look, while MY_ATTENTION uses looks.
     */
    public static final String MAIN_CIRCLE_ATTENTION_CANCLE="/api/circle/qlook";
    public static final String MAIN_CIRCLE_ATTENTION_PERSON="/api/circle/look";
    public static final String MAIN_CIRCLE_GOOD="/api/circle/zan";
    public static final String MAIN_CIRCLE_LIST="/api/circle/index";
    public static final String MAIN_CIRCLE_DETAIL="/api/circle/details";


    public static final String INOF_NEWS_REPOET="/api/index/feedback";
    /**
     * The index and forum comment lists both end in sol, the same segment CENTER_GET_CASH uses
     * under /api/tx.
     */
    public static final String INOF_NEWS_COMMENTS="/api/index/sol";
    public static final String INFO_NEWS_COMMENT="/api/index/ping";
    public static final String USER_AGREEMENT="/api/login/user_agreement";
    public static final String USER_PRIVATE_AGREEMENT="/api/login/privacy_agreement";
    public static final String LOGIN="api/login/login";
    public static final String LOGIN_RIGISTER="api/login/register";
    public static final String LOGIN_FIND_PASSWORD="/api/login/reset";
    public static final String LOGIN_BY_PHONE="/api/login/phone";
    public static final String LOGIN_PHONE_ONLY="/api/login/fast";
    public static final String LOGIN_SEND_MESSAGE="api/login/sendcode";
    /**
     * Ends in logins, one letter longer than LOGIN's login.
     */
    public static final String LOGIN_WECHAT="/api/login/logins";
    public static final String LOGIN_BIND_PHONE="/api/login/back";
    public static final String LOGIN_PHONE="";


    public static final String UPDATE_APP="/api/banner/lv";


    public static final String MAIN_FORUM_LIST="/api/forum/index";
    /**
     * Identical to FORUM_TYPES.
     */
    public static final String MAIN_FORUM_TYPES="/api/forum/module";
    public static final String MAIN_FORUM_POST="/api/forum/issue";

    public static final String MAIN_NOTICE="/api/index/board";
    public static final String MAIN_NOTICE_DETAIL="/api/index/boards";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_DETAIL="/api/essay/cyclopedias";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_LIKE="/api/essay/cyclopediasZan";
    public static final String MAIN_OFFER_DETAIL="/api/offer/odetails";
    public static final String MAIN_OFFER_PRICE="/api/offer/details";
    public static final String INDEX_SOU="/api/index/sou";
    public static final String INDEX_ZAN="/api/index/zan";
    public static final String MAIN_SUPPLY_TYPES="/api/supply/f3";
    public static final String MAIN_SUPPLY_VARIETY="/api/supply/f1";
    public static final String MAIN_SUPPLY_POST="/api/supply/issue";
    public static final String MAIN_FORUM_DETAIL="/api/forum/details";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_FEEDBACK="/api/essay/feedback";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_SHARE="/api/essay/cshow";
    public static final String MAIN_QUESTION_DETAIL="/api/essay/details";
    /**
     * Follow-up questions use zpl, plain comments use pl, and the follow-up list uses zhui.
     */
    public static final String MAIN_QUESTION_DETAIL_ASK_AGAIN="/api/essay/zpl";
    public static final String MAIN_QUESTION_DETAIL_COMMENT="/api/essay/pl";
    public static final String MAIN_QUESTION_ASK_QUESTION_AGAIN_LIST="/api/essay/zhui";
    /**
     * Question comments have both ping here and pl in MAIN_QUESTION_DETAIL_COMMENT as separate
     * paths.
     */
    public static final String MAIN_QUESTION_COMMENT="/api/essay/ping";
    public static final String MAIN_QUESTION_POST="/api/essay/issue";
    /**
     * Ends in ranking, while MAIN_QUESTION_RANKING ends in rankings.
     */
    public static final String MAIN_QUESTION_STORE_RANKING="/api/essay/ranking";
    public static final String MAIN_QUESTION_RANKING="/api/essay/rankings";//问答通知排行榜
    public static final String MAIN_FORUM_ATTENTION="/api/forum/focus";
    /**
     * Forum post likes use zan, and reply likes use zans.
     */
    public static final String MAIN_FORUM_LIKE="/api/forum/zan";
    public static final String MAIN_FORUM_REPLY_LIKE="/api/forum/zans";
    public static final String MAIN_FORUM_COLLECTION="/api/forum/sou";
    public static final String MAIN_FORUM_REPORT="/api/forum/inform";
    public static final String MAIN_FORUM_COMMENT="/api/forum/ping";
    public static final String SEARCH_ASK="/api/essay/sou";
    public static final String MAIN_QUESTION_ACCEPT_ANSWER="/api/essay/give";
    /**
     * Analysis paths span several prefixes: /api/cow, /api/figure, /api/vip, /api/send and
     * /api/file.
     */
    public static final String ANALYSIS_PROFIT_AND_LOSS="/api/cow/profit";
    public static final String ANALYSIS_TYPE="/api/vip/in";
    public static final String ANALYSIS_PARMS="/api/send/fdex";
    public static final String ANALYSIA_ADD_FODDER="/api/cow/afeed";
    public static final String ANALYSIA_MTR="/api/cow/tmr";
    public static final String ANALYSIA_DESC="/api/cow/sy";
    public static final String ANALYSIS_FOODER_LIST="/api/figure/feed";//饲料列表
    public static final String ANALYSIS_COW="/api/cow/index";
    public static final String ANALYSIS_FEED_TARGET="/api/cow/mb";
    public static final String ANALYSIS_COW_STORE_DESC="/api/cow/tdn";
    public static final String ANALYSIS_SLEEP_STOOL_DESC="/api/figure/shit";
    public static final String ANALYSIS_SLEEP="/api/figure/figure";
    public static final String ANALYSIS_ANAIMAL_TYPE="/api/figure/kind";
    public static final String ANALYSIS_EXPORT_DETAIL="/api/cow/xq";//日粮配方导出数据详情
    public static final String ANALYSIS_EXPORT_INFO="/api/cow/title";//日粮配方导出数据
    public static final String ANALYSI_FOOTER_DEL="/api/cow/del";
    public static final String ANALYSIA_AUTH="/api/file/s";

    public static final String WIKI_RULE="/api/essay/rule";
    /**
     * Ends in types, while ASK_ANSWER_ENCYCLOPEDIA_CLASS and MAIN_QUESTION_DISEASE_TYPES share
     * type.
     */
    public static final String ASK_ANSWER_ILL_TYPES="/api/essay/types";
    /**
     * Identical to MAIN_QUESTION_POST.
     */
    public static final String ASK_ANSWER_POST="/api/essay/issue";
    public static final String ASK_ANSWER_CATES="/api/essay/cate";
    public static final String ASK_ANSWER_ENCYCLOPEDIA="/api/essay/cyclopedia";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_CREATE="/api/essay/addCyclopedia";
    public static final String ASK_ANSWER_ENCYCLOPEDIA_CLASS="/api/essay/type";
    /**
     * Collection and like paths for questions mix camelCase segments such as essaySou with short
     * ones such as zan.
     */
    public static final String QA_COLLECTION="/api/essay/essaySou";
    public static final String QA_LIKE="/api/essay/zan";
    /**
     * Sign-in info ends in signs, and the sign action ends in sign.
     */
    public static final String MAIN_SIGN_INFO="/api/my/signs";
    public static final String MAIN_SIGN="/api/my/sign";
    public static final String USER_INFO="/api/my/nom";
    public static final String PERSON_INFO="/api/my/my";
    public static final String USER_INFO_ALL="/api/my/quan";
    public static final String USER_INFO_CIRCLE="/api/my/myCircle";
    public static final String USER_INFO_FORUM="/api/my/myForum";
    public static final String USER_INFO_QA="/api/my/myEssay";
    public static final String EDIT_BG_MY_CENTER="/api/my/back";
    public static final String MAIN_BANNER="/api/banner/index";
    public static final String ADD_OFFER_RULE="/api/offer/bj";
    public static final String MAIN_SUPPLY_LIST="/api/supply/index";
    /**
     * Identical to SEARCH_ASK; the next field shares its path with ASK_ANSWER_ENCYCLOPEDIA_CLASS.
     */
    public static final String MAIN_QUESTION_SEARCH="/api/essay/sou";
    public static final String MAIN_QUESTION_DISEASE_TYPES="/api/essay/type";
    public static final String MAIN_QUESTION="/api/essay/index";
    public static final String MAIN_CHART="/api/offer/record";
    /**
     * Identical to NEWS_MAIN_OFFER_LIKE.
     */
    public static final String MAIN_BELIVE="/api/offer/zan";
    public static final String MY_ATTENTION="/api/circle/looks";
    public static final String MAIN_AVERAGE_PRICE="/api/offer/index";
    public static final String MY_CENTER_COIN="/api/my/cow";
    public static final String MY_CENTER_COIN_RESUL_RULE="/api/my/cowrule";
    /**
     * Reward payment has three separate paths: rewards/index here, Yu/index below and reward/index
     * in Reward_PAY.
     */
    public static final String REWARD_WECHAT="/api/rewards/index";//微信打赏
    public static final String REWARD_BANLANCE="/api/Yu/index";//余额打赏
    public static final String VIP_BUY_BALANCE="/api/yu/yu";//余额购买会员
    public static final String MAIN_ENTER_OFF="/api/offer/jfs";
    public static final String MAIN_SUPPLY_REPORT="/api/supply/report";
    public static final String MAIN_SUPPLY_DETAIL="/api/supply/details";
    public static final String MAIN_SUPPLY_COMMENT="/api/supply/ping";
    public static final String MAIN_SUPPLY_COMMENT_LIST="/api/supply/pings";
    public static final String MY_CENTER_WALLET_RECHARGE="/api/recharges/index";
    public static final String Reward_PAY="/api/reward/index";
    /**
     * Identical to MY_CENTER_WALLET_RECHARGE_RECORDS.
     */
    public static final String MY_CENTER_WALLET_RECHARGE_HISTORY="/api/my/recharge";
    public static final String MY_CENTER_WALLET_INCOMEWITHDROW="/api/tx/txye";
    public static final String NOTICE_INVITE_FRIEND="/api/kf/ts";
    public static final String MY_CENTER_WALLET_RECHARGE_RECORDS="/api/my/recharge";
    public static final String MY_CENTER_SET_PAYMENT_PSW="/api/my/setPass";
    public static final String MESSAGHE_LOOK="/api/message/look";
    public static final String FORUM_LISTS_BY_TYPES="";
    public static final String MY_DRAFT_DETAIL="/api/forum/draft";
    /**
     * Forum comments use ping to post, sol to list and pings to reply.
     */
    public static final String MAIN_FORUM_COMMENT_LIST="/api/forum/sol";
    public static final String MAIN_FORUM_COMMENT_REPLY="/api/forum/pings";

}
