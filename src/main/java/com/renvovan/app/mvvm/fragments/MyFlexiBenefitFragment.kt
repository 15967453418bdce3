/*
 * Shows a paged list of the user's flexi benefit reports and lets them add, open, submit, delete
 * or download one. Pages come from MyFlexiBenefitViewModel using an auth token supplied by the
 * host activity through OnFragmentInteractionListener. Each successful page is appended to
 * myFlexiModel, the same list the adapter renders, and a scroll listener asks for the next page
 * when the last row comes into view. mPageCount, preLast and fetchRequired hold the paging state,
 * and resetListLoadingInfo returns them to page one on pull-to-refresh, after a submit or delete,
 * and when the view is destroyed. Submit and delete run only after the user confirms them in an
 * alert.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovan.app.R
import com.renvovan.app.adapter.MyFlexiBenefitAdapter
import com.renvovan.app.databinding.FragmentFlexiBenefitBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnAlertCallbackListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.FlexiBenefitListDataModel
import com.renvovan.app.mvvm.model.FlexiBenefitReports
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Constant
import com.renvovan.app.util.Resource.Status

class MyFlexiBenefitFragment : Fragment(), OnActivityInteractionListener,
    OnAdapterInteractionListener, OnAlertCallbackListener {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentFlexiBenefitBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModelFB: MyFlexiBenefitViewModel
    private var adapter: MyFlexiBenefitAdapter? = null
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    private var showLoader = false
    /**
     * The adapter is given this exact list instance, so pages are added to it in place instead of
     * being assigned as a new list.
     */
    private val myFlexiModel = ArrayList<FlexiBenefitListDataModel>()
    /**
     * These three fields are refreshed from the layout manager on every scroll event and are used
     * only to detect the end of the list.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    var firstVisibleItem = 0
    /**
     * The lastItem position that last triggered a fetch, so one end position requests a page at
     * most once until the list grows or is reset.
     */
    private var preLast = 0
    private var flexiBenefitListModel: FlexiBenefitListDataModel? = null
    /**
     * Kept as a string because it is passed to the view model that way. loadListData parses it to
     * 50, the size of a full page.
     */
    private val mRecordsPerPage = "50"
    /**
     * The page that the next request asks for. It starts at 1 and is advanced only after a full
     * page arrives.
     */
    private var mPageCount = 1
    /**
     * Cleared once a short page shows there is nothing more to load, which stops end-of-list
     * fetches until a reset.
     */
    private var fetchRequired = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding =
            FragmentFlexiBenefitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is visible from the start, so the first LOADING emission has nothing to
        // change.
        showProgressBar(true)

        // The view model must exist before setupObservers uses viewModelFB. The first call
        // requests page 1.
        setupViewModel()
        setupObservers()

        // Sharing myFlexiModel means loadListData only needs addAll followed by a notify to update
        // the rows.
        adapter = MyFlexiBenefitAdapter(requireActivity(), this, myFlexiModel)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.rvFlexiBenefit.layoutManager = layoutManager
        binding.rvFlexiBenefit.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        binding.rvFlexiBenefit.layoutAnimation = controller

        // Retry leaves the paging state alone, so it asks again for the same mPageCount and keeps
        // any rows already loaded.
        binding.btnRetry.setOnClickListener {
            showErrorLayout(false)
            showProgressBar(true)
            setupObservers()
        }

        binding.flexiBenefitSwipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        // The progress bar is hidden because the swipe indicator already shows activity. Paging is
        // reset before the request so the list reloads from page 1 rather than appending.
        binding.flexiBenefitSwipeRefreshLayout.setOnRefreshListener {
            showProgressBar(false)
            showErrorLayout(false)

            resetListLoadingInfo()
            setupObservers()
        }

        binding.fabFlexiBenefit.setOnClickListener {
            // A null bundle opens the add screen with no report chosen.
            mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT_REPORT", null)
        }

        // rvFlexiBenefit scrolling event handling !!
        binding.rvFlexiBenefit.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The add button hides while the user scrolls down and comes back when they scroll
                // up.
                if (dy > 0) {
                    // scroll down
                    if (binding.fabFlexiBenefit.isShown) binding.fabFlexiBenefit.hide()
                } else if (dy < 0) // scroll up
                {
                    if (!binding.fabFlexiBenefit.isShown) binding.fabFlexiBenefit.show()
                }

                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount

                // Worked example: with firstVisibleItem 45, 5 visible children and 50 items in
                // total, lastItem is 50, which equals the total, so the end has been reached.
                val lastItem = firstVisibleItem + visibleItemCount
                if (lastItem == totalItemCount) {
                    // Scroll events keep arriving at the end with the same counts, and this guard
                    // stops them from requesting the page again. After page 2 is appended the
                    // total becomes 100, so reaching position 100 triggers the next fetch.
                    if (preLast != lastItem) {
                        preLast = lastItem
                        Log.d("JordanT", "mPageCount: $mPageCount")
                        if (fetchRequired) {
                            setupObservers()
                        }
                    }
                }
            }
        })

    }

    /**
     * The view model is scoped to the activity, so the same instance outlives this view and is
     * shared with anything else scoped to that activity.
     */
    private fun setupViewModel() {
        viewModelFB = ViewModelProvider(
            requireActivity(), ViewModelFactory()
        )[MyFlexiBenefitViewModel::class.java]
    }

    /**
     * Nothing is requested when there is no listener or no token. Each call starts a new
     * observation tied to viewLifecycleOwner.
     */
    private fun setupObservers() {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { auth_token ->
            viewModelFB.getFlexiBenefit(auth_token, mPageCount.toString(), mRecordsPerPage)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                Log.d(TAG, "setupObservers: success")
                                showProgressBar(false)
                                showErrorLayout(false)

                                // Success stops the pull-to-refresh indicator if it is running.
                                if (binding.flexiBenefitSwipeRefreshLayout.visibility == View.VISIBLE) {
                                    if (binding.flexiBenefitSwipeRefreshLayout.isRefreshing) {
                                        binding.flexiBenefitSwipeRefreshLayout.isRefreshing =
                                            false
                                    }
                                }

                                if (it.data != null) {
                                    // An unauthorized message logs the user out and returns
                                    // without touching the list.
                                    if (it.data.message.equals("Not Authorized", ignoreCase = true)) {
                                        mOnFragmentInteractionListener?.logoutUser()
                                        return@observe
                                    }

                                    loadListData(it.data.flexi_benefit_reports)
                                }
                            }
                            Status.ERROR -> {
                                if (binding.flexiBenefitSwipeRefreshLayout.visibility == View.VISIBLE) {
                                    if (binding.flexiBenefitSwipeRefreshLayout.isRefreshing) {
                                        binding.flexiBenefitSwipeRefreshLayout.isRefreshing =
                                            false
                                    }
                                }

                                showProgressBar(false)

                                // With no rows loaded, the full error view with its retry button
                                // replaces the list. If rows are already showing, they stay on
                                // screen and only a toast reports the failure.
                                if (myFlexiModel.size <= 0) {
                                    showErrorLayout(true)
                                } else {
                                    showErrorLayout(false)
                                    Toast.makeText(
                                        requireActivity(),
                                        this.getString(R.string.no_connection),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            Status.LOADING -> {

                                // During a swipe refresh, the indicator already shows loading, so
                                // the progress bar is not shown as well.
                                if (!binding.flexiBenefitSwipeRefreshLayout.isRefreshing) {
                                    showProgressBar(true)
                                }
                                showErrorLayout(false)
                            }
                        }
                    }
                }
        }
    }

    private fun showProgressBar(status: Boolean) {
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
        } else {
            binding.showProgress.visibility = View.GONE
        }
    }

    /**
     * The list and the error views are shown in turn, so hiding the error layout also makes the
     * list visible again.
     */
    private fun showErrorLayout(status: Boolean) {
        if (status) {
            binding.rvFlexiBenefit.visibility = View.GONE
            binding.retry.visibility = View.VISIBLE
            binding.btnRetry.visibility = View.VISIBLE
            binding.errorMsg.visibility = View.VISIBLE
        } else {
            binding.rvFlexiBenefit.visibility = View.VISIBLE
            binding.retry.visibility = View.GONE
            binding.btnRetry.visibility = View.GONE
            binding.errorMsg.visibility = View.GONE
        }
    }

    private fun loadListData(data: ArrayList<FlexiBenefitListDataModel>) {
        // A page holding at least 50 rows counts as full and moves mPageCount forward; for
        // example, 50 rows on page 1 set it to 2. A page of 30 rows instead sets fetchRequired to
        // false, which ends paging until the next reset.
        showLoader = if (data.size >= mRecordsPerPage.toInt() && data.size != 0) {
            mPageCount++
            true
        } else {
            fetchRequired = false
            false
        }

        // Rows are appended, so the list grows page by page.
        myFlexiModel.addAll(data)
        adapter?.notifyDataSetChanged()

        // Both views are made visible because the error state or an earlier load may have hidden
        // them.
        binding.rvFlexiBenefit.visibility = View.VISIBLE
        binding.flexiBenefitSwipeRefreshLayout.visibility = View.VISIBLE
    }

    /**
     * preLast goes back to 0 so the end-of-list check can fire again for the reloaded first page.
     * Clearing the shared list and notifying the adapter empties the screen straight away.
     */
    private fun resetListLoadingInfo() {
        preLast = 0
        fetchRequired = true
        myFlexiModel.clear()
        mPageCount = 1
        adapter?.notifyDataSetChanged()
    }

    /**
     * Sends the selected report's id. On success, processResponse shows the server message and
     * reloads the list.
     */
    private fun initiateSubmit(flexiBenefitListModel: FlexiBenefitListDataModel) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { auth_token ->
            viewModelFB.submitFlexiBenefit(auth_token, flexiBenefitListModel.report_id)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                showProgressBar(false)

                                if (it.data != null) {
                                    processResponse(it.data)
                                }
                            }
                            Status.ERROR -> showProgressBar(false)
                            Status.LOADING -> showProgressBar(true)
                        }
                    }
                }
        }
    }

    /**
     * Follows the same flow as initiateSubmit but calls the delete endpoint. The list is reloaded
     * on success.
     */
    private fun initiateDelete(flexiBenefitListModel: FlexiBenefitListDataModel) {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { auth_token ->
            viewModelFB.deleteFlexiBenefitReport(
                auth_token,
                flexiBenefitListModel.report_id
            )
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                showProgressBar(false)

                                if (it.data != null) {
                                    processResponse(it.data)
                                }
                            }
                            Status.ERROR -> showProgressBar(false)
                            Status.LOADING -> showProgressBar(true)
                        }
                    }
                }
        }
    }


    /**
     * Any message other than the unauthorized one is shown as it is and treated as success. The
     * list is then rebuilt from page 1 so it reflects the submitted or deleted report.
     */
    private fun processResponse(data: FlexiBenefitReports) {
        // Server rejected the auth token
        if (data.message == "Not Authorized") {
            CommonUtils.showToast(requireContext(), data.message)

            mOnFragmentInteractionListener?.logoutUser()
        } else {
            CommonUtils.showToast(requireContext(), data.message)

            resetListLoadingInfo()
            setupObservers()
        }
    }

    /**
     * Uses the row stored by OnItemClickListener just before this call, both for the report id and
     * later for the file title.
     */
    private fun getDownloadUrl() {
        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let { auth_token ->
            viewModelFB.getDownloadUrl(auth_token, flexiBenefitListModel!!.report_id)
                .observe(viewLifecycleOwner) {
                    if (it != null) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                showProgressBar(false)

                                if (it.data != null) {
                                    downloadFile(it.data)
                                }
                            }
                            Status.ERROR -> showProgressBar(false)
                            Status.LOADING -> showProgressBar(true)
                        }
                    }
                }
        }
    }

    private fun downloadFile(data: FlexiBenefitReports) {
        // An empty link is treated as a server error. Otherwise the file is named after the row
        // title, so a title of March becomes March.pdf.
        if (data.download_link != "") {
            val title = flexiBenefitListModel!!.title + ".pdf"
            mOnFragmentInteractionListener?.downloadFile(data.download_link, title)

            Toast.makeText(
                requireActivity(), "Downloading report for " + flexiBenefitListModel!!.title,
                Toast.LENGTH_SHORT
            ).show()

        } else {
            Toast.makeText(requireActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * An editable report opens with the same fragment tag as the add button, which passes a null
     * bundle; any other opens read-only. Here the bundle carries the chosen report.
     */
    private fun viewFlexiReport(flexiBenefitListModel: FlexiBenefitListDataModel) {
        val bundle = Bundle()
        bundle.putString("flexiBenefitId", flexiBenefitListModel.report_id)
        bundle.putParcelable("flexiBenefit", flexiBenefitListModel)
        mOnFragmentInteractionListener?.changeFragment(
            if (flexiBenefitListModel.is_editable) "com.renvovan.app.FRAGMENT_TAG_ADD_FLEXI_BENEFIT_REPORT"
            else "com.renvovan.app.FRAGMENT_TAG_VIEW_FLEXI_BENEFIT_REPORT",
            bundle
        )
    }

    /**
     * Runs each time the fragment returns to the foreground. It registers itself with the host as
     * the current screen, turns off the back arrow and marks its navigation entry as active.
     */
    override fun onResume() {
        super.onResume()
        mOnFragmentInteractionListener?.changeCurrentFragmentTag(
            "com.renvovan.app.FRAGMENT_TAG_MY_FLEXI_BENEFIT",
            this
        )

        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        mOnFragmentInteractionListener?.changeActiveExpandableList("My Flexi Benefits")
    }

    /**
     * The host activity must implement the listener, or attaching fails with an exception.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) mOnFragmentInteractionListener =
            context else throw RuntimeException(
            "$context must implement OnFragmentInteractionListener"
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Later calls made through the listener with the safe-call operator then do nothing
        // instead of reaching a detached host.
        mOnFragmentInteractionListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is set to null before the reset, so the reset's notify does nothing. The
        // cleared list and page 1 still give the next view a fresh start.
        _binding = null
        adapter = null

        resetListLoadingInfo()
    }

    override fun onConnectivityIssue() {
        CommonUtils.showToast(requireActivity(), this.getString(R.string.no_connection))
    }

    override fun onSomethingWentWrong() {
        CommonUtils.showToast(requireActivity(), this.getString(R.string.server_error))
    }

    override fun OnItemClickListener(view: View?, model: Any?) {
        // The tapped row is kept in a field because the alert callback and the download flow read
        // it later. Delete and submit only ask for confirmation here; the requests are sent in
        // onPositiveButtonClick.
        flexiBenefitListModel = model as FlexiBenefitListDataModel

        when (view?.id) {
            R.id.fbDelete -> {
                mOnFragmentInteractionListener?.showAlert(
                    "Do you want to delete " + flexiBenefitListModel!!.title + "?",
                    "Yes", "No", Constant.ALERT_ENUM.ALERT_DELETE_FLEXI_BENEFIT, this
                )
            }

            R.id.fbSubmit -> {
                mOnFragmentInteractionListener?.showAlert(
                    "Do you want to submit " + flexiBenefitListModel!!.title + "?",
                    "Yes", "No", Constant.ALERT_ENUM.ALERT_SUBMIT_FLEXI_BENEFIT, this
                )
            }

            R.id.fbDownload -> {
                getDownloadUrl()
            }

            R.id.parent -> {
                viewFlexiReport(flexiBenefitListModel!!)
            }

            else -> Toast.makeText(
                requireActivity(), "else Parent selected for " + flexiBenefitListModel!!.report_id,
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    override fun OnLongClickListener(view: View?, model: Any?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    override fun OnPositiveButtonClick(view: View?, model: Any?) {
    }

    override fun OnNegativeButtonClick(view: View?, model: Any?) {
    }

    /**
     * Decides which action to run from the alert enum, applying it to the row saved by the most
     * recent item click.
     */
    override fun onPositiveButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
        when (requestIdEnum) {
            Constant.ALERT_ENUM.ALERT_DELETE_FLEXI_BENEFIT -> {
                flexiBenefitListModel?.let { initiateDelete(it) }
            }
            Constant.ALERT_ENUM.ALERT_SUBMIT_FLEXI_BENEFIT -> {
                flexiBenefitListModel?.let { initiateSubmit(it) }
            }
            else -> {}
        }
    }

    override fun onNegativeButtonClick(requestIdEnum: Constant.ALERT_ENUM?) {
    }


    /**
     * TAG labels the log output from setupObservers.
     */
    companion object {
        private const val TAG = "MyFlexiBenefitFragment"


        @JvmStatic
        fun newInstance(param1: String, param2: String): MyFlexiBenefitFragment {
            return MyFlexiBenefitFragment()
        }
    }
}
