/*
 * Checks the typed email, passes it to the view model's password-reset request and shows the
 * outcome in a dialog. The binding exists only from onCreateView to onDestroyView, and each tap on
 * the reset button calls requestPwdReset again and adds an observer tied to the view's lifecycle.
 */
package com.renvovan.app.mvvm.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renvovan.app.databinding.FragmentForgotPasswordBinding
import com.renvovan.app.mvvm.model.ForgotPwdReqModel
import com.renvovan.app.mvvm.viewmodels.ForgotPwdViewModel
import com.renvovan.app.util.Resource

/**
 * Asks the server to send a password-reset mail and shows its answer.
 */
class ForgotPasswordFragment : Fragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * `_binding!!` throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(this).get(ForgotPwdViewModel::class.java)
        binding.backToLogin.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.resetPwd.setOnClickListener {
            val email = binding.forgotEmail.text.toString().trim()
            // Because of trim, a blank entry such as "   " also counts as empty, so it is flagged
            // and nothing is requested.
            if (email.isEmpty()) {
                binding.forgotEmail.error = "Please enter your e-mail"
                return@setOnClickListener
            }
            // On SUCCESS the dialog shows the reply's message, otherwise the resource's own
            // message; a null message leaves the dialog without text.
            viewModel.requestPwdReset(ForgotPwdReqModel(email)).observe(viewLifecycleOwner) { resource ->
                val message = if (resource.status == Resource.Status.SUCCESS) resource.data?.message else resource.message
                AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views that are already destroyed.
        _binding = null
    }
}
