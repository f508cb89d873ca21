/*
 * Shows a dialog listing one client's orders, either the sent ones or the pending ones depending
 * on the status passed in the navigation arguments. When the view is created it asks
 * DetailsSendResumeViewModel to load orders for the client code, and every use case result comes
 * back through one LiveData observer. A no-orders result shows the loading indicator, an orders
 * result fills the list or shows an empty message, and a delete result hides the indicator and
 * loads again. Deleting goes through a confirmation dialog, and tapping an order's client opens
 * the profile screen. The loading indicator and the height flag live in the companion object, so
 * all instances share them.
 */
package com.fenmelor.pic.detailsSendResumeByClient

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.fenmelor.axum2.R
import com.fenmelor.pic.detailsSendResumeByClient.adapter.ClientOrdersAdapter
import com.fenmelor.pic.detailsSendResumeByClient.adapter.OrdersByClientItem
import com.fenmelor.pic.domain.OrdersUseCaseResult
import com.fenmelor.pic.send.SendViewModel
import app.cleanup.DataCleanupManager
import observer.ResultObserver
import com.fenmelor.pic.util.enums.UpdateStatusEnum
import com.fenmelor.pic.util.navigate
import app.base.BaseBindingDialogFragment
import app.binding.OrdersByClientDialogBinding
import javax.inject.Inject

