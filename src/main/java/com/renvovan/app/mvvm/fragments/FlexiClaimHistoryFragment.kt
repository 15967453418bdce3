/*
 * Lists the flexi benefit claim history for one category and fiscal year, with swipe to refresh.
 * onCreate takes the category and year from the arguments. onViewCreated obtains the view model
 * shared at activity level, triggers the request and binds an adapter to myClaimHistoryModel. Each
 * Resource state from setupObservers drives the progress bar, the refresh spinner, a logout
 * through the host, or loadListData. The host listener is valid only between onAttach and
 * onDetach, and the binding only between onCreateView and onDestroyView.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvovan.app.R
import com.renvovan.app.adapter.FlexiClaimHistoryAdapter
import com.renvovan.app.databinding.FragmentFlexiClaimHistoryBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.ClaimHistoryDetail
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.Resource

class FlexiClaimHistoryFragment : Fragment(), OnActivityInteractionListener {

    private lateinit var viewModel: MyFlexiBenefitViewModel

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws, so UI work must stay within
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentFlexiClaimHistoryBinding? = null

    /**
     * Passed as-is on every claim history request; both remain empty when no arguments were
     * supplied.
     */
    private var fiscalYear: String = ""
    private var categoryId: String = ""

    private var adapter:FlexiClaimHistoryAdapter? = null
    /**
     * Shared by reference with the adapter, so it is mutated in place and must not be reassigned.
     */
    private val myClaimHistoryModel = arrayListOf<ClaimHistoryDetail>()
    /**
     * Remembers the LiveData currently observed so a later refresh can remove that observer first.
     */
    private var claimHistoryLiveData: LiveData<*>? = null

    // for activity to fragment communication
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Literal keys matching those written by newInstance.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // A missing key becomes the text "null" through the template, so neither field is ever
            // Kotlin null.
            categoryId = "${it.getString("categoryId")}"
            fiscalYear = "${it.getString("fiscalYear")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFlexiClaimHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setupObservers uses it. No value reaches the observer
        // before the view lifecycle is started, so the adapter below is set before any data
        // arrives.
        setupViewModel()
        setupObservers()

        adapter = FlexiClaimHistoryAdapter(requireActivity(), this, myClaimHistoryModel)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvClaimHistory.layoutManager = linearLayoutManager
        binding.rvClaimHistory.adapter = adapter

        // Animation
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        binding.rvClaimHistory.layoutAnimation = controller

        //refresh color
        binding.claimHistorySwipeRefresh.setColorSchemeResources(R.color.primaryColor)
        //swipe to refresh listener
        binding.claimHistorySwipeRefresh.setOnRefreshListener {
            // Each pull repeats the whole request; while the spinner runs, the LOADING branch
            // leaves the progress bar hidden.
            setupObservers()
        }
    }

    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory()
        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity and survives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MyFlexiBenefitViewModel::class.java]
    }

    private fun setupObservers() {
        val token = mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token
        val employeeId = mOnFragmentInteractionListener?.getAuthTokenFromDb()?.employee_id
        // The !! calls throw when the fragment is detached or no auth token is stored. Every call,
        // swipe refreshes included, requests the history again and replaces the previous observer
        // with one bound to the view's lifecycle.
        claimHistoryLiveData?.removeObservers(viewLifecycleOwner)
        // also stores the new LiveData before observe is called, so the next refresh can detach
        // this observer.
        viewModel.getClaimHistoryBalance(token!!, fiscalYear, employeeId!!, categoryId).also { claimHistoryLiveData = it }.observe(viewLifecycleOwner) { settlements ->
            settlements?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        Log.d("TAG", "setupObservers: success")
                        showProgressBar(false)
                        // Ends the spinner only when this result answers a swipe; a first load
                        // does not touch it.
                        if (binding.claimHistorySwipeRefresh.visibility == View.VISIBLE &&
                            binding.claimHistorySwipeRefresh.isRefreshing
                        ) {
                            binding.claimHistorySwipeRefresh.isRefreshing = false
                        }
                        resource.data?.let {
                            // "Not Authorized", compared ignoring case, can arrive inside a
                            // success; it triggers logout via the host and the list keeps its old
                            // rows.
                            if(it.message.equals("Not Authorized",true)){
                                mOnFragmentInteractionListener?.logoutUser()
                            }else{
                                loadListData(it.flexi_balance_details)
                            }

                        }
                    }
                    Resource.Status.ERROR -> {
                        if (binding.claimHistorySwipeRefresh.visibility == View.VISIBLE &&
                            binding.claimHistorySwipeRefresh.isRefreshing
                        ) {
                            binding.claimHistorySwipeRefresh.isRefreshing = false
                        }
                        showProgressBar(false)
                    }
                    // The progress bar is shown only when no swipe is already displaying its own
                    // spinner.
                    Resource.Status.LOADING -> {
                        if (!binding.claimHistorySwipeRefresh.isRefreshing) {
                            showProgressBar(true)
                        }
                    }
                }
            }
        }
    }

    private fun loadListData(data: ArrayList<ClaimHistoryDetail>) {

        // Cleared before the check, so an empty result empties the list: 5 rows followed by an
        // empty response leaves 0. The views are switched to visible only when rows exist.
        myClaimHistoryModel.clear()
        if(data.isNotEmpty()){
            myClaimHistoryModel.addAll(data)
            binding.rvClaimHistory.visibility = View.VISIBLE
            binding.claimHistorySwipeRefresh.visibility = View.VISIBLE
        }
        // A single notify after the list changes covers both the empty and the non-empty case.
        adapter?.notifyDataSetChanged()

    }

    private fun showProgressBar(status: Boolean) {
        binding.showProgress.visibility = if (status) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view's binding; the observer tied to viewLifecycleOwner goes away
        // at the same point.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks OnFragmentInteractionListener fails immediately with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment FlexiClaimHistoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FlexiClaimHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * The OnActivityInteractionListener callbacks are empty here, so these events have no effect.
     */
    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    override fun onSomethingWentWrong() {
    }

    override fun onConnectivityIssue() {
    }
}
