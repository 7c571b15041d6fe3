/*
 * Declares the Retrofit endpoints as RxJava 1 Observables, which send their request when
 * subscribed. Each path is relative to the Retrofit base URL and names its route in the s
 * parameter, and @Query values are appended after it. Results come in several envelopes.
 * HttpListResult bodies fit HttpListResultFunc, which yields data only when errcode is 1.
 * HttpResult, Errcode, String and Void results are read by their callers.
 */
package com.alnoto.housekeeper.network.api;

import com.alnoto.housekeeper.data.entity.AccountList;
import com.alnoto.housekeeper.data.entity.AlbumInfo;
import com.alnoto.housekeeper.data.entity.Balance;
import com.alnoto.housekeeper.data.entity.DoctorWay;
import com.alnoto.housekeeper.data.entity.EmployerOrder;
import com.alnoto.housekeeper.data.entity.Errcode;
import com.alnoto.housekeeper.data.entity.HttpListResult;
import com.alnoto.housekeeper.data.entity.HttpResult;
import com.alnoto.housekeeper.data.entity.IncomeRecordItem;
import com.alnoto.housekeeper.data.entity.Info;
import com.alnoto.housekeeper.data.entity.Message;
import com.alnoto.housekeeper.data.entity.Order;
import com.alnoto.housekeeper.data.entity.Patient;
import com.alnoto.housekeeper.data.entity.RecordHistoryItem;
import com.alnoto.housekeeper.data.entity.ServiceReplyItem;
import com.alnoto.housekeeper.data.entity.TimeAxis;
import com.alnoto.housekeeper.data.entity.User;
import com.alnoto.housekeeper.data.entity.WithdrawItem;
import com.alnoto.housekeeper.data.entity.WithdrawMax;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PatientApi {

    /**
     * Both credentials go as query parameters of a GET, so they become part of the request URL,
     * and the user comes wrapped in HttpResult.
     */
    @GET("index.php?s=/Dapi/Public/login")
    Observable<HttpResult<User>> login(@Query("user_name") String userName, @Query("pwd") String password);

    /**
     * Returns a bare Errcode, so the caller checks the code itself rather than unwrapping data.
     */
    @GET("index.php?s=/Dapi/Public/addUser")
    Observable<Errcode> register(@Query("user_name") String userName, @Query("pwd") String password);

    /**
     * The first argument is sent under the parameter name id, whatever its Java name.
     */
    @GET("index.php?s=/dapi/member/guOrderList")
    Observable<HttpListResult<List<EmployerOrder>>> getGuOrderList(@Query("id") String page, @Query("fuid") String uid);

    @GET("index.php?s=/Dapi/Member/orderlist")
    Observable<HttpListResult<List<Order>>> getOrderlist(@Query("fuid") String uid);

    @GET("index.php?s=/Dapi/Member/gulist")
    Observable<HttpListResult<List<Patient>>> getPatients(@Query("fuid") String uid);

    @GET("index.php?s=/Dapi/Member/getInfo")
    Observable<HttpListResult<Info>> getInfo(@Query("fuid") String uid);

    /**
     * Sends the whole service entry, img included, as GET query parameters and parses the reply as
     * a message list.
     */
    @GET("index.php?s=/Dapi/Member/addserver")
    Observable<HttpListResult<List<Message>>> addServer(
            @Query("uid") String uid,
            @Query("fuid") String fuid,
            @Query("img") String img,
            @Query("content") String content,
            @Query("ser_content_id") String content_id,
            @Query("order_id") String order_id,
            @Query("recordTime") String recordTime);

    @GET("index.php?s=/Dapi/member/msg")
    Observable<HttpListResult<List<Message>>> getMessage(@Query("fuid") String fuid);

    @GET("index.php?s=/Dapi/service/tixianprice")
    Observable<HttpListResult<List<WithdrawItem>>> getWithdrawList(@Query("fuid") String fuid);

    @GET("index.php?s=/Dapi/service/tixianmoney")
    Observable<HttpListResult<WithdrawMax>> getMaxWithdraw(@Query("fuid") String fuid);

    /**
     * Retrofit writes the int as decimal text, so 150 is sent as price=150, and the reply has only
     * the HttpResult envelope.
     */
    @GET("index.php?s=/Dapi/service/dotixianmoney")
    Observable<HttpResult<Void>> withdraw(
            @Query("fuid") String fuid,
            @Query("price") int price);

    @GET("index.php?s=/Dapi/Member/getpiclist")
    Observable<HttpListResult<List<AlbumInfo>>> getAlbum(@Query("fuid") String uid);

    @GET("index.php?s=/Dapi/Member/delpics")
    Observable<HttpResult<Void>> deleteAlbum(@Query("id") String id);

    /**
     * Every field goes into the GET query string, and Retrofit leaves out any parameter whose
     * argument is null.
     */
    @GET("index.php?s=/Dapi/Member/updatemember")
    Observable<HttpListResult<Info>> updatemember(
            @Query("fuid") String fuid,
            @Query("name") String name,
            @Query("sex") String sex,
            @Query("birthyear") String birthyear,
            @Query("birthmonth") String birthmonth,
            @Query("birthday") String birthday,
            @Query("adress") String adress,
            @Query("xueli") String xueli,
            @Query("jiating") String jiating,
            @Query("jiazhengjingli") String jiazhengjingli,
            @Query("content") String content,
            @Query("img") String img,
            @Query("province") String province,
            @Query("city") String city);

    @GET("index.php?s=/dapi/Member/delzhengshulist")
    Observable<HttpResult<Void>> deleteZhengshu(@Query("id") String id);

    @GET("index.php?s=/Dapi/Member/timeAxis")
    Observable<HttpListResult<List<TimeAxis>>> getTimeAxis(@Query("id") String id);

    @GET("index.php?s=/Dapi/Scores/guzhureplay")
    Observable<HttpListResult<List<ServiceReplyItem>>> getServiceReply(@Query("pid") String pid);

    @GET("index.php?s=/Dapi/Scores/donannyreplay")
    Observable<HttpListResult<List<ServiceReplyItem>>> ReplyService(
            @Query("pid") String pid,
            @Query("fuid") String fuid,
            @Query("content") String content);

    /**
     * The map is sent as the POST body through the Retrofit instance's converter, and the raw
     * response comes back as a String.
     */
    @POST("index.php?rand=20161211")
    Observable<String> identifyingCode(@Body Map<String, Object> params);

    /**
     * Same route as updatemember, but the fields travel in a POST body map instead of the query
     * string.
     */
    @POST("index.php?s=/Dapi/Member/updatemember")
    Observable<HttpListResult<Info>> updateInfo(@Body Map<String, Object> params);


    /**
     * With Observable<Void> the body is discarded, so subscribers learn only whether the call
     * completed or failed.
     */
    @GET("index.php?s=/Dapi/comment/Doadd")
    Observable<Void> submitComment(@Query("uid") String uid,
                                   @Query("pid") String patid,
                                   @Query("com_id") String com,
                                   @Query("content") String content);

    /**
     * This and getIncomeList call the same route with the same fuid; only the element type the
     * JSON is parsed into differs.
     */
    @GET("index.php?s=/Dapi/Comment/paynanny")
    Observable<HttpListResult<List<AccountList>>> getMyAccount(@Query("fuid") String uid);

    @GET("index.php?s=/Dapi/Comment/paynanny")
    Observable<HttpListResult<List<IncomeRecordItem>>> getIncomeList(@Query("fuid") String uid);

    @GET("index.php?s=/Dapi/service/nannymoneylist")
    Observable<HttpListResult<Balance>> getBalance(@Query("fuid") String uid);

    /**
     * page is sent as an int next to fuid, so each page is a separate request.
     */
    @GET("index.php?s=/Dapi/service/fuwuservice")
    Observable<HttpListResult<List<RecordHistoryItem>>> getRecordHistorylist(@Query("fuid") String uid, @Query("page") int page);

    /**
     * Declared as POST but sends uid only as a query parameter and has no body.
     */
    @POST("index.php?s=/Dapi/comment/messagelist")
    Observable<HttpListResult<List<DoctorWay>>> getDoctorWay(@Query("uid") String uid);

}
