/*
 * Shows the user's reward point balance and a list of point transactions, using the view model
 * shared across the activity. onCreateView subscribes one observer to the balance state and one to
 * the transactions state, then requests both. A balance result sets the total text after a 100 ms
 * delay. An empty transactions result shows the loading message, and a transaction list rebuilds
 * the recycler view adapter, then refreshes it and hides the loader after 100 ms. Each
 * transaction's UTC timestamp becomes a day/month/year string with a description, and entries
 * whose conversion throws are left out of the list.
 */
package com.fenmelor.pic.rewards.point

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.binding.FragmentRewardsPointsBinding
import app.rewards.RewardsAdapter
import app.rewards.RewardsViewModel
import app.rewards.model.RewardTransactionAdapter
import com.fenmelor.axum2.R
import com.fenmelor.pic.domain.rewards.RewardsResult
import com.fenmelor.pic.model.rewards.transaction.RewardBalance
import com.fenmelor.pic.model.rewards.transaction.RewardTransaction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class RewardsPointsFragment : BaseLoadingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: RewardsViewModel

    lateinit var binding: FragmentRewardsPointsBinding

    lateinit var adapter: RewardsAdapter

    /**
     * Reacts only to RewardBalanceResult; the other result types do nothing here.
     */
    private val balanceObserver: Observer<RewardsResult> = Observer {
        when (it) {
            is RewardsResult.RewardBalanceResult -> showBalanceDelayed(it.balance)
            is RewardsResult.EmptyRewardsResult -> Unit
            is RewardsResult.TransactionListResult -> Unit
        }
    }

    /**
     * The loading shown for an empty result is hidden only by the delayed refresh in
     * showTransactions.
     */
    private val transactionsObserver: Observer<RewardsResult> = Observer {
        when (it) {
            is RewardsResult.RewardBalanceResult -> Unit
            is RewardsResult.EmptyRewardsResult -> showLoading(getString(R.string.reward_loading_transactions))
            is RewardsResult.TransactionListResult -> showTransactions(it.transactions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(RewardsViewModel::class.java)

        binding = FragmentRewardsPointsBinding.inflate(inflater, container, false)

        viewModel.observeState(viewLifecycleOwner, viewModel.balanceState, balanceObserver)
        viewModel.observeState(viewLifecycleOwner, viewModel.transactionsState, transactionsObserver)

        viewModel.requestBalance()
        viewModel.requestTransactions()

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * A non-blank description wins. Otherwise, type 1 uses the add text with the points as given.
     * Any other type uses the remove text with the points negated, so points of -50 display as 50.
     */
    private fun describeTransaction(transaction: RewardTransaction): String {
        val description = transaction.description
        return if (description != null && description.isNotBlank()) {
            description
        } else if (transaction.trasactionType == 1) {
            getString(R.string.rewards_add_point, transaction.points.toString())
        } else {
            getString(R.string.rewards_remove_point, (transaction.points * -1).toString())
        }
    }

    private fun postBalance(balance: RewardBalance?) {
        activity?.runOnUiThread {
            // A null balance shows "-" in place of a number.
            if (balance != null) {
                binding.tvTotalAmountPoints.text = getString(R.string.rewards_available_points, balance.balance.toString())
            } else {
                binding.tvTotalAmountPoints.text = getString(R.string.rewards_available_points, "-")
            }
        }
    }

    private fun showBalanceDelayed(balance: RewardBalance?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                postBalance(balance)
            }, 100
        )
    }

    private fun showTransactions(transactions: List<RewardTransaction>) {

        // Layout manager and flags are set again each time a list arrives, along with a new
        // adapter.
        binding.rvPuntosDetalle.setHasFixedSize(true)
        binding.rvPuntosDetalle.isNestedScrollingEnabled = false

        val layoutManager = LinearLayoutManager(context)
        binding.rvPuntosDetalle.layoutManager = layoutManager

        val items = mutableListOf<RewardTransactionAdapter>()

        for (transaction in transactions) {
            try {

                // A new parser is built for each item. The pattern has no zone, so the timestamp
                // is read as UTC.
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                sdf.timeZone = TimeZone.getTimeZone("UTC")

                // An unparseable date throws; the catch below then skips only that transaction.
                val convertedDate: Date = sdf.parse(transaction.date)!!

                // This formatter keeps the default time zone, so the shown day follows the device
                // zone, not UTC.
                val fmt = SimpleDateFormat("dd/MM/yyyy")
                val string1 = fmt.format(convertedDate)

                val text1 = string1
                val text2 = describeTransaction(transaction)
                val points = transaction.points

                items += RewardTransactionAdapter(text1, text2, points)
            } catch (ex: Exception) {
                //DO NOTHING
            }
        }

        // Replaces any earlier adapter with one that holds only the entries that converted.
        adapter = RewardsAdapter(items)
        binding.rvPuntosDetalle.adapter = adapter

        // Refreshes the new adapter and removes the loading overlay shown for the empty result.
        fun postRefresh() {
            activity?.runOnUiThread {
                adapter.notifyDataSetChanged()
                hideLoading()
            }
        }

        // Refresh the list and hide the loader after a short delay
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                postRefresh()
            }, 100
        )

    }

    companion object
}
