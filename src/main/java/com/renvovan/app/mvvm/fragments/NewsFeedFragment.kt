/*
 * Runs the main feed screen, which loads either the general newsfeed or the announcement list
 * through NewsfeedViewModel and shows it in a RecyclerView, with headers for posting, attendance
 * and the user's avatar or initials. Each request needs an auth token that the host activity
 * supplies through OnFragmentInteractionListener. When there is no token, no request is sent.
 * onResume starts every load by calling switchNewsfeedAnnouncement. That call fetches the current
 * list and flips newsfeedType, so the field always names the list the toggle button will load
 * next. Responses go through processSuccessResponse, loadListData and showAnnouncement in that
 * order. Likes, comments, deletes and the alert badge update the shared newsfeedDataList or
 * notificationCount and then refresh the adapter or the options menu.
 */
package com.renvovan.app.mvvm.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.renvovan.app.R
import com.renvovan.app.adapter.LikeListAdapter
import com.renvovan.app.adapter.NewsfeedAdapter
import com.renvovan.app.databinding.DialogLikeListBinding
import com.renvovan.app.databinding.FragmentNewsFeedBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.AnnouncementAckModel
import com.renvovan.app.mvvm.model.LikeUnlikeResponseModel
import com.renvovan.app.mvvm.model.LikesListModel
import com.renvovan.app.mvvm.model.LikesListing
import com.renvovan.app.mvvm.model.NewsfeedData
import com.renvovan.app.mvvm.model.NewsfeedModel
import com.renvovan.app.mvvm.ui.CreatePostActivity
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.UserPermissionsViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource
import java.io.File
import java.io.IOException
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Implements the adapter and activity listener interfaces, so the feed adapter and the likes
 * adapter can pass `this` and route their clicks back into OnItemClickListener and
 * OnDeleteButtonClick.
 */
class NewsFeedFragment : Fragment(), OnAdapterInteractionListener, OnActivityInteractionListener {
    /**
     * Initials taken from the stored employee name. They are shown at once and shown again if the
     * profile picture fails to load.
     */
    private var userName: String? = null
    private lateinit var userPermissionsViewModel: UserPermissionsViewModel

    /**
     * Host activity, set in onAttach and cleared in onDetach. Every `?.` call on it does nothing
     * while the fragment is detached, including token lookup, so no request is made then.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    /**
     * Created again in each setupRecyclerView, so it belongs to the current view while the data
     * list outlives it.
     */
    private var adapter: NewsfeedAdapter? = null

    /**
     * Kept across view recreation. loadListData refills this same instance instead of assigning a
     * new list, and then notifies the adapter.
     */
    private var newsfeedDataList = ArrayList<NewsfeedData>()

    private var _binding: FragmentNewsFeedBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentNewsFeedBinding get() = _binding!!
    /**
     * Scoped to the activity, so its state is shared with any other fragment that asks the same
     * activity for NewsfeedViewModel.
     */
    private lateinit var viewModelFB: NewsfeedViewModel

    /**
     * Names the list that the toggle button will load next, not the one on screen. For example,
     * after the newsfeed loads it holds "announcement".
     */
    var newsfeedType = "announcement"

    /**
     * Written by processSuccessResponse and read by onPrepareOptionsMenu into the alert badge.
     * "00" shows until the first response arrives.
     */
    var notificationCount = "00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNewsFeedBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opts into the options menu callbacks, so onCreateOptionsMenu and onPrepareOptionsMenu
        // run for this fragment.
        setHasOptionsMenu(true)
        // The spinner stays up until a feed response hides it. If no token is available, no
        // request is made and the spinner stays visible.
        showProgressBar(true)

        setupViewModel()

        // Pull-to-refresh stays off until makeApiCall gets its first SUCCESS or ERROR, so a
        // refresh cannot start before the first load.
        binding.swipeRefreshNewsFeed.setEnabled(false)
        // Activity-scoped, so the permissions shown here are the same object other fragments read.
        // The observer is tied to the view lifecycle and stops when the view is destroyed.
        userPermissionsViewModel = ViewModelProvider(requireActivity()).get(UserPermissionsViewModel::class.java)
        userPermissionsViewModel.readFromDataStore.observe(viewLifecycleOwner) { userPermission ->
            if (userPermission.is_punchin_allowed) {
                binding.attendanceLayout.visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.last_punch_value).text = "Last Punch: ${userPermission.last_punch}"
            }

