/*
 * Shows the current client's name with two buttons leading to volume screens. The client comes
 * from the activity-scoped ZenteRexViewModel when the view is created. The general volume button
 * navigates to the NordeTo screen with that client as a navigation argument. The beer button
 * navigates without arguments. A screen view is logged on each resume.
 */
package com.fenmelor.pic.zenteRex.volumen_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.ProfilePdvVolumenBinding
import app.zenterex.ZenteRexViewModel
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.navigate
import javax.inject.Inject

class ProfilePdvVolumenFragment : BaseLoadingFragment() {

    /**
     * FIELDS
     **/
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Fragment View
    lateinit var binding: ProfilePdvVolumenBinding

    // View Model
    lateinit var viewModel: ZenteRexViewModel

    /**
     * LIFECYCLE METHODS
     **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Activity scoped, so getCurrentClient returns the client already set on the shared
        // ZenteRexViewModel by an earlier screen.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(ZenteRexViewModel::class.java)

        binding = ProfilePdvVolumenBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        // Logged on every resume, including returns from the screens opened here.
        AppLogger.logScreenView(requireContext(), "Volumen_Selector")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once per view, so the click handlers pass this instance even if the view
        // model's current client changes later.
        val client = viewModel.currentClient
        binding.profilePdvVolFragmentTvSubTitle.text = client.nombre
        binding.profilePdvVolFragmentBtnVolGeneral.setOnClickListener {
            openNordeTo(client, it)
        }
        binding.profilePdvVolFragmentBtnVolCerveza.setOnClickListener { openCervezaFragment(it) }
    }

    /**
     * AUXILIARY METHODS
     **/
    private fun openNordeTo(client: Cliente, view: View) {
        // The client travels as a navigation argument; PDVNordeToFragment reads it back
        // from its arguments.
        navigate(
            ProfilePdvVolumenSelectorDirections.actionToProfilePdvNordeToFragment(client)
        )
    }

    /**
     * The action takes no arguments, so no client is passed to the beer screen from here.
     */
    private fun openCervezaFragment(view: View) {
        navigate(
            ProfilePdvVolumenSelectorDirections.actionToSolsaBexNegocioCervezaFragment()
        )
    }
}
