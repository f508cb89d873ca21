/*
 * Shows a login screen that offers a buyer choice and a seller choice, and each button passes a
 * different action to navigate. The view model comes from the activity's ViewModelProvider, so
 * this screen and any other fragment of the same activity share one LoginViewModel instance.
 * onCreateView must run before onViewCreated, because it assigns binding, which the click handlers
 * and the layout switch then use. A feature flag, read each time the view is created, decides
 * which icon is shown and whether the logo is shown.
 */
package com.fenmelor.pic.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.backup.FeatureFlags
import app.base.BaseLoadingFragment
import app.binding.FragmentLoginAreYouSellerBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.navigate
import javax.inject.Inject

class LoginFragmentAreYouSeller : BaseLoadingFragment() {

    private lateinit var viewModelLogin: LoginViewModel

    lateinit var binding: FragmentLoginAreYouSellerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The provider is keyed to requireActivity() rather than this fragment, so it returns the
        // same instance that other fragments of this activity get.
        viewModelLogin = ViewModelProvider(requireActivity(), viewModelFactory)[LoginViewModel::class.java]

        binding = FragmentLoginAreYouSellerBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModelLogin)
        }
        return binding.run { root }
    }

    override fun onDestroyView() {
        // This runs on every view teardown. With retainInstance the fragment can outlive several
        // views, each with its own lifecycle owner, while the view model outlives all of them.
        viewModelLogin.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        AppLogger.logScreenView(requireContext(), "Login_Are_You_Seller")
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        updateLayout()
    }

    private fun bindClickListeners() {
        binding.buyerButton.setOnClickListener { navigate(AreYouSellerDirections.actionToCodeOrEmail()) }
        binding.sellerButton.setOnClickListener { navigate(AreYouSellerDirections.actionWithSeller(false)) }
    }

    fun updateLayout() {
        if (FeatureFlags.deviceInfo.isSellerLayoutEnabled()) {
            showSellerLayout()
        } else {
            showDefaultLayout()
        }
    }

    fun showDefaultLayout() {
        binding.iconImage.setImageResource(R.drawable.ic_axum)
        binding.logoImage.visibility = View.GONE
        // INVISIBLE hides the title but keeps its space in the layout, whereas the logo is removed
        // from the layout entirely with GONE.
        binding.titleText.visibility = View.INVISIBLE
    }

    fun showSellerLayout() {
        binding.iconImage.setImageResource(R.drawable.ic_masuno)
        binding.logoImage.visibility = View.VISIBLE
    }

    companion object
}
