/*
 * Shows the seller code-or-email login step, with a next button and a back button that each pass a
 * Directions action to navigate. It reuses the activity-scoped LoginViewModel, so it sees the same
 * instance as the other login fragments, and it hands that model to the layout binding.
 * onCreateView assigns binding before onViewCreated wires the buttons and uses a feature flag to
 * pick the image and whether the bottom background is shown.
 */
package com.fenmelor.pic.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.FragmentLoginSellerCodeOrEmailBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.navigate
import javax.inject.Inject

class LoginFragmentSellerCodeOrEmail : BaseLoadingFragment() {

    private lateinit var viewModelLogin: LoginViewModel

    lateinit var binding: FragmentLoginSellerCodeOrEmailBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Because the provider is keyed to requireActivity(), this fragment and the seller choice
        // screen receive one shared view model.
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]

        binding = FragmentLoginSellerCodeOrEmailBinding.inflate(inflater, container, false).apply {
            // The model is set on the binding before the root view is returned, which gives the
            // layout access to the shared model.
            loginViewModel = viewModelLogin
        }
        return binding.run { root }
    }

    override fun onDestroyView() {
        viewModelLogin.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Login_SellerCode_Or_Email")
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, but onCreateView still runs
        // again and rebuilds binding.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        updateLayout()
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener { navigate(SellerCodeOrEmailDirections.actionToStep1()) }
        binding.btnBack.setOnClickListener { navigate(SellerCodeOrEmailDirections.actionWithSeller(true)) }
    }

    private fun updateLayout() {
        if (FeatureFlags.deviceInfo.isSellerLayoutEnabled()) {
            showSellerLayout()
        } else {
            showDefaultLayout()
        }
    }

    private fun showDefaultLayout() {
        binding.image.setImageResource(R.drawable.ic_axum)
        binding.backgroundBottom.visibility = View.GONE
        // INVISIBLE hides the title but keeps its space, while the bottom background is removed
        // from the layout entirely.
        binding.tvTitle.visibility = View.INVISIBLE
    }

    private fun showSellerLayout() {
        binding.image.setImageResource(R.drawable.ic_masuno)
        binding.backgroundBottom.visibility = View.VISIBLE
    }

    companion object
}
