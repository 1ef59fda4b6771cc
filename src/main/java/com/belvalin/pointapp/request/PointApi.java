/*
 * Declares every server call the app makes, as Retrofit method signatures that return RxJava
 * Observables. ApiRetrofit turns the interface into a working client. Most calls are POSTs whose
 * arguments travel as URL query parameters. The few marked FormUrlEncoded send their @Field
 * values, all of them passwords, in the form body instead. App-server replies arrive as
 * ApiResponse, typed with a bean when data is expected. The news, postcode and prefecture calls
 * return their beans directly.
 */
package com.belvalin.pointapp.request;

import com.belvalin.pointapp.bean.CheckBean;
import com.belvalin.pointapp.bean.DonationListBean;
import com.belvalin.pointapp.bean.EditInfoBean;
import com.belvalin.pointapp.bean.EventNewsBean;
import com.belvalin.pointapp.bean.LoginBean;
import com.belvalin.pointapp.bean.MasterInfoBean;
import com.belvalin.pointapp.bean.MessageDetailBean;
import com.belvalin.pointapp.bean.MessageListBean;
import com.belvalin.pointapp.bean.MessageNotReadBean;
import com.belvalin.pointapp.bean.PointHistoryBean;
import com.belvalin.pointapp.bean.PointInquiriesBean;
import com.belvalin.pointapp.bean.PostcodeBean;
import com.belvalin.pointapp.bean.PrefectureBean;
import com.belvalin.pointapp.bean.SendEmailBean;
import com.belvalin.pointapp.bean.ShopNewsListBean;
import com.belvalin.pointapp.bean.StoreFavorite;
import com.belvalin.pointapp.bean.StoreListBean;
import com.belvalin.pointapp.bean.UserInfoBean;
import com.belvalin.pointapp.bean.VersionBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface PointApi {
    /**
     * バージョン管理
     */
    @POST("/api/version")
    Observable<ApiResponse<VersionBean>> version();

    //ログイン

    /**
     * @param loginName ログイン名
     * @param password パスワード
     */
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<ApiResponse<LoginBean>> userLogin(
            @Query("login_id") String loginName,
            @Field("password") String password
    );

    //アカウント新規登録
    /**
     *
     * @param loginId ログイン名
     * @param password  パスワード
     * @param myPageKey マイページ識別キー
     * @param surname 名字
     * @param name 名
     * @param kana_surname 名前ふりがな名字
     * @param kana_name 名前ふりがな名
     * @param birthday_year 生年月日 年
     * @param birthday_month 生年月日 月
     * @param birthday_day 生年月日 日
     * @param gender 性別  1->男  0->女
     * @param post_no 郵便番号
     * @param address1 現在ご住所 都道府県
     * @param address2 現在ご住所 市区町村群
     * @param address3 現在ご住所 ビル　番地 号室
     * @param dm_stop DMの停止フラグ  1->停止     0->停止しない(購読継続)
     * @param foreigner_flag 国籍 1->日本  2 ->その他
     * @param occupation 職業 "3,4,5,6,・・・, 14,15
     *  3->農林漁業
     *  4->公務員/団体職員
     *  5->会社役員／経営者
     *  6->会社員/自営業
     * @param notification 通知許可フラグ 1->許可　2->許可しない
     * @param storeId お気字ら水店舗番号 複数可能  使用半角コンマ分隔  無回答→99
     */
    @FormUrlEncoded
    @POST("/api/user/create")
    Observable<ApiResponse<LoginBean>> userCreate(
            @Query("login_id") String loginId,
            @Field("password") String password,
            @Query("my_page_key") String myPageKey,
            @Query("surname") String surname,
            @Query("name") String name,
            @Query("kana_surname") String kana_surname,
            @Query("kana_name") String kana_name,
            @Query("birthday_year") String birthday_year,
            @Query("birthday_month") String birthday_month,
            @Query("birthday_day") String birthday_day,
            @Query("gender") int gender,
            @Query("post_no") String post_no,
            @Query("address1") String address1,
            @Query("address2") String address2,
            @Query("address3") String address3,
            @Query("dm_stop") int dm_stop,
            @Query("foreigner_flag") int foreigner_flag,
            @Query("occupation") String occupation,
            @Query("notification") int notification,
            @Query("store_id") String storeId
    );

    //会員登録　カード番号なし
    /**
     *
     * @param loginId ログイン名
     * @param password  パスワード
     * @param myPageKey マイページ識別キー
     * @param surname 名字
     * @param name 名
     * @param kana_surname 名前ふりがな名字
     * @param kana_name 名前ふりがな名
     * @param birthday_year 生年月日 年
     * @param birthday_month 生年月日 月
     * @param birthday_day 生年月日 日
     * @param gender 性別  1->男  0->女
     * @param post_no 郵便番号
     * @param address1 現在ご住所 都道府県
     * @param address2 現在ご住所 市区町村群
     * @param address3 現在ご住所 ビル　番地 号室
     * @param dm_stop DMの停止フラグ  1->停止     0->停止しない(購読継続)
     * @param foreigner_flag 国籍 1->日本  2 ->その他
     * @param occupation 職業 "3,4,5,6,・・・, 14,15
     *  3->農林漁業
     *  4->公務員/団体職員
     *  5->会社役員／経営者
     *  6->会社員/自営業
     * @param notification 通知許可フラグ 1->許可　2->許可しない
     * @param storeId お気字ら水店舗番号 複数可能  使用半角コンマ分隔  無回答→99
     */
    @FormUrlEncoded
    @POST("/api/user/createNoCard")
    Observable<ApiResponse<LoginBean>> userCreateNoCard(
            @Query("login_id") String loginId,
            @Field("password") String password,
            @Query("my_page_key") String myPageKey,
            @Query("surname") String surname,
            @Query("name") String name,
            @Query("kana_surname") String kana_surname,
            @Query("kana_name") String kana_name,
            @Query("birthday_year") String birthday_year,
            @Query("birthday_month") String birthday_month,
            @Query("birthday_day") String birthday_day,
            @Query("gender") int gender,
            @Query("post_no") String post_no,
            @Query("address1") String address1,
            @Query("address2") String address2,
            @Query("address3") String address3,
            @Query("dm_stop") int dm_stop,
            @Query("foreigner_flag") int foreigner_flag,
            @Query("occupation") String occupation,
            @Query("notification") int notification,
            @Query("store_id") String storeId
    );

    //認証コード送信
    /**
     *
     * @param code アカウント新規登録　仮登録状態のときは、””
     * アカウント情報変更時のときはセキュリティコード
     * パスワード変更・メールアドレス変更のときは6桁の認証コード
     * @param email メールアドレス)
     * @param type  1->アカウント新規登録　仮登録状態のとき
     *      * 2->アカウント情報変更時
     *      * 3->パスワード変更
     *      * 4->メールアドレス変更
     * @param my_page_key マイページ識別キー（type 2のときのみ）
     * @param old_email 現在のメールアドレス（type 4のときのみ)
     */
    @POST("/api/user/authCode")
    Observable<ApiResponse> userAuthcode(
            @Query("code") String code,
            @Query("email") String email,
            @Query("type") String type,
            @Query("my_page_key") String my_page_key,
            @Query("old_email") String old_email);

    //認証コードメール送信
    /**
     * @param type  1->メールアドレス変更  2->アカウント新規登録  3->パスワード再設定
     * @param email メールアドレス
     * @param name  お名前（type 3のときのみ）
     */
    @POST("/api/user/sendEmail")
    Observable<ApiResponse<SendEmailBean>> userSendEmail(
            @Query("type") String type,
            @Query("email") String email,
            @Query("name") String name);

    //アカウント新規登録　セキュリティコード確認
    /**
     *
     * @param securityCode コード
     * 12桁（マイページ識別キー）
     */
    @POST("/api/user/check")
    Observable<ApiResponse<CheckBean>> userCheck(
            @Query("security_code") String securityCode);

    /**
     * アカウント情報取得: User Info
     */
    @POST("/api/user/info")
    Observable<ApiResponse<UserInfoBean>> userInfo(
            @Query("member_no") String memberNo,
            @Query("name") String name);

    //アカウント情報変更
    /**
     *
     * @param surname 名字
     * @param name 名
     * @param kana_surname  名前ふりがな名字
     * @param kana_name 名前ふりがな名
     * @param birthday_year 生年月日 年
     * @param birthday_month 生年月日　月
     * @param birthday_day 生年月日　日
     * @param gender  性別　1->男　0->女
     * @param post_no  郵便番号
     * @param address1 現在ご住所  都道府県
     * @param address2 現在ご住所  市区町村群
     * @param address3  現在ご住所  ビル　番地 号室
     * @param dm_stop  DMの停止フラグ   1->停止      0->停止しない(購読継続)
     * @param foreigner_flag  国籍　1->日本　2->その他
     * @param occupation
     *
     *
     *3->農林漁業
     * 4->公務員/団体職員
     * 5->会社役員／経営者
     * 6->会社員/自営業
     * 7->会社員(経営者)
     * 8->会社員(その他※個別指定が必要な場合)
     * 9->医療従事者
     * 10->自営業
     * 11->法人社長
     * 12->パー・アルバイト
     * 13->家事従事者(主婦)
     * 14->学生(小・中・高)
     * 15->学生(大生・専門学生・その他)
     * <p>
     *
     * @param notification  通知許可フラグ　1->許可　2->許可しない
     * @param storeId  お気字ら水店舗番号   複数可能    使用半角コンマ分隔  無回答→99
     */
    @POST("/api/user/update")
    Observable<ApiResponse> userUpdate(
            @Query("surname") String surname,
                       @Query("name") String name,
                       @Query("kana_surname") String kana_surname,
                       @Query("kana_name") String kana_name,
                       @Query("birthday_year") String birthday_year,
                       @Query("birthday_month") String birthday_month,
                       @Query("birthday_day") String birthday_day,
                       @Query("gender") int gender,
                       @Query("post_no") String post_no,
                       @Query("address1") String address1,
                       @Query("address2") String address2,
                       @Query("address3") String address3,
                       @Query("dm_stop") int dm_stop,
                       @Query("foreigner_flag") int foreigner_flag,
                       @Query("occupation") int occupation,
                       @Query("notification") int notification,
                       @Query("store_id") String storeId
    );

    /**
     * アカウント情報変更(編集): User Edit Info
     */
    @POST("/api/user/editInfo")
    Observable<ApiResponse<EditInfoBean>> userEditInfo();

    //パスワード変更
    /**
     * @param type  3->パスワード変更
     * 4->メールアドレス変更
     * @param currentPassword  type 3のとき
     * 現在のパスワード type4，のとき
     * 登録のメールアドレス
     * @param newPassword  type 3のとき
     * 新しいパスワード type4，のとき
     * メールアドレスの再入力
     * @param name 現在の名前（type 4のときのみ）
     */
    @FormUrlEncoded
    @POST("/api/user/myPageUpdate")
    Observable<ApiResponse> userMypageUpdate(
        @Query("type") String type,
                @Field("current_password") String currentPassword,
                @Field("new_password") String newPassword,
                @Query("name") String name);

    /**
     * Takes no arguments; the member is identified only by the common parameters added to every
     * request.
     */
    @POST("/api/user/masterInfo")
    Observable<ApiResponse<MasterInfoBean>> userMasterInfo();

    /**
     * Like masterInfo, this has no arguments of its own and relies on the common member and token
     * parameters.
     */
    @POST("/api/point/inquiries")
    Observable<ApiResponse<PointInquiriesBean>> pointInquiries();


    /**
     * ポイント履歴: Point History
     */
    @POST("/api/point/history")
    Observable<ApiResponse<PointHistoryBean>> pointHistory(@Query("date") String date,
                                                           @Query("start_no") int start_no,
                                                           @Query("number") int number);

    /**
     * Both values travel in the query string, and the reply is a raw ApiResponse with untyped
     * data.
     */
    @POST("/api/point/update")
    Observable<ApiResponse> pointUpdate(@Query("point") int point, @Query("donation_name") String donation_name);

    /**
     *
     * アカウント退会の呼び出し
     */
    @POST("/api/user/withdrawal")
    Observable<ApiResponse> userWithdrawal();

    /**
     * The StoreListBean reply is wrapped in ApiResponse, so it can be handled through
     * BaseObserver.
     */
    @POST("/api/store/list")
    Observable<ApiResponse<StoreListBean>> storeList();

    /**
     * Takes no arguments, so which member's favourite stores come back depends only on the common
     * parameters.
     */
    @POST("/api/store/favorite")
    Observable<ApiResponse<StoreFavorite>> storeFavorite();


    /**
     * Returns the donation list in an ApiResponse wrapper, with no paging parameters.
     */
    @POST("/api/donation/list")
    Observable<ApiResponse<DonationListBean>> donationList();


    /**
     * メッセージ: Get Message List
     */
    @POST("/api/message/list")
    Observable<ApiResponse<MessageListBean>> messageList(@Query("page") int page,@Query("limit") int limit);

    /**
     * 受信したメッセージの一覧の件数と、未開封の件数
     */
    @POST("/api/message/notRead")
    Observable<ApiResponse<MessageNotReadBean>> messageNotRead(@Query("read_message") String read_message);

    /**
     * メッセージ詳細: Get Message Detail
     */
    @POST("/api/message/detail")
    Observable<ApiResponse<MessageDetailBean>> messageDetail(@Query("new_id") int newId);


    @GET
    Observable<EventNewsBean> getRegionNews(@Url() String url);

    //最新ニュース
    @GET
    Observable<ShopNewsListBean> getShopNews(@Url() String url);


    //プッシュ通知
    @POST("/api/push/update")
    Observable<ApiResponse> pushUpdate(@Query("push_id") String push_id);


    //コメント登録
    @POST("/api/eventComment/create")
            Observable<ApiResponse> eventCommentCreate(@Query("event_id") String event_id, @Query("cid") int cid, @Query("comment_info") String comment_info);


    //Post CodeAPI

    @GET("https://apis.postcode-jp.com/api/v2/postcodes")
    Observable<PostcodeBean> postcodes(@Query("postcode") String postcode, @Query("apiKey") String apiKey);

    /**
     * Absolute URLs override the base URL, but these requests still pass through the same OkHttp
     * client and its interceptors. The caller supplies the apiKey.
     */
    @GET("https://apis.postcode-jp.com/api/v2/prefectures")
    Observable<PrefectureBean> prefectures(@Query("apiKey") String apiKey);

}
