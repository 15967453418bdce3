/*
 * Wraps the server's social-feed endpoints: notifications, the feed itself, likes and comments on
 * posts, replies, post creation and deletion, post settings and announcement acknowledgements. The
 * class holds no state, so any instance behaves the same. Each method puts the token into an
 * "authorization" header map and returns whatever the matching ApiClient.retrofit suspend call
 * returns. Four methods return Unit (comment like, post deletion, announcement acknowledgement and
 * comment deletion), so a caller learns that they succeeded only because no exception was thrown.
 * Nothing here catches errors, so network and server failures reach the calling coroutine.
 */
package com.renvovan.app.mvvm.repositories

import com.renvovan.app.mvvm.model.AnnouncementAckModel
import com.renvovan.app.mvvm.model.CommentsListModel
import com.renvovan.app.mvvm.model.CreateCommentReqModel
import com.renvovan.app.mvvm.model.CreateCommentResModel
import com.renvovan.app.mvvm.model.CreateNewPostResponseModel
import com.renvovan.app.mvvm.model.LikeUnlikeResponseModel
import com.renvovan.app.mvvm.model.LikesListModel
import com.renvovan.app.mvvm.model.MyNotificationsModel
import com.renvovan.app.mvvm.model.NewPostSettingsModel
import com.renvovan.app.mvvm.model.NewsfeedModel
import com.renvovan.app.mvvm.model.ReplyCommentReqModel
import com.renvovan.app.mvvm.model.ReplyCommentResModel
import com.renvovan.app.network.ApiClient

import okhttp3.MultipartBody

class NewsfeedRepo {
    suspend fun getMyNotifications(authToken: String): MyNotificationsModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getMyNotifications(headers)
    }

    /**
     * newsfeedType goes to the server as given and decides which feed comes back.
     */
    suspend fun getNewsfeed(authToken: String, newsfeedType: String): NewsfeedModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getNewsfeed(headers, newsfeedType)
    }

    /**
     * A single call serves both directions: isLike chooses between liking and unliking the post.
     */
    suspend fun getLikeUnlikeOnPost(authToken: String, isLike: Boolean, postId: String): LikeUnlikeResponseModel{
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getLikeUnlikeOnPost(headers, isLike, postId)
    }

    /**
     * likeable_type and item_id are passed through without checks, so the same method can list
     * likes for whatever item kind the server accepts for that type string.
     */
    suspend fun getLikesOnPost(
        authToken: String,
        likeable_type: String,
        item_id: String
    ): LikesListModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getLikesOnPost(headers, likeable_type, item_id)
    }

    /**
     * Mirrors getLikesOnPost, with commentable_type and item_id forwarded unchanged.
     */
    suspend fun getCommentsOnPost(
        authToken: String,
        commentable_type: String,
        item_id: String
    ): CommentsListModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getCommentsOnPost(headers, commentable_type, item_id)
    }

    /**
     * Needs both the post id and the comment id, and isLike again chooses between like and unlike.
     * The call gives back nothing to inspect.
     */
    suspend fun likeUnLikeOnComment(authToken: String, isLike: Boolean, postId: String, commentId: String) {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getLikeUnlikeOnComment(headers, isLike, postId, commentId)
    }

    /**
     * The request model is handed to the API call whole, and the created comment comes back as
     * CreateCommentResModel.
     */
    suspend fun postCommentOnPost(
        authToken: String,
        commentReqModel: CreateCommentReqModel
    ): CreateCommentResModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.postCommentOnPost(headers, commentReqModel)
    }
    /**
     * Posts a reply through its own request model and endpoint, separate from top-level comments.
     */
    suspend fun postReplyOnComment(
        authToken: String,
        replyCommentReqModel: ReplyCommentReqModel
    ): ReplyCommentResModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.postReplyCommentOnPost(headers, replyCommentReqModel)
    }

    suspend fun deletePost(authToken: String, postId: String){
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.deletePost(headers, postId)
    }

    suspend fun getPostSettings(authToken: String): NewPostSettingsModel{
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.getPostSettings(headers)
    }

    /**
     * Each attachment is its own part in `files`, and createPost is a single part that carries the
     * post fields, the same shape that postFlexiBenefit uses.
     */
    suspend fun postCreateNewPost(authToken: String,
                                 files: MutableList<MultipartBody.Part>,
                                 createPost: MultipartBody.Part): CreateNewPostResponseModel {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.postCreateNewPost(headers, files, createPost)
    }

    /**
     * Sends the acknowledgement model as given and returns no result.
     */
    suspend fun postAnnouncementAck(
        authToken: String,
        actionTaken: AnnouncementAckModel
    ) {
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.postAnnouncementAck(headers, actionTaken)
    }

    /**
     * Needs both ids, and success is known only because no exception was thrown.
     */
    suspend fun deleteComment(authToken: String, postId: String, commentId: String){
        val headers = mapOf(
            "authorization" to authToken
        )
        return ApiClient.retrofit.deleteComment(headers, postId, commentId)
    }
}
