/*
 * Turns the newsfeed's operations into observable results for the screens: the feed, likes,
 * comments and replies, deletions, announcement acknowledgements, notifications, post settings and
 * new posts. Every method passes its arguments and the caller's auth token to the one shared
 * NewsfeedRepo, inside a liveData block on Dispatchers.IO. Nothing runs until a screen observes
 * the returned LiveData, so a call whose result is never observed sends no request. Only
 * getNewsfeed also keeps its result in a field; the other methods hold no state between calls.
 */
package com.renvovan.app.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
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
import com.renvovan.app.mvvm.repositories.NewsfeedRepo
import com.renvovan.app.util.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody

/**
 * Wraps NewsfeedRepo calls as LiveData of Resource: loading first, then success with the parsed
 * body or error with the exception's message. Each call returns a new LiveData and makes a fresh
 * request once observed.
 */
class NewsfeedViewModel : ViewModel() {
    /**
     * Each block reads this field when it runs, and the field is a var, so replacing it affects
     * only blocks that start after the swap.
     */
    var newsfeedRepo = NewsfeedRepo()

    /**
     * Holds the LiveData of the latest getNewsfeed call; empty until the first one.
     */
    var newsfeedModelLiveData: LiveData<Resource<NewsfeedModel>> = MutableLiveData()

    /**
     * The field is overwritten on each call, so an observer still attached to the earlier LiveData
     * never sees this request; screens must observe the value returned here.
     */
    fun getNewsfeed(authToken: String, newsfeedType: String): LiveData<Resource<NewsfeedModel>> {
        // The builder starts this block when the LiveData first gains an active observer, and
        // Dispatchers.IO keeps the network call off the main thread.
        newsfeedModelLiveData = liveData(Dispatchers.IO) {
            // Loading carries null data, so an observer can show progress before any response
            // arrives.
            emit(Resource.loading(null))
            try {
                // Success is emitted only if the repository call returns; a thrown exception skips
                // to the catch.
                emit(Resource.success(newsfeedRepo.getNewsfeed(authToken, newsfeedType)))
            } catch (e: Exception) {
                // An exception with a null message still yields an error, with the text "Error
                // Occurred!"; the data is null in every error.
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
        return newsfeedModelLiveData
    }

    /**
     * isLike and postId go to the repository unchanged, and the choice between like and unlike is
     * made there.
     */
    fun getLikeUnlikeOnPost(authToken: String, isLike: Boolean, postId: String): LiveData<Resource<LikeUnlikeResponseModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.getLikeUnlikeOnPost(authToken, isLike, postId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * The repository returns Unit here, so success carries no body and only tells the observer
     * that the delete finished.
     */
    fun deletePost(authToken: String, postId: String): LiveData<Resource<Unit>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.deletePost(authToken, postId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * likeableType tells the repository what itemId names; neither value is checked here.
     */
    fun getLikesOnPost(authToken: String, likeableType: String, itemId: String): LiveData<Resource<LikesListModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.getLikesOnPost(authToken, likeableType, itemId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * As in deletePost, success carries Unit; a failed acknowledgement reaches the observer only
     * as an error message.
     */
    fun postAnnouncementAck(authToken: String, actionTaken: AnnouncementAckModel): LiveData<Resource<Unit>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.postAnnouncementAck(authToken, actionTaken)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * commentableType and postId pass through unchanged, and the CommentsListModel is returned as
     * the success data.
     */
    fun getCommentsOnPost(authToken: String, commentableType: String, postId: String): LiveData<Resource<CommentsListModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.getCommentsOnPost(authToken, commentableType, postId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * The request model is sent as the caller built it, and the created comment comes back as
     * CreateCommentResModel.
     */
    fun postCommentOnPost(authToken: String, commentReqModel: CreateCommentReqModel): LiveData<Resource<CreateCommentResModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.postCommentOnPost(authToken, commentReqModel)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Works the same way as postCommentOnPost, with the reply request and response models in place
     * of the comment ones.
     */
    fun postReplyOnComment(authToken: String, replyCommentReqModel: ReplyCommentReqModel): LiveData<Resource<ReplyCommentResModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.postReplyOnComment(authToken, replyCommentReqModel)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * isLike is the state wanted after the call; commentId may name a comment or a reply.
     */
    fun getLikeUnlikeOnComments(authToken: String, isLike: Boolean, postId: String, commentId: String): LiveData<Resource<Unit>> {
        // Calls the repository's likeUnLikeOnComment; its Unit result means success only marks
        // completion, with no updated like state.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.likeUnLikeOnComment(authToken, isLike, postId, commentId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Both postId and commentId reach the repository's deleteComment; success carries Unit.
     */
    fun deleteComments(authToken: String, postId: String, commentId: String): LiveData<Resource<Unit>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.deleteComment(authToken, postId, commentId)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Only the auth token is sent, so no paging or filter is passed from here.
     */
    fun getMyNotifications(authToken: String): LiveData<Resource<MyNotificationsModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.getMyNotifications(authToken)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * Only the auth token is sent, and the NewPostSettingsModel is returned as the success data.
     */
    fun getPostSettings(authToken: String): LiveData<Resource<NewPostSettingsModel>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.getPostSettings(authToken)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }

    /**
     * The image parts and the post_data part go to the repository unchanged.
     */
    fun postCreateNewPost(authToken: String,
        files: MutableList<MultipartBody.Part>,
        createPost: MultipartBody.Part
        ): LiveData<Resource<CreateNewPostResponseModel>> {
        // The file list is not checked here, so an empty list also reaches the repository.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(newsfeedRepo.postCreateNewPost(authToken, files, createPost)))
            } catch (e: Exception) {
                emit(Resource.error(e.message ?: "Error Occurred!", null))
            }
        }
    }
}
