/*
 * Shows the flexi benefit bank history for one category and fiscal year in a list that can be
 * refreshed by swiping. onCreate reads both values from the arguments. onViewCreated gets the
 * activity-scoped view model, starts the request and attaches an adapter over myBankHistoryModel.
 * setupObservers takes the token and employee id from the host listener and sends each Resource
 * state to the progress bar, the refresh spinner, a logout or loadListData. The listener exists
 * only between onAttach and onDetach, and the binding only between onCreateView and onDestroyView.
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
import com.renvovan.app.adapter.FlexiBankHistoryAdapter
import com.renvovan.app.databinding.FragmentFlexiBankHistoryBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.BankHistoryDetails
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.Resource

/**
 * Bundle keys shared by newInstance and onCreate, so writer and reader use the same names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FlexiBankHistoryFragment : Fragment(), OnActivityInteractionListener {

    private lateinit var viewModel: MyFlexiBenefitViewModel

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Throws when read outside the view's lifetime, so any UI callback must run between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentFlexiBankHistoryBinding? = null

    /**
     * Sent unchanged with every history request; both stay empty when the fragment has no
     * arguments.
     */
    private var fiscalYear: String = ""
    private var categoryId: String = ""

    private var adapter:FlexiBankHistoryAdapter? = null
    /**
     * The last LiveData observed, kept so the next setupObservers call can detach its observer
     * before subscribing again.
     */
    private var bankHistoryLiveData: LiveData<*>? = null
    /**
     * The adapter holds this same list, so loadListData edits it in place and never replaces it.
     */
    private val myBankHistoryModel = arrayListOf<BankHistoryDetails>()

    // for activity to fragment communication
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // The string template turns a missing key into the text "null", so these fields are
            // never Kotlin null.
            categoryId = "${it.getString("categoryId")}"
            fiscalYear = "${it.getString("fiscalYear")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFlexiBankHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel must run first. The observer gets no value until the view lifecycle is
        // started, so the adapter set below is attached before loadListData can run.
        setupViewModel()
        setupObservers()

        adapter = FlexiBankHistoryAdapter(requireActivity(), this, myBankHistoryModel)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.rvBankHistory.layoutManager = linearLayoutManager
        binding.rvBankHistory.adapter = adapter

        // Animation
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        binding.rvBankHistory.layoutAnimation = controller

        //refresh color
        binding.bankHistorySwipeRefresh.setColorSchemeResources(R.color.primaryColor)
        //swipe to refresh listener
        binding.bankHistorySwipeRefresh.setOnRefreshListener {
            // A pull re-runs the full request; the LOADING branch then keeps the progress bar
            // hidden because the spinner already shows progress.
            setupObservers()
        }
    }

    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory()
        // Activity scope means the same instance is shared with other fragments of this activity
        // and outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MyFlexiBenefitViewModel::class.java]
    }

    private fun setupObservers() {
        val token = mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token
        val employeeId = mOnFragmentInteractionListener?.getAuthTokenFromDb()?.employee_id
        // Both !! throw if the fragment is detached or no token is stored, so this must run only
        // while attached. Each call, including every swipe refresh, fetches again and replaces the
        // previous observer with one tied to the view's lifecycle.
        bankHistoryLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = viewModel.getBankHistoryBalance(token!!, fiscalYear, employeeId!!, categoryId)
        bankHistoryLiveData = liveData
        liveData.observe(viewLifecycleOwner) { settlements ->
            settlements?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        Log.d("TAG", "setupObservers: success")
                        showProgressBar(false)
                        // Stops the spinner only when this result answers a swipe; an initial load
                        // leaves it alone.
                        if (binding.bankHistorySwipeRefresh.visibility == View.VISIBLE &&
                            binding.bankHistorySwipeRefresh.isRefreshing
                        ) {
                            binding.bankHistorySwipeRefresh.isRefreshing = false
                        }
                        resource.data?.let {
                            // A success can still carry "Not Authorized", matched ignoring case;
                            // that logs out through the host and leaves the list as it was.
                            if(it.message.equals("Not Authorized",true)){
                                mOnFragmentInteractionListener?.logoutUser()
                            }else{
                                loadListData(it.flexi_balance_details)
                            }

                        }
                    }
                    Resource.Status.ERROR -> {
                        if (binding.bankHistorySwipeRefresh.visibility == View.VISIBLE &&
                            binding.bankHistorySwipeRefresh.isRefreshing
                        ) {
                            binding.bankHistorySwipeRefresh.isRefreshing = false
                        }
                        showProgressBar(false)
                    }
                    // Shows the separate progress bar only when no swipe spinner is running.
                    Resource.Status.LOADING -> {
                        if (!binding.bankHistorySwipeRefresh.isRefreshing) {
                            showProgressBar(true)
                        }
                    }
                }
            }
        }
    }

    private fun loadListData(data: ArrayList<BankHistoryDetails>) {

        // Clearing and notifying first means an empty result removes earlier rows: 3 rows followed
        // by an empty response leaves 0. The views are set visible only when data has rows.
        myBankHistoryModel.clear()
        adapter?.notifyDataSetChanged()
        if(data.isNotEmpty()){
            myBankHistoryModel.addAll(data)
            adapter?.notifyDataSetChanged()
            binding.rvBankHistory.visibility = View.VISIBLE
            binding.bankHistorySwipeRefresh.visibility = View.VISIBLE
        }

    }

    private fun showProgressBar(status: Boolean) {
        binding.showProgress.visibility = if (status) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view; the LiveData observer, bound to
        // viewLifecycleOwner, is removed at the same point.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnFragmentInteractionListener makes attach fail at once
        // with a RuntimeException.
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
         * @return A new instance of fragment FlexiBankHistoryFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FlexiBankHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * These OnActivityInteractionListener callbacks have empty bodies, so the events change
     * nothing in this fragment.
     */
    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    override fun onSomethingWentWrong() {
    }

    override fun onConnectivityIssue() {
    }
}
