/*
 * Shows one announcement passed in the arguments and sends the user's response to it. onCreate
 * reads the "announcement" parcelable and the "isAckReq" flag, and onViewCreated fills the text,
 * the first photo and the button states from them. A click builds an AnnouncementAckModel with
 * "Accepted", "Rejected" or an empty action, depending on the button and its label. The fragment
 * then posts it through the activity-scoped NewsfeedViewModel and leaves the screen when the post
 * succeeds.
 */
package com.renvovan.app.mvvm.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renvovan.app.databinding.FragmentAnnouncementDetailsBinding
import com.renvovan.app.interfaces.OnActivityInteractionListener
import com.renvovan.app.interfaces.OnFragmentInteractionListener
import com.renvovan.app.mvvm.model.AnnouncementAckModel
import com.renvovan.app.mvvm.model.NewsfeedData
import com.renvovan.app.mvvm.viewmodels.NewsfeedViewModel
import com.renvovan.app.mvvm.viewmodels.ViewModelFactory
import com.renvovan.app.util.CommonUtils
import com.renvovan.app.util.Resource

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AnnouncementDetailsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AnnouncementDetailsFragment : Fragment(), OnActivityInteractionListener {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Assigned only in onCreate when arguments exist; if there are none, the first read in
     * onViewCreated throws.
     */
    private lateinit var announcementModel: NewsfeedData

    private var _binding: FragmentAnnouncementDetailsBinding? = null
    val binding get() = _binding!!

    var mOnFragmentInteractionListener: OnFragmentInteractionListener? = null

    lateinit var viewModelFB: NewsfeedViewModel

    /**
     * Defaults to false when the argument is absent, which hides both response buttons.
     */
    private var isAckReq = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // The !! throws if the caller did not put an announcement under "announcement".
            announcementModel = it.getParcelable<NewsfeedData>("announcement")!!
            isAckReq = it.getBoolean("isAckReq")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAnnouncementDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()

        binding.startDate.text = announcementModel.start_date
        binding.title.text = announcementModel.post_title
        binding.description.text = announcementModel.post_description
        binding.endDate.text = announcementModel.end_date

        // Only an exactly empty end date hides the field.
        if (announcementModel.end_date == "") {
            binding.endDate.visibility = View.GONE
        }

        // With acknowledgement required, Agree and Disagree both show and Disagree keeps its
        // layout label.
        if (isAckReq) {
            binding.btnAgree.visibility = View.VISIBLE
            binding.btnDisagree.visibility = View.VISIBLE
        } else {
            binding.btnAgree.visibility = View.GONE
            binding.btnDisagree.visibility = View.GONE
            // The "Close" label is what the Disagree click handler checks to send an empty action
            // instead of "Rejected".
            binding.btnDisagree.text = "Close"
        }

        // Image
        if (announcementModel.media.size > 0) {
            if (announcementModel.media[0].isPhoto) {
                Glide.with(requireActivity()).load(announcementModel.media[0].media_url)
                    .into(binding.announcementImg)
            }
        }

        binding.btnAgree.setOnClickListener {
            makeAnnouncementConfirmationCall("Accepted", announcementModel.id)
        }

        binding.btnDisagree.setOnClickListener {
            // The button's current label decides the action string: "Close" sends an empty action,
            // anything else sends "Rejected".
            if (binding.btnDisagree.text == "Close") {
                makeAnnouncementConfirmationCall("", announcementModel.id)
            } else {
                makeAnnouncementConfirmationCall("Rejected", announcementModel.id)
            }
        }

    }

    private fun setupViewModel() {
        viewModelFB = ViewModelProvider(requireActivity(), ViewModelFactory()).get(NewsfeedViewModel::class.java)
    }

    /**
     * Does nothing without a stored auth token. The observer follows viewLifecycleOwner. Success
     * shows a toast and pops back; an error shows a toast and keeps the screen; loading is
     * ignored.
     */
    private fun makeAnnouncementConfirmationCall(actionTaken: String, announcementId: String) {

        val announcementModel = AnnouncementAckModel(actionTaken, announcementId)

        mOnFragmentInteractionListener?.getAuthTokenFromDb()?.let {
            it.auth_token?.let { authToken ->
                viewModelFB.postAnnouncementAck(authToken, announcementModel)
                    .observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            CommonUtils.showToast(requireActivity(), "Response recorded.")
                            requireActivity().onBackPressed()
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

    override fun onResume() {
        super.onResume()
        // Register this screen with the host activity
        mOnFragmentInteractionListener?.changeCurrentFragmentTag("com.renvovan.app.FRAGMENT_TAG_ANNOUNCEMENT", this)
        mOnFragmentInteractionListener?.enableActionBarBackButton(true)
    }

    /**
     * Throws if the host activity does not implement OnFragmentInteractionListener, so the
     * listener is never silently missing while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mOnFragmentInteractionListener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    /**
     * Clearing the listener makes later ?. calls no-ops once the activity is gone.
     */
    override fun onDetach() {
        super.onDetach()
        mOnFragmentInteractionListener = null
    }

    /**
     * Drops the binding so views are not held after they are destroyed; binding must not be read
     * after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @param announcement The announcement to show.
         * @param isAckReq Whether the screen asks for acknowledgement.
         * @return A new instance of fragment AnnouncementDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String, announcement: NewsfeedData, isAckReq: Boolean) = AnnouncementDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putParcelable("announcement", announcement)
                    putBoolean("isAckReq", isAckReq)
                }
            }
    }

    /**
     * Empty host callbacks: connectivity, server-error and location events are ignored on this
     * screen.
     */
    override fun isLocationPermissionAcquired(result: Boolean) {}
    override fun onSomethingWentWrong() {}
    override fun onConnectivityIssue() {}
}