class DetailsOrdersByClientDialogFragment : BaseBindingDialogFragment<OrdersByClientDialogBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the same instance is returned each time onCreateView fetches it
     * while the fragment lives.
     */
    private lateinit var viewModel: DetailsSendResumeViewModel
    private lateinit var sendViewModel: SendViewModel
    private lateinit var bindingView: OrdersByClientDialogBinding
    private lateinit var ordersByClientUIAdapter: ClientOrdersAdapter
    /**
     * These three are filled from the navigation arguments in onCreateView; null arguments leave
     * clientCode and updateStatus null and sendFlag false.
     */
    private var clientCode: String? = null
    private var updateStatus: UpdateStatusEnum? = null
    private var sendFlag = false
    private var editable: Boolean = true // Por defecto es editable

    /**
     * Shared by every instance of the dialog: the loading indicator that onResult and
     * handleLoadResult show and hide, and whether setDialogSize uses a fixed 80% height.
     */
    companion object {
        val loadingDialog = DataCleanupManager()

        var fullHeightDialog = true
    }

    override fun getLayoutRes() = R.layout.dialog_details_orders_by_client

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity's provider, so other fragments of the same activity get this
        // same instance.
        sendViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(SendViewModel::class.java)
        // Keeps this fragment instance across configuration changes, so its fields survive a
        // rotation.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(DetailsSendResumeViewModel::class.java)
        bindingView = OrdersByClientDialogBinding.inflate(inflater, container, false)
        // Window features have to be requested before the dialog's content is set, so this runs
        // while the view is still being built; the transparent resource removes the default window
        // background behind the layout.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val args = arguments?.let { DetailsOrdersByClientDialogFragmentArgs.fromBundle(it) }
        clientCode = args?.clientCode
        updateStatus = args?.status
        sendFlag = args?.fromClient ?: false

        return bindingView.root
    }

    override fun onDestroyView() {
        // Runs before super so that viewLifecycleOwner is still available.
        viewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so sizing is applied here; touches outside the
        // dialog do not dismiss it.
        setDialogSize(0.95, fullHeightDialog)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner, resultObserver)
        // Loading starts only after the observer is attached, so the result of this request
        // reaches onResult.
        requestOrders()
        bindingView.closeButton.setOnClickListener { dismiss() }
    }

    private val resultObserver = ResultObserver<OrdersUseCaseResult>(::onResult)

    /**
     * Sizes the window from the display size: on a 1080x2340 display with widthPercent 0.95 the
     * width is 1026 and the height is either 1872 (80%) or wraps the content. Does nothing if the
     * dialog has no window.
     */
    private fun setDialogSize(widthPercent: Double, fullHeight: Boolean) {
        val window = dialog?.window
        val size = Point()

        window?.let {
            val display = it.windowManager.defaultDisplay
            display.getSize(size)

            val width = size.x
            val height = size.y

            if (fullHeight) {
                window.setLayout((width * widthPercent).toInt(), (height * 0.8).toInt())
            } else {
                window.setLayout((width * widthPercent).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }

            window.setGravity(Gravity.CENTER)
        }
    }

    /**
     * NoOrdersResult shows the loading indicator; the other two results are handled 100 ms later
     * on the UI thread, and are dropped if the fragment is no longer attached to an activity by
     * then.
     */
    private fun onResult(result: OrdersUseCaseResult) {
        when (result) {
            is OrdersUseCaseResult.NoOrdersResult -> {
                loadingDialog.show(getString(R.string.loading), true)
            }
            is OrdersUseCaseResult.OrdersByClientResult -> {
                Handler().postDelayed({
                    activity?.runOnUiThread { handleLoadResult(result) }
                }, 100)
            }
            is OrdersUseCaseResult.DeleteOrdersForMissingClientResult -> {
                Handler().postDelayed({
                    activity?.runOnUiThread { hideLoadingAndRequestOrders() }
                }, 100)
            }

        }
    }

    /**
     * Runs after a delete: the list is reloaded so the removed orders disappear.
     */
    private fun hideLoadingAndRequestOrders() {
        loadingDialog.hide()
        requestOrders()
    }

    private fun handleLoadResult(result: OrdersUseCaseResult.OrdersByClientResult) {
        // Tells any listener registered for the loadData key to refresh on every load, even when
        // the list ends up empty.
        setFragmentResult("loadData", bundleOf("refresh" to true))
        // COMPLETE shows sent orders and INCOMPLETE pending ones, both editable with delete
        // enabled; a null or any other status only clears the subtitle. Every path hides the
        // loading indicator.
        when (updateStatus) {
            UpdateStatusEnum.COMPLETE -> {
                bindingView.subtitleText.text = getString(R.string.lista_de_pedidos_enviados)
                if (result.ordersSentByClient.isEmpty()) {
                    showMessage(R.string.no_sent_data)
                    loadingDialog.hide()
                } else {
                    showOrders(result.ordersSentByClient, readOnly = false, deleteEnabled = true)
                    loadingDialog.hide()
                }
            }
            UpdateStatusEnum.INCOMPLETE -> {
                bindingView.subtitleText.text = getString(R.string.lista_de_pedidos_sin_enviar)
                if (result.ordersPendingByClient.isEmpty()) {
                    bindingView.recyclerView.visibility = View.GONE
                    showMessage(R.string.no_pending_data_to_send)
                    loadingDialog.hide()
                } else {
                    showOrders(result.ordersPendingByClient, readOnly = false, deleteEnabled = true)
                    loadingDialog.hide()
                }
            }
            else -> {
                bindingView.subtitleText.text = ""
                loadingDialog.hide()
            }
        }
    }

    private fun requestOrders() {
        viewModel.loadOrders(clientCode)
    }

    /**
     * Builds a fresh adapter over a mutable copy of the list on each call; sending is enabled only
     * when the dialog was opened with fromClient set.
     */
    private fun showOrders(orders: List<OrdersByClientItem>, readOnly: Boolean = false, deleteEnabled: Boolean = false) {
        bindingView.messageText.visibility = View.GONE

        ordersByClientUIAdapter = ClientOrdersAdapter(
            orders.toMutableList(),
            onSendOrder = {

            },
            onGoToProfile = { navigateToProfile(it) },
            onDeleteOrders = { showDeleteDialog(it) },
            readOnly = readOnly,
            sendEnabled = sendFlag,
            deleteEnabled = deleteEnabled
        )

        with(bindingView.recyclerView) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ordersByClientUIAdapter

            val layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
            layoutAnimation?.let { this.layoutAnimation = it }
            // Notifying after the layout animation is set, then scheduling it, replays the
            // fall-down animation on the newly bound rows.
            adapter?.notifyDataSetChanged()
            scheduleLayoutAnimation()
        }
    }

    /**
     * Navigates only when the item has a client, passing its Observaciones and codigo, and hands
     * editable to setFromDialog.
     */
    private fun navigateToProfile(ordersByClientItem: OrdersByClientItem) {
        ordersByClientItem.client?.let { client ->
            navigate(
                DetailsOrdersByClientDialogFragmentDirections.actionToProfilePdvFragment(
                    client.Observaciones, client.codigo
                ).setFromDialog(editable)
            )
        }
    }

    /**
     * On confirm, the client code comes from the first order in the item's list, or is an empty
     * string when that list is empty; the resulting DeleteOrdersForMissingClientResult then makes
     * onResult reload the list.
     */
    private fun showDeleteDialog(orders: OrdersByClientItem) {
        MaterialDialog(this.requireContext()).show {
            title(R.string.confirmar_eliminacion)
            message(R.string.msj_para_confirmacion)
            icon(R.drawable.ic_dialog_warning)
            positiveButton(R.string.confirmar) {
                val clienteCodigo = orders.ordersList.firstOrNull()?.clienteCodigo ?: ""
                viewModel.deleteOrdersForMissingClient(clienteCodigo)
            }
            negativeButton(R.string.cancelar)
        }
    }

    /**
     * Detaches the adapter and hides the list so that only the message shows.
     */
    private fun showMessage(resId: Int) {
        bindingView.recyclerView.adapter = null
        bindingView.recyclerView.visibility = View.GONE
        bindingView.messageText.visibility = View.VISIBLE
        bindingView.messageText.text = getString(resId)
    }


}
