/*
 * Shows the user's notifications in a pull-to-refresh list and sends taps on them to other screens
 * through the host activity. On view creation it shows a spinner and gets the activity-scoped view
 * model. It then requests notifications with the auth token the host supplies and builds the list;
 * each pull to refresh repeats the request. Each response updates the spinner and refresh
 * indicator, asks the host to log out when the message is "Not Authorized", and otherwise refills
 * the one list instance handed to the adapter. The host listener exists from onAttach to onDetach,
 * and the binding from onCreateView to onDestroyView.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvovan.app.R
import com.renvovan.app.adapter.MyNotificationsAdapter
import com.renvovan.app.databinding.FragmentNotificationsBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnAdapterInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.MyNotification
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource


/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NotificationsFragment : Fragment(), OnAdapterInteractionListener, OnActivityInteractionListener {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Host activity, set in onAttach and nulled in onDetach, so every call on it goes through a
     * safe call and is skipped while detached.
     */
    private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var adapter: MyNotificationsAdapter? = null
    private lateinit var viewModelFB: NewsfeedViewModel
    /**
     * The same instance is passed to the adapter once, so loadListData must clear and refill it in
     * place rather than assign a new list.
     */
    private var myNotificationsList: ArrayList<MyNotification> = ArrayList()
    /**
     * Last LiveData this fragment observed, kept so a refresh can detach its observers before
     * observing the next request.
     */
    private var notificationsLiveData: LiveData<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both stay null when the fragment was created without arguments.
        param1 = arguments?.getString(ARG_PARAM1)
        param2 = arguments?.getString(ARG_PARAM2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressBar(true)
        // The view model must be assigned before setupObservers calls it.
        setupViewModel()
        setupObservers()
        setupRecyclerView()
        binding.swipeRefreshNotifications.setColorSchemeResources(R.color.primaryColor)
        // Each pull calls setupObservers again, which starts a new request and observes its
        // LiveData.
        binding.swipeRefreshNotifications.setOnRefreshListener { setupObservers() }
    }

    private fun setupRecyclerView(){
        // Passing this as the listener routes item taps to OnItemClickListener below.
        adapter = MyNotificationsAdapter(requireActivity(), this, myNotificationsList)
        val linearLayoutManager =  LinearLayoutManager(requireActivity())
        binding.rvNotifications.layoutManager = linearLayoutManager
        binding.rvNotifications.adapter = adapter
        // Each call adds one more divider, so this runs once per view, from onViewCreated.
        binding.rvNotifications.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        val animationController =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
        binding.rvNotifications.layoutAnimation = animationController
    }

    private fun setupViewModel(){
        // Scoped to the activity, so this fragment gets the same view model instance each time its
        // view is recreated in that activity.
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory()).get(NewsfeedViewModel::class.java)
    }


    /**
     * If the host, its stored token record or the token is null, no request starts, and the
     * spinner shown in onViewCreated is not hidden here.
     */
    private fun setupObservers(){
        mOnFragmentInteractionListener?.let {
            it.authTokenFromDb?.let { that ->
                that.auth_token?.let { that1 ->
                    viewModelFB.getMyNotifications(that1).also { liveData ->
                        notificationsLiveData?.removeObservers(viewLifecycleOwner)
                        notificationsLiveData = liveData
                    }.observe(viewLifecycleOwner) { response ->
                        response?.let { data ->
                            when (data.status) {
                                Resource.Status.SUCCESS -> {
                                    showProgressBar(false)
                                    // Stops the pull-to-refresh animation only if one is running
                                    // on a visible refresh layout.
                                    if (binding.swipeRefreshNotifications.visibility == View.VISIBLE && binding.swipeRefreshNotifications.isRefreshing){
                                        binding.swipeRefreshNotifications.isRefreshing = false
                                    }
                                    data.data?.let { value ->
                                        if (value.message.equals("Not Authorized", ignoreCase = true)){
                                            mOnFragmentInteractionListener?.logoutUser()
                                        }else{
                                            loadListData(value.my_notifications)
                                        }
                                    }
                                }
                                // On error only the indicators are cleared; the list still shows
                                // the last data loaded.
                                Resource.Status.ERROR -> {
                                    if (binding.swipeRefreshNotifications.visibility == View.VISIBLE && binding.swipeRefreshNotifications.isRefreshing){
                                        binding.swipeRefreshNotifications.isRefreshing = false
                                    }
                                    showProgressBar(false)
                                }
                                Resource.Status.LOADING -> {
                                    // During a pull to refresh the swipe indicator already shows
                                    // progress, so the centre spinner appears only for other
                                    // loads, such as the first one.
                                    if (!binding.swipeRefreshNotifications.isRefreshing){
                                        showProgressBar(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A response with an empty list empties the view; the list and refresh layout are made visible
     * only here, after a successful load.
     */
    private fun loadListData(data:ArrayList<MyNotification>){
        myNotificationsList.clear()
        myNotificationsList.addAll(data as Collection<MyNotification>)
        adapter?.notifyDataSetChanged()
        binding.rvNotifications.visibility = View.VISIBLE
        binding.swipeRefreshNotifications.visibility = View.VISIBLE
    }

    private fun showProgressBar(status:Boolean){
        if (status) {
            binding.showProgress.visibility = View.VISIBLE
        }else{
            // GONE rather than INVISIBLE, so the spinner also gives up its layout space.
            binding.showProgress.visibility = View.GONE
        }
    }

    override fun onConnectivityIssue() {

    }

    override fun onSomethingWentWrong() {

    }


    /**
     * The model is cast to MyNotification, so any other type throws; type strings must match
     * exactly, case included, and unmatched types do nothing. Every other branch asks the host to
     * switch to the fragment for that tag with no arguments; the flexi benefit one only shows a
     * toast.
     */
    override fun OnItemClickListener(view: View?, model: Any?) {
        when((model as MyNotification).type){
            "Regularize Requests Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_REGULARIZATION", null)
            }

            "Run Payroll Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_PAYSLIP", null)
            }
            "Team Flexi Benefit Tab" ->{
                CommonUtils.showToast(requireActivity(), "Please check web portal for Team Flexi Benefits.")
            }
            "Employee Leave Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_LEAVE_APPLICATIONS", null)
            }
            "Leave Applications Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_LEAVE", null)
            }
            "Employee Attendance Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_TEAM_ATTENDANCE", null)
            }
            "Flexi Benefit Reports Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_MY_FLEXI_BENEFIT", null)
            }
            "Attendance Records Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_ATTENDANCE", null)
            }
            "Expense Reports Tab" ->{
                mOnFragmentInteractionListener?.changeFragment("com.renvovan.app.FRAGMENT_TAG_MY_EXPENSE", null)
            }
        }
    }

    override fun OnPositiveButtonClick(view: View?, model: Any?) {

    }

    override fun OnNegativeButtonClick(view: View?, model: Any?) {

    }

    override fun OnLongClickListener(view: View?, model: Any?) {

    }

    override fun OnDeleteButtonClick(view: View?, model: Any?) {

    }

    override fun isLocationPermissionAcquired(result: Boolean) {

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host marks this fragment current again after returning from
        // a screen opened by a tap.
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_NOTIFICATIONS", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; attaching to any other context throws at once.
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
        // TODO: Rename parameter arguments, choose names that match
        // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NotificationsFragment().apply {
                // Both strings go into the arguments bundle that onCreate reads after the fragment
                // is created.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; later reads through binding throw.
        _binding = null
    }
}