            // A name of only spaces passes this check, but getEmployeeInitials trims it and
            // returns null, which leaves the initials text empty.
            if (userPermission.employee_name != "") {
                userName = getEmployeeInitials(userPermission.employee_name)
                binding.initials.text = userName
                binding.initials.visibility = View.VISIBLE
            }
        }

        // When the view is recreated, for example on return from the back stack, the list still
        // holds the last entries, so the shimmer and spinner are hidden at once instead of waiting
        // for the reload from onResume.
        if (newsfeedDataList.size > 0) {
            binding.loadingShimmer.visibility = View.GONE
            showProgressBar(false)
        }

        setupRecyclerView()

        // All three entry points open CreatePostActivity. They differ only by the boolean extra,
        // "isPhoto", "isVideo" or none.
        binding.addPhoto.setOnClickListener {
            val intent = Intent(requireActivity(), CreatePostActivity::class.java)
            intent.putExtra("isPhoto", true)
            startActivity(intent)
        }

        binding.addVideo.setOnClickListener {
            val intent = Intent(requireActivity(), CreatePostActivity::class.java)
            intent.putExtra("isVideo", true)
            startActivity(intent)
        }

        binding.edtStartPost.setOnClickListener {
            startActivity(Intent(requireActivity(), CreatePostActivity::class.java))
        }

        // Both toggle buttons do the same thing. switchNewsfeedAnnouncement keeps their label and
        // icon in step.
        binding.viewAnnouncement.setOnClickListener {
            switchNewsfeedAnnouncement(true)
        }
        binding.viewAnnouncement2.setOnClickListener {
            switchNewsfeedAnnouncement(true)
        }
        binding.swipeRefreshNewsFeed.setColorSchemeResources(R.color.primaryColor)
        // Because newsfeedType names the other list, this reloads the list currently on screen
        // without flipping the toggle. For example, when newsfeedType is "announcement", the
        // newsfeed is what is shown, so "newsfeed" is requested.
        binding.swipeRefreshNewsFeed.setOnRefreshListener {
            if (newsfeedType == "newsfeed") {
                makeApiCall("announcement")
            } else if (newsfeedType == "announcement") {
                makeApiCall("newsfeed")
            }
        }

        // Navigation is left to the host through a fragment tag string. The host decides what that
        // tag opens.
        binding.markAttendanceBtn.setOnClickListener {
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_PUNCH", null)
        }
    }

    /**
     * Loads the list named by newsfeedType. When swap is true, it then flips newsfeedType and
     * relabels both buttons to offer the other list. Any value other than the two known strings
     * does nothing.
     */
    private fun switchNewsfeedAnnouncement(swap: Boolean) {
        // Example: with newsfeedType "newsfeed", the newsfeed is requested, the field becomes
        // "announcement", and both buttons read view_announcement with the campaign icon.
        if (newsfeedType == "newsfeed") {
            makeApiCall(newsfeedType)

            if (swap) {
                newsfeedType = "announcement"
                binding.viewAnnouncement.text = getString(R.string.view_announcement)
                binding.viewAnnouncement.setIconResource(R.drawable.ic_baseline_campaign_24)

                binding.viewAnnouncement2.text = getString(R.string.view_announcement)
                binding.viewAnnouncement2.setIconResource(R.drawable.ic_baseline_campaign_24)
            }
        } else if (newsfeedType == "announcement") {
            makeApiCall(newsfeedType)
            if (swap) {
                newsfeedType = "newsfeed"
                binding.viewAnnouncement.text = getString(R.string.view_newsfeed)
                binding.viewAnnouncement.setIconResource(R.drawable.ic_baseline_article_24)

                binding.viewAnnouncement2.text = getString(R.string.view_newsfeed)
                binding.viewAnnouncement2.setIconResource(R.drawable.ic_baseline_article_24)
            }
        }
    }

    /**
     * Builds a new adapter over the shared newsfeedDataList for each new view, and sets a
     * fall-down layout animation that plays when the list is laid out.
     */
    private fun setupRecyclerView() {
        adapter = NewsfeedAdapter(requireActivity(), this, newsfeedDataList)
        binding.rvNewsfeed.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvNewsfeed.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(), R.anim.layout_animation_fall_down
        )
        binding.rvNewsfeed.layoutAnimation = controller
    }

    /**
     * ViewModelFactory creates the view model the first time. Later calls for the same activity
     * return the existing instance.
     */
    private fun setupViewModel() {
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory()).get(NewsfeedViewModel::class.java)
    }

    private fun setupObservers() {
        viewModelFB.newsfeedModelLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showProgressBar(false)

                    if (binding.swipeRefreshNewsFeed.visibility == View.VISIBLE && binding.swipeRefreshNewsFeed.isRefreshing) {
                        binding.swipeRefreshNewsFeed.isRefreshing = false
                    }

                    if (it.data != null) {
                        if (it.data.message.equals("Not Authorized", true)) {
                            mOnFragmentInteractionListener?.logoutUser()
                            return@observe
                        }

                        processSuccessResponse(it.data)
                        loadListData(it.data.newsfeed_data)
                        showAnnouncement(it.data)
                    }
                }

                Resource.Status.ERROR -> {
                    showProgressBar(false)
                    CommonUtils.showToast(requireActivity(), "Something went wrong..")
                }

                else -> {}
            }
        }
    }

    /**
     * Each call observes a fresh LiveData from getNewsfeed, bound to viewLifecycleOwner, so
     * observers from earlier calls stop when the view is destroyed. The response replaces the
     * whole list on screen.
     */
    private fun makeApiCall(newsfeedType: String) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { token ->
            viewModelFB.getNewsfeed(token, newsfeedType).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Any successful response turns pull-to-refresh on, which releases the
                        // lock set in onViewCreated.
                        binding.swipeRefreshNewsFeed.setEnabled(true)
                        showProgressBar(false)

                        if (binding.swipeRefreshNewsFeed.visibility == View.VISIBLE && binding.swipeRefreshNewsFeed.isRefreshing) {
                            binding.swipeRefreshNewsFeed.isRefreshing = false
                        }

                        if (it.data != null) {
                            // The server reports an expired session in the message field of a
                            // successful response. The user is logged out and nothing is drawn.
                            if (it.data.message.equals("Not Authorized", true)) {
                                mOnFragmentInteractionListener?.logoutUser()
                                return@observe
                            }

                            // Header views and the badge are set first, the list is filled next,
                            // and the announcement popup comes last, so the popup opens over an
                            // already filled feed.
                            processSuccessResponse(it.data)
                            loadListData(it.data.newsfeed_data)
                            showAnnouncement(it.data)
                        }
                    }

                    // Stops any refresh in progress and enables the gesture again, so the user can
                    // retry by pulling.
                    Resource.Status.ERROR -> {
                        binding.swipeRefreshNewsFeed.isRefreshing = false
                        binding.swipeRefreshNewsFeed.setEnabled(true)
                        showProgressBar(false)
                        CommonUtils.showToast(requireActivity(), "Something went wrong..")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Shows the feed content in place of the shimmer and sets the header from the response. Only
     * one of the post composer and the greeting is visible, depending on is_post_allowed.
     */
    private fun processSuccessResponse(data: NewsfeedModel) {
        binding.loadingShimmer.visibility = View.GONE
        binding.parentView.visibility = View.VISIBLE
        if (data.is_post_allowed) {
            binding.startPostView.visibility = View.VISIBLE
            binding.greetingsView.visibility = View.GONE
        } else {
            binding.startPostView.visibility = View.GONE
            binding.greetingsView.visibility = View.VISIBLE
        }
        // invalidateOptionsMenu makes the menu rebuild, and onPrepareOptionsMenu then copies this
        // count into the badge.
        notificationCount = data.notifications_count
        requireActivity().invalidateOptionsMenu()
        // Like the permissions observer, this only ever makes the attendance layout visible and
        // never hides it again.
        if (data.is_punchin_allowed) {
            binding.attendanceLayout.visibility = View.VISIBLE
            binding.lastPunchValue.text = "Last Punch: ${data.last_punch}"
        }

        // profile_pic_url holds a path that is added to a fixed host to make the image URL. When
        // it is empty or null, the initials set earlier stay in place.
        if (data.profile_pic_url != "" && data.profile_pic_url != null) {
            val imageURL = "https://portal.example${data.profile_pic_url}"
            // The Glide callbacks can arrive after onDestroyView, so each one checks _binding
            // first, because the binding getter would throw once the binding has been cleared.
            Glide.with(requireActivity()).load(imageURL).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    if (_binding != null) {
                        binding.initials.text = userName
                        binding.initials.visibility = View.VISIBLE
                    }
                    // Returning false lets Glide carry on with its normal handling after the
                    // callback.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (_binding != null) {
                        // The picture has loaded, so the initials text is cleared. The visibility
                        // of the initials view is left as it is.
                        binding.initials.text = ""
                    }
                    return false
                }
            }).into(binding.shapeableImageView)
        }
    }

    /**
     * Clears and refills the shared list, then refreshes the whole adapter. An empty response
     * shows the "no post" view in place of rows.
     */
    private fun loadListData(data: ArrayList<NewsfeedData>) {
        newsfeedDataList.clear()
        newsfeedDataList.addAll(data)
        adapter?.notifyDataSetChanged()
        binding.rvNewsfeed.visibility = View.VISIBLE
        binding.swipeRefreshNewsFeed.visibility = View.VISIBLE

        if (newsfeedDataList.size > 0) {
            binding.noPost.visibility = View.GONE
        } else {
            binding.noPost.visibility = View.VISIBLE
        }
    }

    /**
     * Only the first entry of announcement_popup is shown, and only when is_announcement_popup is
     * true and the list is not empty.
     */
    private fun showAnnouncement(newsfeedModel: NewsfeedModel?) {
        val data = newsfeedModel?.announcement_popup
        val isAckReq = newsfeedModel?.is_acknowledgement_required
        if (newsfeedModel?.is_announcement_popup == true && data != null && data.size > 0) {
            // Declared before the listeners so that the click lambdas can capture it. It is
            // assigned at create time, before the dialog can be shown or clicked.
            var dialog: AlertDialog? = null
            val id = data[0].id
            val dialogView = LayoutInflater.from(requireActivity()).inflate(R.layout.announcement_list_item, null)
            val builder = AlertDialog.Builder(requireActivity(), R.style.CustomDialog)
            builder.setView(dialogView)
            val btnDisagree = dialogView.findViewById<MaterialButton>(R.id.btn_disagree)
            val btnAgree = dialogView.findViewById<MaterialButton>(R.id.btn_agree)

            val btnStartDate = dialogView.findViewById<MaterialButton>(R.id.start_date)
            val btnEndDate = dialogView.findViewById<MaterialButton>(R.id.end_date)

            val titleTextView = dialogView.findViewById<MaterialTextView>(R.id.title)
            val descTextView = dialogView.findViewById<MaterialTextView>(R.id.description)
            val showMoreTextView = dialogView.findViewById<MaterialTextView>(R.id.show_more)

            // An empty end_date hides the end chip. Otherwise the raw string from the server is
            // shown as it is.
            if (data[0].end_date == "") {
                btnEndDate.visibility = View.GONE
            } else {
                btnEndDate.text = data[0].end_date
            }
            btnStartDate.text = data[0].start_date
            titleTextView.text = data[0].post_title
            descTextView.text = data[0].post_description

            if (data[0].is_media_present) {
                showMoreTextView.visibility = View.VISIBLE
            } else {
                showMoreTextView.visibility = View.GONE
            }

            // When acknowledgement is required, the dialog cannot be dismissed with back or an
            // outside tap, so the user must press agree or disagree. Otherwise only the disagree
            // button shows, relabelled as close, and the dialog is cancelable.
            if (isAckReq == true) {
                btnAgree.visibility = View.VISIBLE
                btnDisagree.visibility = View.VISIBLE

                builder.setCancelable(false)
            } else {
                btnAgree.visibility = View.GONE
                btnDisagree.visibility = View.VISIBLE
                btnDisagree.text = getString(R.string.close)

                builder.setCancelable(true)
            }

            // Sends "Accepted" for the shown announcement's id, then dismisses. Setting dialog to
            // null keeps a second tap from reaching the dismissed dialog.
            btnAgree.setOnClickListener {
                CommonUtils.showToast(requireActivity(), "I agree")
                makeAnnouncementConfirmationCall("Accepted", id)
                dialog?.dismiss()
                dialog = null
            }

            btnDisagree.setOnClickListener {
                CommonUtils.showToast(requireActivity(), "I disagree")
                // This compares the label on screen with the literal "Close". When it matches, an
                // empty action is sent; otherwise "Rejected" is sent.
                if (btnDisagree.text == "Close") {
                    makeAnnouncementConfirmationCall("", id)
                } else {
                    makeAnnouncementConfirmationCall("Rejected", id)
                }
                dialog?.dismiss()
                dialog = null
            }

            // Opens the full announcement with the same parcelable and acknowledgement flag.
            // Leaving this way sends no acknowledgement.
            showMoreTextView.setOnClickListener {
                val bundle = Bundle()
                bundle.putParcelable("announcement", data[0])
                bundle.putBoolean("isAckReq", isAckReq ?: false)
                dialog?.dismiss()
                dialog = null
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ANNOUNCEMENT", bundle)
            }

            dialog = builder.create()
            dialog?.show()
        }
    }

    /**
     * Wraps the action string and announcement id in AnnouncementAckModel and posts it with the
     * host's token. Nothing is sent when there is no token.
     */
    private fun makeAnnouncementConfirmationCall(actionTaken: String, announcementId: String) {
        val postAnnouncementAck = AnnouncementAckModel(actionTaken, announcementId)
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { token ->
            viewModelFB.postAnnouncementAck(token, postAnnouncementAck).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {

                    }

                    Resource.Status.ERROR -> {

                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Toggles between VISIBLE and GONE, so a hidden spinner takes up no space in the layout.
     */
    private fun showProgressBar(status: Boolean) {
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("TAG", "onActivityResult: $requestCode")
        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
            override fun onImagesPicked(imageFiles: List<File>, source: EasyImage.ImageSource, type: Int) {

            }
        })
    }


    /**
     * Registers this fragment under its tag with the host and hides the back arrow before
     * reloading, since this is the top-level screen.
     */
    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_NEWSFEED", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        // The "newsfeed" list is reloaded on every resume, and the toggle is reset to match it.
        newsfeedType = "newsfeed"
        switchNewsfeedAnnouncement(true)
    }

    /**
     * The host must implement OnFragmentInteractionListener. Any other context makes attaching
     * throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Clearing the reference keeps a detached fragment from calling into the activity it used to
     * be attached to.
     */
    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    /**
     * Drops the view binding, so only the _binding null checks and viewLifecycleOwner-bound
     * observers are safe to touch the view afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = NewsFeedFragment()
    }

    override fun OnPositiveButtonClick(view: View?, model: Any?) {}
    override fun OnNegativeButtonClick(view: View?, model: Any?) {}
    /**
     * Click dispatcher for both adapters. model is cast to NewsfeedData, and the clicked view's id
     * picks the action.
     */
    override fun OnItemClickListener(view: View?, model: Any?) {

        val data = model as NewsfeedData
        when (view?.id) {
            R.id.btnLike -> {
                // The reply is written back to the post with the same id, looked up when it
                // arrives.
                val posn = newsfeedDataList.indexOf(data)
                updateOnServer(posn, data)
            }

            // Fetches the likers, then shows them in a dialog through loadLikesListData.
            R.id.likes_counter -> {
                getLikesList(data)
            }

            // The comment counter and the comment button lead to the same screen. Both pass the
            // post id as "item_id".
            R.id.comments_counter -> {
                val bundle = Bundle()
                bundle.putString("item_id", data.id)
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMMENTS", bundle)
            }

            R.id.btnComment -> {
                val bundle = Bundle()
                bundle.putString("item_id", data.id)
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_COMMENTS", bundle)
            }

            // Passes the feed item itself as the "announcement" parcelable, without the
            // acknowledgement flag that the popup sends.
            R.id.show_more -> {
                val bundle = Bundle()
                bundle.putParcelable("announcement", model as Parcelable)
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ANNOUNCEMENT", bundle)
            }

        }
    }

    /**
     * Sends the post's is_liked value and id to getLikeUnlikeOnPost, and applies the reply to
     * whatever position that post holds when the reply arrives.
     */
    private fun updateOnServer(pos: Int, newsfeedModel: NewsfeedData) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { token ->
            viewModelFB.getLikeUnlikeOnPost(token, newsfeedModel.is_liked, newsfeedModel.id)
                .observe(viewLifecycleOwner) {
                    it?.let { resource ->
                        val current = newsfeedDataList.indexOfFirst { d -> d.id == newsfeedModel.id }
                        // current is -1 when a reload has removed the post in the meantime. Both
                        // branches then leave the list alone.
                        when (resource.status) {
                            Resource.Status.SUCCESS -> {
                                // The server's copy of the post replaces the local entry at its
                                // current position.
                                if (current >= 0) updateList(current, resource.data)
                            }

                            // On failure the local like state is reversed, and the toast tells the
                            // user the tap did not go through.
                            Resource.Status.ERROR -> {
                                CommonUtils.showToast(requireActivity(), "Something went wrong..")
                                if (current >= 0) undoLike(current)
                            }

                            else -> {}
                        }
                    }
                }
        }
    }

    /**
     * Puts the server's post into the slot at pos and refreshes the whole adapter.
     */
    private fun updateList(pos: Int, data: LikeUnlikeResponseModel?) {
        data?.post.let {
            newsfeedDataList[pos] = it!!
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Flips is_liked and moves like_count one step the same way. For example, a liked post with
     * "5" becomes unliked with "4", and an unliked post with "5" becomes liked with "6".
     */
    private fun undoLike(position: Int) {
        if (newsfeedDataList[position].is_liked) {
            newsfeedDataList[position].is_liked = false
            newsfeedDataList[position].like_count =
                newsfeedDataList[position].like_count.toInt().minus(1).toString()
        } else {
            newsfeedDataList[position].is_liked = true
            newsfeedDataList[position].like_count =
                newsfeedDataList[position].like_count.toInt().plus(1).toString()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Deletes the post by id and, on success, reloads the "newsfeed" list without changing the
     * toggle or newsfeedType.
     */
    private fun deletePost(s: String) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { token ->
            viewModelFB.deletePost(token, s).observe(viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            makeApiCall("newsfeed")
                        }

                        Resource.Status.ERROR -> {
                            CommonUtils.showToast(requireActivity(), "Something went wrong..")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Requests the likes for the post with the "post" target type. The result opens a dialog, and
     * a "Not Authorized" message logs the user out as in makeApiCall.
     */
    private fun getLikesList(model: NewsfeedData) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { token ->
            viewModelFB.getLikesOnPost(token, "post", model.id).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        showProgressBar(false)
                        if (it.data != null) {
                            if (it.data.message.equals("Not Authorized", true)) {
                                mOnFragmentInteractionListener?.logoutUser()
                                return@observe
                            }

                            loadLikesListData(it.data.listing, model.id)
                        }
                    }

                    Resource.Status.ERROR -> {
                        showProgressBar(false)
                        CommonUtils.showToast(requireActivity(), "Something went wrong..")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a plain Dialog that lists the likers with LikeListAdapter, which also reports clicks
     * to this fragment. postId is kept so the title can open the full likes screen.
     */
    private fun loadLikesListData(it1: ArrayList<LikesListing>, postId: String) {
        val dialog = Dialog(requireActivity())
        // This local binding shadows the fragment's binding property for the rest of the method,
        // so binding here means the dialog's layout.
        val binding = DialogLikeListBinding.inflate(LayoutInflater.from(requireActivity()))
        dialog.setContentView(binding.root)
        val adapter = LikeListAdapter(requireActivity(), this, it1)
        binding.rvLikes.adapter = adapter
        binding.rvLikes.layoutManager = LinearLayoutManager(requireActivity())
        // The title opens the full list, as "show more" does for the announcement popup.
        binding.titleLikes.setOnClickListener {
            dialog.dismiss()
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_LIKES", Bundle().apply { putString("item_id", postId) })
        }
        dialog.show()

        // The window is sized once the dialog is shown, using the height that setDialogLayout
        // picks for the screen density.
        dialog.window?.also { setDialogLayout(it) }

    }

    /**
     * Sets the dialog to full width and to a fixed pixel height chosen by the density bucket. For
     * example, a 320 dpi (XHIGH) screen gets 1050. A density that is not listed matches no branch,
     * and the window keeps its default size.
     */
    private fun setDialogLayout(window: Window) {
        when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 400)
            }

            DisplayMetrics.DENSITY_MEDIUM -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 520)
            }

            DisplayMetrics.DENSITY_HIGH -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 775)
            }

            DisplayMetrics.DENSITY_260 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1050)
            }

            DisplayMetrics.DENSITY_280 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1050)
            }

            DisplayMetrics.DENSITY_300 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1050)
            }

            DisplayMetrics.DENSITY_XHIGH -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1050)
            }

            DisplayMetrics.DENSITY_340 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1600)
            }

            DisplayMetrics.DENSITY_360 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1600)
            }

            DisplayMetrics.DENSITY_400 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1600)
            }

            DisplayMetrics.DENSITY_420 -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1600)
            }

            DisplayMetrics.DENSITY_XXHIGH -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 1500)
            }

            DisplayMetrics.DENSITY_XXXHIGH -> {
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, 2200)
            }
        }
    }

    // Upper-case first letter of the trimmed name plus the letter after each inner space
    private fun getEmployeeInitials(name: String): String? {
        // Trimming drops spaces and control characters at both ends. If nothing is left, the
        // result is null.
        val fullNameFinal = name.trim { it <= ' ' }
        if (fullNameFinal.isEmpty()) {
            return null
        }
        val initials = StringBuilder(fullNameFinal[0].uppercaseChar().toString())
        // The loop stops one short of the last index, so k + 1 stays in range. Only a space
        // followed by a non-space adds a letter. For example, "alpha  beta" gives "AB", and the
        // double space counts once.
        for (k in 1 until fullNameFinal.length - 1) {
            if (fullNameFinal[k] == ' ' && fullNameFinal[k + 1] != ' ') {
                initials.append(fullNameFinal[k + 1].uppercaseChar().toString())
            }
        }
        return initials.toString()
    }

    override fun OnLongClickListener(view: View?, model: Any?) {}
    /**
     * Asks for confirmation in a dialog that cannot be cancelled by back or an outside tap. Only
     * "Yes" sends the delete, and "No" closes the dialog.
     */
    override fun OnDeleteButtonClick(view: View?, model: Any?) {
        val data = model as NewsfeedData
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage("Are you sure you want to delete this post?").setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                try {
                    deletePost(data.id)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }.setNegativeButton("No") { dialog, id -> // Dismiss the dialog
                dialog.cancel()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The alert item uses a custom action view, so the tap handler goes on its icon instead of
     * onOptionsItemSelected. The code expects that action view to exist.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.alert_menu, menu)

        val menuItem = menu.findItem(R.id.action_alerts)
        val actionView = menuItem.actionView
        // Tapping the icon opens the alert list screen with the category set to "alert".
        val alertIcon = actionView!!.findViewById<ImageView>(R.id.alert_icon)
        alertIcon.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("category", "alert")
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ALERT_LIST", bundle)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs again after each invalidateOptionsMenu from processSuccessResponse, which keeps the
     * badge equal to the latest notificationCount.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.action_alerts)
        val actionView = menuItem.actionView
        val alertCount = actionView!!.findViewById<TextView>(R.id.badge_count)
        alertCount.text = notificationCount
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConnectivityIssue() {
    }

    override fun onSomethingWentWrong() {
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }
}
