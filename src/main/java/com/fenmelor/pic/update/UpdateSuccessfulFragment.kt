/*
 * Shows an update success screen with a spinning icon and a falling message, then leaves on its
 * own after a delay. onViewCreated reads the navigation arguments into flags. onResume then starts
 * the delayed goBack job, and onPause cancels it. goBack either goes to home or pops back to the
 * client list after leaving a PREVIOUS_SCREEN marker there. Back presses do nothing while the view
 * exists.
 */
package com.fenmelor.pic.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.binding.FragmentUpdateSuccessfulBinding
import com.fenmelor.axum2.R
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.getNavController
import com.fenmelor.pic.util.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateSuccessfulFragment : Fragment() {
    /**
     * With no arguments these defaults make goBack open the home screen; onViewCreated runs before
     * onResume, so argument values are set before they are read.
     */
    private var showPreviousFragment = true
    private var fromUpdate = true
    private var showLoading = false
    /**
     * Kept so that onPause and a repeated onResume can cancel a pending navigation.
     */
    private var goBackJob: Job? = null
    companion object {
        val logTag: String = UpdateSuccessfulFragment::class.java.simpleName
    }

    lateinit var binding: FragmentUpdateSuccessfulBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentUpdateSuccessfulBinding.inflate(inflater,container, false)
        return binding.root

    }

    override fun onResume() {
        super.onResume()
        AppLogger.logScreenView(requireContext(), "Send_Update_Successful")
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
        val fallDown = AnimationUtils.loadAnimation(requireContext(),R.anim.item_animation_fall_down)
        binding.rotatingIcon.startAnimation(animation)
        binding.messageText.startAnimation(fallDown)
        // goBack runs on Main only after a 3000 ms delay, so the animations play before leaving.
        // Each onResume schedules the navigation again; onPause cancels the pending one.
        goBackJob?.cancel()
        // A cancel during the delay inside goBack stops it before any navigation happens.
        goBackJob = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            withContext(Dispatchers.Main) {
                goBack(showPreviousFragment, fromUpdate)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        goBackJob?.cancel()
        goBackJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
            args?.let {
                val safeArgs = UpdateSuccessfulFragmentArgs.fromBundle(it)
                // The fields take argument values whose names differ: update sets
                // showPreviousFragment and fromHome sets fromUpdate.
                showPreviousFragment = safeArgs.update
                fromUpdate = safeArgs.fromHome
                showLoading = safeArgs.errorUpdate
            }

        // An errorUpdate argument swaps the success message for the loading text.
        if(showLoading){
            binding.messageText.text = getString(R.string.cargando_menu_principal_msg)
        }
        /* Disable Back Button */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            BackPressedCallback()
        )
    }


    private suspend fun goBack(showPreviousFragment:Boolean, fromUpdate:Boolean) {
        delay(3000L)
        // If the fragment has no activity, the block is skipped and no navigation happens.
        activity?.runOnUiThread {
            if (fromUpdate){
                val action = UpdateSuccessfulFragmentDirections.actionToHomeFragment(null)
                    .setPreviousFragment(logTag)
                navigate(action)
            }else{
                // For example, update=true and fromHome=false store PREVIOUS_SCREEN_UPDATE, and
                // update=false stores PREVIOUS_SCREEN_SEND.
                if (showPreviousFragment) {
                    // Come from Update Module
                    getNavController()?.getBackStackEntry(R.id.clientListFragment)?.savedStateHandle?.set(
                        "PREVIOUS_SCREEN",
                        "PREVIOUS_SCREEN_UPDATE"
                    )
                }else{
                    getNavController()?.getBackStackEntry(R.id.clientListFragment)?.savedStateHandle?.set(
                        "PREVIOUS_SCREEN",
                        "PREVIOUS_SCREEN_SEND"
                    )
                }
                // inclusive=false keeps clientListFragment on top so it can read the marker;
                // getBackStackEntry throws if that destination is not on the back stack.
                getNavController()?.popBackStack(R.id.clientListFragment,false)
            }
        }
    }

    /* Disable Back Button */
    class BackPressedCallback : OnBackPressedCallback(true) {
        /**
         * The callback is created enabled, so this empty body consumes every back press while the
         * view lifecycle owns it.
         */
        override fun handleOnBackPressed() {
            // Disable Back Button
        }
    }
}
