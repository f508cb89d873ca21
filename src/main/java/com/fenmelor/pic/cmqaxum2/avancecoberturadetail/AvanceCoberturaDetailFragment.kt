/*
 * Hosts GroupCoberturaFragment in a container created in code, passing it the coverage target from
 * this fragment's arguments and the period as a number. The title is set from the target's name
 * every time the view is created.
 */
package com.fenmelor.pic.cmqaxum2.avancecoberturadetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.coverage.view.GroupCoberturaFragment
import com.fenmelor.axum2.R
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter
import com.fenmelor.pic.util.enums.TimeTypeEnum

/**
 * Detail of one coverage target (arguments "cobertura" and "time_type"): hosts the page that lists
 * its points of sale, with and without sales, for the day or the month.
 */
class AvanceCoberturaDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.cobertura_detail_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cobertura = requireArguments().getSerializable("cobertura") as GroupProductCoberturaAdapter
        val timeType = requireArguments().getSerializable("time_type") as TimeTypeEnum? ?: TimeTypeEnum.DAILY
        activity?.title = cobertura.groupProductCobertura.name
        // Runs only on first creation: after a restore the fragment manager brings the child back
        // itself, and replacing it would discard the restored page.
        if (savedInstanceState == null) {
            val page = GroupCoberturaFragment().apply {
                // DAILY becomes type 1 and any other period 2; a missing time_type counts as
                // DAILY, so it also gives 1.
                arguments = bundleOf("resume" to cobertura, "type" to if (timeType == TimeTypeEnum.DAILY) 1 else 2)
            }
            childFragmentManager.beginTransaction().replace(R.id.cobertura_detail_container, page).commit()
        }
    }
}
