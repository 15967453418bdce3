/*
 * Shows the users who liked a post in a scrolling list, fetched through an activity-scoped
 * NewsfeedViewModel. The post id comes from the fragment arguments under "item_id" in onCreate,
 * and onViewCreated starts the fetch only when that id is non-empty. The request needs an auth
 * token from the host activity, which must implement OnFragmentInteractionListener and is held
 * from onAttach to onDetach. Each successful result goes to loadListData, which refills the list
 * behind the adapter, while a "Not Authorized" reply logs the user out instead.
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
import com.renvovan.app.adapter.LikeListAdapter
import com.renvovan.app.databinding.FragmentLikesListBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.LikesListing
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LikesListFragment : Fragment(),OnActivityInteractionListener {

  private var param1: String? = null
  private var param2: String? = null

  private var _binding: FragmentLikesListBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that span.
   */
  private val binding get() = _binding!!

  private lateinit var viewModelFB: NewsfeedViewModel
  private var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

  /**
   * This list is handed to the adapter in setupRecyclerView and then refilled in place by
   * loadListData.
   */
  private var likesList: ArrayList<LikesListing> = ArrayList()
  private var adapter: LikeListAdapter? = null

  /**
   * Always "post"; it is sent with item_id to getLikesOnPost.
   */
  val likeableType="post"
  var item_id:String=""


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      param1 = it.getString(ARG_PARAM1)
      param2 = it.getString(ARG_PARAM2)
      // A missing "item_id" key leaves an empty string.
      item_id= it.getString("item_id") ?: ""
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    _binding = FragmentLikesListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)

    // item_id stays empty when the fragment has no arguments or no "item_id" key.
    if (item_id!=""){
      showProgressBar(true)
      setupViewModel()
      setupObservers()
      setupRecyclerView()
    }else{
      CommonUtils.showToast(requireActivity(),"Unable to fetch likes. Please try after some time.")
    }

  }

  private fun setupRecyclerView() {
    adapter = LikeListAdapter(requireActivity(), this,likesList)
    binding.rvLikes.layoutManager = LinearLayoutManager(requireActivity())
    binding.rvLikes.adapter = adapter

    // for animation
    val controller =
      AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
    binding.rvLikes.layoutAnimation = controller
  }

  private fun setupViewModel() {
    // Scoping to the activity means this fragment shares one NewsfeedViewModel instance with other
    // fragments of the same activity.
    viewModelFB = ViewModelProvider(
      requireActivity(), ViewModelFactory()
    )[NewsfeedViewModel::class.java]

  }

  private fun setupObservers() {

    // No request is made when the listener is null or the stored auth token is missing.
    mOnFragmentInteractionListener?.getAuthTokenFromDb()?.auth_token?.let {

      viewModelFB.getLikesOnPost(it, likeableType,item_id)
        .observe(viewLifecycleOwner
        ) { resource ->
          when (resource.status) {
            Resource.Status.SUCCESS -> {
              showProgressBar(false)
              if (resource.data != null) {

                // The comparison ignores case, so any casing of "Not Authorized" logs the user out
                // and the list is not loaded.
                if (resource.data.message.equals("Not Authorized", true)) {
                  mOnFragmentInteractionListener?.logoutUser()
                } else {
                  loadListData(resource.data.listing)
                }
              }
            }
            // Only SUCCESS and ERROR change the UI; any other status is ignored.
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
   * Clearing before adding replaces the old likes instead of appending, so a repeated emission
   * does not duplicate rows. A null adapter only skips the notify.
   */
  private fun loadListData(data: ArrayList<LikesListing>) {
    likesList.clear()
    likesList.addAll(data)
    adapter?.notifyDataSetChanged()
    binding.rvLikes.visibility = View.VISIBLE
  }

// show and hide progress bar
  private fun showProgressBar(status: Boolean) {
    if (status) {
      binding.showProgress.visibility = View.VISIBLE
    } else {
      binding.showProgress.visibility = View.GONE
    }
  }


  companion object {

    /**
     * Sets only the two param keys, so a fragment built here has an empty item_id unless "item_id"
     * is also put into its arguments, and it then shows the failure toast.
     */
    @JvmStatic
    fun newInstance(param1: String, param2: String) =
      LikesListFragment().apply {
        arguments = Bundle().apply {
          putString(ARG_PARAM1, param1)
          putString(ARG_PARAM2, param2)
        }
      }
  }

  override fun onResume() {
    super.onResume()

    // change tag
    mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_LIKES", this)
    mOnFragmentInteractionListener?.enableActionBarBackButton(true)

  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement the listener fails at attach time, so the listener is
    // non-null from here until onDetach.
    if (context is OnFragmentInteractionListener) {
      mOnFragmentInteractionListener = context
    } else throw RuntimeException(
      "$context must implement OnFragmentInteractionListener"
    )
  }
  override fun onDetach() {
    super.onDetach()
    mOnFragmentInteractionListener = null
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding here drops the fragment's reference to the destroyed view hierarchy.
    _binding = null
  }

  /**
   * The OnActivityInteractionListener callbacks below have empty bodies in this fragment.
   */
  override fun onConnectivityIssue() {
  }

  override fun onSomethingWentWrong() {
  }

  override fun isLocationPermissionAcquired(result: Boolean) {

  }
}
