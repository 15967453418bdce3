/*
 * Shows an employee's flexi benefit balances for a chosen fiscal year in a swipe-refreshable list,
 * using MyFlexiBenefitViewModel with the auth token and employee id supplied by the host activity.
 * onViewCreated wires the list, the refresh gesture and the fiscal-year spinner, and each of them
 * calls setupObservers to request data. A successful response refills the spinner and the list,
 * while a "Not Authorized" message logs the user out instead. The host must implement
 * OnFragmentInteractionListener, and the view binding is only usable between onCreateView and
 * onDestroyView. Buttons on the list rows open bank or claim history for that row's category.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvovan.app.R
import com.renvovan.app.adapter.MyFlexiBalanceAdapter
import com.renvovan.app.databinding.FragmentMyFlexiBalanceBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.FlexiBalance
import com.renvovan.app.mvvm.model.MyFlexiBalance
import com.renvovan.app.mvvm.viewmodels.MyFlexiBenefitViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.Resource

/**
 * Bundle keys under which newInstance stores its two strings; onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MyFlexiBalanceFragment : Fragment(), OnActivityInteractionListener, OnAdapterInteractionListener {
    companion object {
        private const val TAG = "MyFlexiBalanceFragment"

        /**
         * Passes the values through the arguments bundle so that they survive when the framework
         * re-creates the fragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): MyFlexiBalanceFragment {
            val fragment = MyFlexiBalanceFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentMyFlexiBalanceBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = _binding!!
    private var param1: String? = null
    private var param2: String? = null
    private var adapter: MyFlexiBalanceAdapter? = null
    private lateinit var viewModelFB: MyFlexiBenefitViewModel
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    /**
     * Handed to the adapter at construction, and loadListData clears and refills this same
     * instance instead of replacing it.
     */
    private val myFlexiModel: ArrayList<FlexiBalance> = ArrayList()
    /**
     * Fiscal year sent with each request and put into the history bundles; the spinner listener
     * updates it.
     */
    var fiscalYear: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyFlexiBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(true)
        setupViewModel()
        // The observer gets values only once viewLifecycleOwner is started, which is after this
        // method returns, so the adapter created below exists before any response is handled.
        setupObservers(fiscalYear)
        adapter = MyFlexiBalanceAdapter(requireActivity(),this,myFlexiModel)
        binding.rvFlexiBalance.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvFlexiBalance.adapter = adapter
        val controller = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
        binding.rvFlexiBalance.layoutAnimation = controller
        binding.flexiBalanceSwipeRefresh.setColorSchemeResources(R.color.primaryColor)
        // Pull-to-refresh re-requests the current fiscal year, and each call observes the LiveData
        // that getMyFlexiBalance returns.
        binding.flexiBalanceSwipeRefresh.setOnRefreshListener { setupObservers(fiscalYear) }
        // Reload the balances only when a different fiscal year is picked
        binding.spinnerFlexiCycle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, viewSpinner: View?,pos: Int, id: Long) {
                val value = parent?.getItemAtPosition(pos).toString()
                // loadSpinner's setSelection also fires this callback, but it has already set
                // mPreviousSelectedValue to that year. For example, if the response selects index
                // 2, the stored value equals fiscal_years[2], so no second request is made.
                if (value != mPreviousSelectedValue) {
                    fiscalYear = value
                    setupObservers(fiscalYear)
                }
                // Stored after the comparison so the next callback compares against this choice.
                mPreviousSelectedValue = parent?.getItemAtPosition(pos).toString()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    private fun setupViewModel() {
        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and is shared by anything else in the activity that asks for this class.
        viewModelFB = ViewModelProvider(requireActivity(),ViewModelFactory())[MyFlexiBenefitViewModel::class.java]
    }

    private fun setupObservers(fiscalYear: String) {
        // Needs an attached host whose authTokenFromDb holds a non-null auth_token and
        // employee_id; the !! operators throw otherwise.
        viewModelFB.getMyFlexiBalance(mOnFragmentInteractionListener?.authTokenFromDb?.auth_token!!,fiscalYear,mOnFragmentInteractionListener?.authTokenFromDb?.employee_id!!)
            .observe(viewLifecycleOwner, {
                if (it != null) {
                    when (it.status) {
                        Resource.Status.SUCCESS -> {
                            Log.d(TAG, "setupObservers: success")
                            showProgressBar(false)
                            if (binding.flexiBalanceSwipeRefresh.visibility == View.VISIBLE && binding.flexiBalanceSwipeRefresh.isRefreshing)
                                binding.flexiBalanceSwipeRefresh.isRefreshing = false
                            if (it.data != null) {
                                // Case-insensitive match; on this message nothing is rendered and
                                // the host logs the user out.
                                if (it.data.message.equals("Not Authorized", true))
                                    mOnFragmentInteractionListener?.logoutUser()
                                else {
                                    loadSpinner(it.data)
                                    loadListData(it.data.flexi_balance)
                                }
                            }
                        }
                        Resource.Status.ERROR -> {
                            if (binding.flexiBalanceSwipeRefresh.visibility == View.VISIBLE && binding.flexiBalanceSwipeRefresh.isRefreshing)
                                binding.flexiBalanceSwipeRefresh.isRefreshing = false
                            showProgressBar(false)
                        }
                        Resource.Status.LOADING -> {
                            // During a pull-to-refresh the swipe indicator already shows progress,
                            // so the separate progress bar appears only for other loads.
                            if (!binding.flexiBalanceSwipeRefresh.isRefreshing)
                                showProgressBar(true)
                        }
                    }
                }
            })
    }

    private fun loadListData(data: ArrayList<FlexiBalance>) {
        // Cleared first so that an empty response leaves no rows from a previous fiscal year.
        myFlexiModel.clear()
        if (data.size > 0){
            myFlexiModel.addAll(data)
            adapter?.notifyDataSetChanged()
            binding.rvFlexiBalance.visibility = View.VISIBLE
            binding.flexiBalanceSwipeRefresh.visibility = View.VISIBLE
            binding.noFlexiBalance.visibility = View.GONE
        }
        else {
            adapter?.notifyDataSetChanged()
            // This branch shows only the empty-state view; the list and the refresh layout keep
            // their current visibility.
            binding.noFlexiBalance.visibility = View.VISIBLE
        }

    }
    /**
     * Last fiscal year seen by the spinner, shared by loadSpinner and the selection listener to
     * filter out repeat selections.
     */
    var mPreviousSelectedValue:String = ""
    private fun loadSpinner(myFlexiBalance: MyFlexiBalance) {
     // A new adapter is built from each response's fiscal_years, which replaces the spinner's
     // previous entries.
     val adapter = ArrayAdapter(requireActivity(), R.layout.spinner_payslip,myFlexiBalance.fiscal_years)
        binding.spinnerFlexiCycle.adapter = adapter
        // Every index matching selected_fiscal_year is selected in turn, so with duplicates the
        // last match wins; with no match, the selection and mPreviousSelectedValue are left
        // unchanged.
        for (i in 0..myFlexiBalance.fiscal_years.size-1) {
            if (myFlexiBalance.fiscal_years[i] == myFlexiBalance.selected_fiscal_year) {
                binding.spinnerFlexiCycle.setSelection(i)
                mPreviousSelectedValue = myFlexiBalance.fiscal_years[i]
            }
        }
        loadListData(myFlexiBalance.flexi_balance)
    }

    private fun showProgressBar(status: Boolean) {
        if (status)
            binding.showProgress.visibility = View.VISIBLE
        else
            binding.showProgress.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment with the host under its tag, hides the back button and marks the
        // matching navigation entry as active.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_MY_FLEXI_BALANCE",this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(false)
        mOnFragmentInteractionListener?.changeActiveExpandableList("My Flexi Balance")
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the interface, before any request could depend
        // on it.
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment stops referencing the activity; later ?. calls on it do nothing.
        mOnFragmentInteractionListener=null
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding throws until onCreateView runs again.
        _binding = null
    }

    /**
     * Activity callbacks that this fragment implements with empty bodies.
     */
    override fun onConnectivityIssue() {
    }

    override fun isLocationPermissionAcquired(result: Boolean) {
    }

    override fun onSomethingWentWrong() {
    }

    override fun OnItemClickListener(view: View?, model: Any?) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // FlexiBalance; category_id is read from the tapped row.
        with(model as FlexiBalance) {
            when (view?.id) {
                R.id.btnBankHistory -> {
                    val bundle = Bundle()
                    bundle.putString("categoryId",category_id)
                    bundle.putString("fiscalYear",fiscalYear)
                    // Both buttons send the same bundle keys and then record the destination tag
                    // with this fragment as the current one.
                    mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_BANK_HISTORY",bundle)
                    mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_BANK_HISTORY",this@MyFlexiBalanceFragment)
                }
                R.id.btnClaimHistory -> {
                    val bundle = Bundle()
                    bundle.putString("categoryId",category_id)
                    bundle.putString("fiscalYear",fiscalYear)
                    mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_CLAIM_HISTORY",bundle)
                    mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_CLAIM_HISTORY",this@MyFlexiBalanceFragment)
                }
            }
        }
    }

    /**
     * The remaining adapter callbacks are empty, so long-press, delete and dialog button events
     * have no effect here.
     */
    override fun OnLongClickListener(view: View?, model: Any?) {
    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {
    }

    override fun OnPositiveButtonClick(view: View?, model: Any?) {
    }

    override fun OnNegativeButtonClick(view: View?, model: Any?) {
    }

}
