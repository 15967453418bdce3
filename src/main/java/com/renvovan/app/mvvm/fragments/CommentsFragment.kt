/*
 * Shows the comments on one post and lets the user add a comment, reply to a comment, like or
 * unlike comments and replies, and delete them. The post id comes from the "item_id" argument.
 * When it is present, onViewCreated gets the activity-scoped NewsfeedViewModel, starts the comment
 * fetch in setupObservers and attaches a CommentsListAdapter over commentsList. Each write action
 * reads an auth token through the host's OnFragmentInteractionListener and observes the result the
 * view model returns; on success it calls setupObservers again, so the list is fetched again and
 * redrawn by loadListData. The commentId field makes the post button send a new comment when it is
 * empty and a reply to that comment otherwise.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvovan.app.R
import com.renvovan.app.adapter.CommentsListAdapter
import com.renvovan.app.databinding.FragmentCommentsBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.CommentsListing
import com.renvovan.app.mvvm.model.CreateCommentReqModel
import com.renvovan.app.mvvm.model.Recomment
import com.renvovan.app.mvvm.model.ReplyCommentReqModel
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource

/**
 * Bundle keys used only by newInstance and onCreate; the fragment's behaviour reads neither param1
 * nor param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CommentsFragment : Fragment(), OnAdapterInteractionListener, OnActivityInteractionListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Empty means no post is known, and onViewCreated then skips the view model, the fetch and the
     * list setup entirely.
     */
    private var postId: String = ""
    private var adapter: CommentsListAdapter? = null
    private lateinit var viewModelFB: NewsfeedViewModel
    /**
     * Filled only by loadListData, which clears and refills this same object rather than replacing
     * it, because it is the list handed to the adapter in setupRecyclerView.
     */
    private val commentsList = ArrayList<CommentsListing>()

    /**
     * Sent as the commentable type with every comment fetch in setupObservers.
     */
    private val commentableType = "post"

    /**
     * declare here if any of the actions will be performed
     * on the activity on which this fragment is attached
     *
     **/
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var _binding: FragmentCommentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Id of the comment being replied to; empty selects a top-level comment when the post button
     * is pressed.
     */
    private var commentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // A missing "item_id" leaves postId as an empty string.
            postId = it.getString("item_id") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel must run before setupObservers, since the fetch reads the lateinit
        // viewModelFB.
        if (postId != "") {
            showProgressBar(true)
            setupViewModel()
            setupObservers()
            setupRecyclerView()
        } else {
            CommonUtils.showToast(requireActivity(), "Unable to fetch comments. Please try after some time.")
        }

        // The checks run in order: missing post id, then empty text (an exact empty-string
        // compare, so whitespace-only text is sent), then comment versus reply chosen by
        // commentId.
        binding.post.setOnClickListener {
            if (postId == "") {
                CommonUtils.showToast(
                    requireActivity(),
                    "Unable to post your comment.Please try after some time."
                )
            } else if (binding.addComment.text.toString() == "") {
                CommonUtils.showToast(requireActivity(), "Please enter comment to post.")
            } else {
                // if commentId is empty post comment else post its reply
                if (commentId == "") {
                    mOnFragmentInteractionListener?.hideKeyboard()
                    submitComment(CreateCommentReqModel(binding.addComment.text.toString(), postId))
                } else {
                    mOnFragmentInteractionListener?.hideKeyboard()
                    submitCommentReply(
                        ReplyCommentReqModel(
                            binding.addComment.text.toString(),
                            postId,
                            commentId
                        )
                    )
                }
            }
        }

        // Leaves the typed text in place and only drops the reply target, so the next post becomes
        // a top-level comment.
        binding.cancelReply.setOnClickListener {
            commentId = ""
            binding.replyingTo.visibility = View.GONE
            binding.cancelReply.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        adapter = CommentsListAdapter(
            requireActivity(),
            this,
            commentsList
        )
        val commentsRecyclerView = binding.rvComments
        commentsRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        commentsRecyclerView.adapter = adapter
        // The fall-down layout animation plays when the RecyclerView lays out its items.
        val localAnimation = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        commentsRecyclerView.layoutAnimation = localAnimation
    }

    private fun setupViewModel() {
        // Scoped to the activity, so the same NewsfeedViewModel instance is shared with anything
        // else that asks the activity for it.
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory())
            .get(NewsfeedViewModel::class.java)
    }

    private fun setupObservers() {

        // If there is no listener or the token is null, no request is made and the progress bar
        // shown in onViewCreated stays visible.
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.getCommentsOnPost(
                    it1, commentableType, postId
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            showProgressBar(false)
                            if (resource.data != null) {
                                // A success response whose message equals "Not Authorized",
                                // ignoring case, logs the user out instead of showing the list; a
                                // null body is ignored.
                                if (resource.data.message.equals("Not Authorized", true)) {
                                    mOnFragmentInteractionListener?.logoutUser()
                                } else {
                                    loadListData(resource.data.listing)
                                }
                            }
                        }

                        Resource.Status.ERROR -> {
                            showProgressBar(false)
                            CommonUtils.showToast(requireActivity(), "Something went wrong..")
                        }

                        // Loading is not shown here; the spinner is only the one turned on before
                        // the first fetch.
                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    private fun loadListData(data: ArrayList<CommentsListing>) {
        // The empty-state view is shown for a zero-size listing and hidden otherwise, before the
        // list is swapped.
        if (data.size > 0) {
            binding.noComments.visibility = View.GONE
        } else {
            binding.noComments.visibility = View.VISIBLE
        }
        commentsList.clear()
        commentsList.addAll(data)
        // A full data-set refresh, so every row is rebound after each fetch.
        adapter?.notifyDataSetChanged()
    }

    private fun showProgressBar(status: Boolean) {
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
        }
    }

    /**
     * function to post comment on any post
     */
    private fun submitComment(commentReqModel: CreateCommentReqModel) {
        // Like the other write calls, nothing is sent and no message is shown when the token is
        // unavailable.
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.postCommentOnPost(
                    it1, commentReqModel
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // commentId is not reset here because this path is only taken when it
                            // is already empty.
                            binding.addComment.setText("")
                            binding.replyingTo.visibility = View.GONE
                            binding.cancelReply.visibility = View.GONE
                            // Fetches the comments again so the new comment shows up in the list.
                            setupObservers()
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(
                                requireActivity(),
                                "Unable to post your comment.Please try after some time."
                            )
                        }

                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * function to post reply on any comments
     */
    private fun submitCommentReply(replyCommentReqModel: ReplyCommentReqModel) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.postReplyOnComment(
                    it1,
                    replyCommentReqModel
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // Clearing the reply target first means the next press of the post
                            // button sends a top-level comment again.
                            commentId = ""
                            binding.addComment.setText("")
                            binding.replyingTo.visibility = View.GONE
                            binding.cancelReply.visibility = View.GONE
                            setupObservers()
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(
                                requireActivity(),
                                "Unable to post your comment.Please try after some time."
                            )
                        }

                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * function to handle like unlike events on any comment
     */
    private fun likeUnlikeComment(model: CommentsListing, pos: Int) {
        // Sends the opposite of the current state: a comment with is_liked true sends false
        // (unlike), one with false sends true.
        val like = !model.is_liked
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.getLikeUnlikeOnComments(
                    it1, like, postId,
                    model.id
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // The list is fetched again rather than changing the row in place, so
                            // the new like state comes from the server.
                            setupObservers()
                        }
                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(
                                requireActivity(),
                                "Unable to post your like/unlike.Please try after some time."
                            )
                        }
                        Resource.Status.LOADING -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * function to handle delete events on particular comment
     */
    private fun deleteComment(model: CommentsListing, pos: Int) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.deleteComments(
                    it1, postId,
                    model.id
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            setupObservers()
                        }
                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(requireActivity(), "Unable to delete your comment.Please try after some time.")
                        }
                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * function to handle like events on any reply
     */
    private fun likeUnlikeReply(model: Recomment) {
        // Replies go through the same like endpoint as comments, with the reply's id in place of
        // the comment id.
        val like = !model.is_liked

        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.getLikeUnlikeOnComments(
                    it1, like, postId,
                    model.id
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            setupObservers()
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(
                                requireActivity(),
                                "Unable to post your like/unlike.Please try after some time."
                            )
                        }

                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * function to delete replies on any comment
     */
    private fun deleteReply(model: Recomment, pos: Int) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { it1 ->
                viewModelFB.deleteComments(
                    it1, postId,
                    model.id
                ).observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            setupObservers()
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(
                                requireActivity(),
                                "Unable to delete your comment.Please try after some time."
                            )
                        }

                        Resource.Status.LOADING -> {

                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set appropriate Fragment Tag for identifying this fragment at runtime
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_COMMENTS",
            this
        )
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attach fail with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so no callback reaches a detached activity; after this the optional calls on the
        // listener do nothing.
        mOnFragmentInteractionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment instance can outlive its view.
        _binding = null
    }

    /**
     * Adapter callback: the clicked view id and the model's runtime type pick the action, and a
     * model of any other type is ignored.
     */
    override fun OnItemClickListener(view: View?, model: Any?) {
        // Looked up by equality in the top-level list before the type checks.
        val index = commentsList.indexOf(model)
        if (model is CommentsListing) {
            if (view?.id == R.id.like_unlike) {
                CommonUtils.showToast(requireActivity(), "Like Unlike Clicked")
                likeUnlikeComment(model, index)
            } else if (view?.id == R.id.delete_comment) {
                deleteComment(model, index)
            } else {
                // any other click on a comment starts a reply to it
                binding.replyingTo.visibility = View.VISIBLE
                binding.replyingTo.text = "Replying to ${model.full_name}"
                binding.cancelReply.visibility = View.VISIBLE
                commentId = model.id
            }

        } else if (model is Recomment) {
            if (view?.id == R.id.like_unlike) {
                CommonUtils.showToast(
                    requireActivity(),
                    "Like unlike ${model.full_name} ${model.description}"
                )
                likeUnlikeReply(model)
            } else if (view?.id == R.id.delete_comment) {
                deleteReply(model, index)
            }
        }
    }

    /**
     * These adapter and activity callbacks are required by the two interfaces and do nothing here.
     */
    override fun OnLongClickListener(view: View?, model: Any?) {

    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {

    }

    override fun OnPositiveButtonClick(view: View?, model: Any?) {

    }

    override fun OnNegativeButtonClick(view: View?, model: Any?) {

    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }

    override fun onConnectivityIssue() {

    }

    override fun onSomethingWentWrong() {

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment CommentsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CommentsFragment().apply {
                // Only the two param keys are stored, not "item_id", so onCreate leaves postId
                // empty for a fragment built solely through this method.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
