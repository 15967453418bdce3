/*
 * Declares the Retrofit service contract the app uses to reach its backend for sign-in, password
 * reset, attendance punches, the social newsfeed, notifications, the employee directory and flexi
 * benefit claims. Retrofit turns each annotated method into an HTTP request. The relative path is
 * resolved against the base URL set when the Retrofit instance is built, and the parameters supply
 * the body and query string. Each method returns a Call to execute or enqueue, an RxJava3
 * Observable, or, for suspend functions, the decoded body directly. Apart from the three sign-in
 * and reset methods, every method takes the caller's header map, so authentication headers are
 * supplied per call rather than here.
 */
package com.renvovan.app.network

import com.renvovan.app.bean.EmployeeDirectoryModel
import com.renvovan.app.bean.UserDetail
import com.renvovan.app.mvvm.model.AnnouncementAckModel
import com.renvovan.app.mvvm.model.CommentsListModel
import com.renvovan.app.mvvm.model.CreateCommentReqModel
import com.renvovan.app.mvvm.model.CreateCommentResModel
import com.renvovan.app.mvvm.model.CreateNewPostResponseModel
import com.renvovan.app.mvvm.model.FirebaseResponseModel
import com.renvovan.app.mvvm.model.FirebaseTokenModel
import com.renvovan.app.mvvm.model.FlexiBankHistoryModel
import com.renvovan.app.mvvm.model.FlexiBenefitCategory
import com.renvovan.app.mvvm.model.FlexiBenefitCustomFields
import com.renvovan.app.mvvm.model.FlexiBenefitReports
import com.renvovan.app.mvvm.model.FlexiClaimHistoryModel
import com.renvovan.app.mvvm.model.ForgotPwdReqModel
import com.renvovan.app.mvvm.model.ForgotPwdRespModel
import com.renvovan.app.mvvm.model.GoogleLoginModel
import com.renvovan.app.mvvm.model.LikeUnlikeResponseModel
import com.renvovan.app.mvvm.model.LikesListModel
import com.renvovan.app.mvvm.model.LoginReqDataModel
import com.renvovan.app.mvvm.model.LoginResponseDataModel
import com.renvovan.app.mvvm.model.LogoutResponseModel
import com.renvovan.app.mvvm.model.MyFlexiBalance
import com.renvovan.app.mvvm.model.MyNotificationsModel
import com.renvovan.app.mvvm.model.NewPostSettingsModel
import com.renvovan.app.mvvm.model.NewsfeedModel
import com.renvovan.app.mvvm.model.ReplyCommentReqModel
import com.renvovan.app.mvvm.model.ReplyCommentResModel
import com.renvovan.app.mvvm.model.UserDetailModel
import com.renvovan.app.mvvm.model.ViewFlexiBenefitReport

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {
    //login api
    @POST("authenticate")
    fun loginUser(
        @Body loginreqData: LoginReqDataModel,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<LoginResponseDataModel>

    //reset password api
    @POST("forgot_password")
    fun reqResetPwd(
        @Body forgotPwdReqModel: ForgotPwdReqModel,
        @Query("is_quikchex") is_quikchex: String="false"
    ): Call<ForgotPwdRespModel>

    //login with google account
    @POST("google_authentication")
    fun loginWithGoogle(
        @Body googleLoginModel: GoogleLoginModel,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<LoginResponseDataModel>

    //login using dashboard api
    @GET("companies/company_id/employees/employee_id/dashboard")
    fun getUserDetails(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<UserDetailModel>

    /**
     * Sends exactly the same request as getUserDetails: the same GET path, the given headers and
     * the two default query parameters, decoded into UserDetailModel. The returned Call does
     * nothing until execute() runs it on the calling thread or enqueue() runs it in the background
     * with a callback. A Call can run only once, so a retry needs clone(). An error status still
     * arrives as a Response whose isSuccessful is false rather than as an exception, so callers
     * must check it before reading body(), which is null in that case.
     */
    @GET("companies/company_id/employees/employee_id/dashboard")
    fun getDashboard(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<UserDetailModel>

    @Multipart
    @POST("companies/company_id/employees/employee_id/employee_daily_attendances/sync_attendance")
    fun syncAttendance(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part userPunchInfo: MultipartBody.Part,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Observable<List<UserDetailModel>>

    /**
     * Takes the same two parts as syncAttendance but posts them to punch_in and yields a single
     * UserDetailModel through a Call instead of a list through an Observable. It therefore needs
     * no call adapter, and the caller decides when the upload happens by calling execute() or
     * enqueue(). Building the image and punch info parts, including their field names and content
     * types, is left entirely to the caller.
     */
    @Multipart
    @POST("companies/company_id/employees/employee_id/employee_daily_attendances/punch_in")
    fun punchIn(
        @HeaderMap headers: Map<String, String>,
        @Part image: MultipartBody.Part,
        @Part userPunchInfo: MultipartBody.Part,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<UserDetailModel>


    //to update firebase token
    @POST("companies/company_id/employees/employee_id/employee_details/fcm_id_update")
    fun updateFirebaseToken(
        @HeaderMap headers: Map<String, String>,
        @Body firebaseTokenModel: FirebaseTokenModel,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<FirebaseResponseModel>

    //to get latest punch time
    @GET("companies/company_id/employees/employee_id/employee_daily_attendances/last_punch_time")
    fun getLastPunchTime(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String="Employee",
        @Query("access_from") access_from: String="mobile"
    ): Call<UserDetail>
    //to list comments
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/post_like_comment_list")
    suspend fun getCommentsOnPost(
        @HeaderMap headers: Map<String, String>,
        @Query("commentable_type") commentable_type: String,
        @Query("item_id") item_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): CommentsListModel

    //to post comment on a post
    @POST("companies/company_id/employees/employee_id/social_dashboard_details/comment_on_post")
    suspend fun postCommentOnPost(
        @HeaderMap headers: Map<String, String>,
        @Body commentReqModel: CreateCommentReqModel,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): CreateCommentResModel

    //to delete a comment
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/delete_comment")
    suspend fun deleteComment(
        @HeaderMap headers: Map<String, String>,
        @Query("post_id") post_id: String,
        @Query("comment_id") comment_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    )

    //to like or dislike a post
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/like_unlike_on_post")
    suspend fun getLikeUnlikeOnPost(
        @HeaderMap headers: Map<String, String>,
        @Query("is_like") is_like: Boolean,
        @Query("post_id") post_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): LikeUnlikeResponseModel

    //to reply to a comment
    @POST("companies/company_id/employees/employee_id/social_dashboard_details/comment_on_post")
    suspend fun postReplyCommentOnPost(
        @HeaderMap headers: Map<String, String>,
        @Body replyCommentReqModel: ReplyCommentReqModel,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): ReplyCommentResModel

    //to like or dislike a comment or reply
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/like_unlike_on_comment")
    suspend fun getLikeUnlikeOnComment(
        @HeaderMap headers: Map<String, String>,
        @Query("is_like") is_like: Boolean,
        @Query("post_id") post_id: String,
        @Query("comment_id") comment_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    )

    //to delete a post
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/delete_post")
    suspend fun deletePost(
        @HeaderMap headers: Map<String, String>,
        @Query("post_id") post_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    )

    //to create new post
    @Multipart
    @POST("companies/company_id/employees/employee_id/social_dashboard_details")
    suspend fun postCreateNewPost(
        @HeaderMap headers: Map<String, String>,
        @Part files: List<MultipartBody.Part>,
        @Part createPost: MultipartBody.Part,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): CreateNewPostResponseModel

    //to get post settings data
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/new")
    suspend fun getPostSettings(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): NewPostSettingsModel

    //to acknowledge announcement
    @POST("companies/company_id/employees/employee_id/social_dashboard_details/mobile_acknowledge_read_announcement")
    suspend fun postAnnouncementAck(
        @HeaderMap headers: Map<String, String>,
        @Body announcementAckModel: AnnouncementAckModel,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    )

    //to list likes on post
    @GET("companies/company_id/employees/employee_id/social_dashboard_details/post_like_comment_list")
    suspend fun getLikesOnPost(
        @HeaderMap headers: Map<String, String>,
        @Query("likeable_type") likeable_type: String,
        @Query("item_id") item_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): LikesListModel

    //to list employees
    @GET("companies/company_id/employees/employee_id/employee_directory")
    suspend fun getEmployees(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): EmployeeDirectoryModel

    //to list all my notifications
    @GET("companies/company_id/employees/employee_id/dashboard/view_all_notifications")
    suspend fun getMyNotifications(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ):MyNotificationsModel

    //to list newsfeed
    @GET("companies/company_id/employees/employee_id/social_dashboard_details")
    suspend fun getNewsfeed(
        @HeaderMap headers: Map<String, String>,
        @Query("newsfeed_type") newsfeed_type: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ):NewsfeedModel

    //to logout user
    @DELETE("logout")
    fun logoutUser(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): Call<LogoutResponseModel>

    /*FLEXI BENEFIT APIs*/
    //to list flexi benefits to create
    @GET("companies/company_id/employees/employee_id/flexi_benefits/new")
    suspend fun getFlexiBenefitCategories(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitCategory

    //to get flexi reimbursement custom fields
    @GET("companies/company_id/employees/employee_id/flexi_benefits/new")
    suspend fun getFlexiBenefitCustomFields(
        @HeaderMap headers: Map<String, String>,
        @Query("flexi_benefit_category") id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitCustomFields

    //to save flexi reimbursement details
    @Multipart
    @POST("companies/company_id/employees/employee_id/flexi_benefits")
    suspend fun postFlexiBenefit(
        @HeaderMap headers: Map<String, String>,
        @Part files: List<MultipartBody.Part>,
        @Part flexiBenefits: MultipartBody.Part,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to list my flexi benefit
    @GET("companies/company_id/employees/employee_id/flexi_benefits/my_flexi_reports")
    fun getMyFlexiBenefits(
        @HeaderMap headers: Map<String, String>,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): Call<FlexiBenefitReports>

    //to list my flexi benefit
    @GET("companies/company_id/employees/employee_id/flexi_benefits/my_flexi_reports")
    suspend fun getMyFlexiBenefit(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: String,
        @Query("per_page") perPage: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to view flexi reports
    @GET("companies/company_id/employees/employee_id/flexi_benefits/view_flexi_report")
    suspend fun viewFlexiReport(
        @HeaderMap headers: Map<String, String>,
        @Query("flexi_benefit_report_id") id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): ViewFlexiBenefitReport

    //to submit flexi benefit report
    @GET("companies/company_id/employees/employee_id/flexi_benefits/flexi_report_submit")
    suspend fun submitFlexiReport(
        @HeaderMap headers: Map<String, String>,
        @Query("flexi_benefit_report_id") id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to delete flexi report
    @GET("companies/company_id/employees/employee_id/flexi_benefits/delete_flexi_report")
    suspend fun deleteFlexiReport(
        @HeaderMap headers: Map<String, String>,
        @Query("flexi_benefit_report_id") id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to delete flexi attachment
    @DELETE("companies/company_id/employees/employee_id/flexi_benefits/{flexi_benefit_id}")
    suspend fun deleteFlexiBenefitAttachment(
        @HeaderMap headers: Map<String, String>,
        @Path("flexi_benefit_id") flexi_benefit_id: String,
        @Query("flexi_image_delete") flexi_image_delete: Boolean,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to delete flexi benefit
    @DELETE("companies/company_id/employees/employee_id/flexi_benefits/{flexi_benefit_id}")
    suspend fun deleteFlexiBenefit(
        @HeaderMap headers: Map<String, String>,
        @Path("flexi_benefit_id") flexi_benefit_id: String,
        @Query("flexi_benefit_delete") flexi_benefit_delete: Boolean,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to get flexi reimbursement url
    @GET("companies/company_id/employees/download_pdf_flexi_benefit_report_api")
    suspend fun getDownloadUrl(
        @HeaderMap headers: Map<String, String>,
        @Query("flexi_benefit_id") flexi_benefit_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to update flexi reimbursement details
    @Multipart
    @PUT("companies/company_id/employees/employee_id/flexi_benefits/{reportId}")
    suspend fun putFlexiBenefit(
        @HeaderMap headers: Map<String, String>,
        @Part files: List<MultipartBody.Part>,
        @Part flexiBenefits: MultipartBody.Part,
        @Path("reportId") reportId: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBenefitReports

    //to get flexi get balances
    @GET("companies/company_id/employees/employee_id/flexi_benefits/flexi_get_balances")
    suspend fun getMyFlexiBalance(
        @HeaderMap headers: Map<String, String>,
        @Query("selected_fiscal_year") selected_fiscal_year: String,
        @Query("emp_id") emp_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): MyFlexiBalance

    //to get flexi get balances details
    @GET("companies/company_id/employees/employee_id/flexi_benefits/flexi_get_balances_in_details")
    suspend fun getFlexiClaimHistory(
        @HeaderMap headers: Map<String, String>,
        @Query("selected_fiscal_year") selected_fiscal_year: String,
        @Query("emp_id") emp_id: String,
        @Query("category_id") category_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiClaimHistoryModel

    /**
     * Requests view_receipt_bank_history_details for one fiscal year, employee and category,
     * taking the same three filters as getFlexiClaimHistory and differing only in path and result
     * type. Query parameters are appended in declaration order. With year a, emp_id 7 and category
     * 3, the request is
     * view_receipt_bank_history_details?selected_fiscal_year=a&emp_id=7&category_id=3&portal_type=Employee&access_from=mobile.
     * As a suspend function it must be called from a coroutine. It returns the decoded
     * FlexiBankHistoryModel and throws HttpException on an error status instead of returning, so
     * callers must catch it.
     */
    @GET("companies/company_id/employees/employee_id/flexi_benefits/view_receipt_bank_history_details")
    suspend fun getFlexiBankHistory(
        @HeaderMap headers: Map<String, String>,
        @Query("selected_fiscal_year") selected_fiscal_year: String,
        @Query("emp_id") emp_id: String,
        @Query("category_id") category_id: String,
        @Query("portal_type") portal_type: String = "Employee",
        @Query("access_from") access_from: String = "mobile"
    ): FlexiBankHistoryModel

}
