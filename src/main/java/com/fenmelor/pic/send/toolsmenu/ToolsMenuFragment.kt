/*
 * Shows a maintenance menu of tools that act on the app's local data: orders, answers, catalog,
 * check-ins, calls and images. Each button builds a PendingToolItem, stores it in pendingItem and
 * opens a yes/no dialog tagged "TOOLS". The dialog callbacks read that stored item. Confirming
 * runs the one ToolsMenuViewModel call matched to its tag, and cancelling leaves for the main
 * screen. menuViewModel is created in onCreateView from the activity's scope, so it must exist
 * before any click or dialog callback runs. Sending by email exports the orders to a JSON file in
 * the orders directory first, then mails it with a CSV of the same base name.
 */
package com.fenmelor.pic.send.toolsmenu

import app.data2.SharedPreferencesHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadingFragment
import app.binding.FragmentToolsMenuBinding
import app.repository2.PedidoRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.EmailSender
import com.fenmelor.pic.util.navigateUp
import com.fenmelor.pic.util.navigateUpMain
import com.fenmelor.pic.util.showMessageDialog
import com.fenmelor.pic.util.showOkDialog
import java.io.File
import javax.inject.Inject

class ToolsMenuFragment : BaseLoadingFragment() {

    /**
     * One constant per tool; onCustomDialogConfirm switches on whichever constant is stored in
     * pendingItem.itemTag.
     */
    enum class ItemToolsEnum {
        ENVIAR_X_CORREO,
        RECUPERAR_BK_PED,
        BORRAR_C_A,
        BORRAR_PED,
        BORRAR_RESP,
        BORRAR_NOV,
        RESET_FLAG_PED,
        RESET_FLAG_PED_HOY,
        RESET_FLAG_RESP,
        RESET_FLAG_NOV,
        BORRAR_IMAGENES,
        BORRAR_CHECKIN,
        BORRAR_LLAMADAS_TEL,
        MNU_BORRAR_IMAGENES_PREVIEW_PREGUNTAS
    }
    /**
     * Holds the tool waiting for confirmation and the title and message its dialog shows. itemTag
     * is lateinit, so reading it before it is assigned throws; every click handler assigns it
     * inside apply before the item is used.
     */
    class PendingToolItem {
        lateinit var itemTag: ItemToolsEnum
        var itemName: String = ""
        var dialogTitle: String = ""
        var dialogMessage: String = ""
    }

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Obtained from requireActivity(), so one instance is shared across the activity and outlives
     * this fragment's view.
     */
    lateinit var menuViewModel: ToolsMenuViewModel

    @Inject
    lateinit var pedidosRepository: PedidoRepository

    private lateinit var binding: FragmentToolsMenuBinding
    /**
     * Last tool the user picked. It is null until the first click, and a confirm with no item then
     * falls to the empty else branch. Confirming does not reset it.
     */
    private var pendingItem: PendingToolItem? = null

    /**
     * Every click handler follows the same pattern: build the item, keep it in pendingItem and
     * open the confirmation dialog. Only the tag and string resources differ between them.
     */
    private fun onEnviarCorreoClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        // La verificación de pedidos pendientes se hace en sendPedidosByEmail().
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.ENVIAR_X_CORREO
            itemName = getString(R.string.item_send_tool_enviar_x_correo)
            dialogTitle = getString(R.string.dialog_advertencia_title) // Reutiliza el título de la advertencia
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_enviar_ped) // Reutiliza el mensaje de confirmación de envío
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarClientesArticulosClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_C_A
            itemName = getString(R.string.item_send_tool_borrar_clientes_articulos)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_cli_art)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarPedidosClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_PED
            itemName = getString(R.string.item_send_tool_borrar_pedidos)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_ped)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarRespuestasClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_RESP
            itemName = getString(R.string.item_send_tool_borrar_respuestas)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_resp)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarNovedadesClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_NOV
            itemName = getString(R.string.item_send_tool_borrar_novedades)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_nov)
        }
        showConfirmDialog(pendingItem)
    }

    /**
     * The reset tools use the same restricted-use title as the delete tools; only their tag and
     * message differ.
     */
    private fun onResetFlagPedidosClick(sender: View) {
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.RESET_FLAG_PED
            itemName = getString(R.string.item_send_tool_reset_flag_pedidos)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_reset_ped)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onResetFlagPedidosHoyClick(sender: View) {
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.RESET_FLAG_PED_HOY
            itemName = getString(R.string.item_send_tool_reset_flag_pedidos_hoy)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_reset_ped_hoy)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onResetFlagRespuestasClick(sender: View) {
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.RESET_FLAG_RESP
            itemName = getString(R.string.item_send_tool_reset_flag_respuestas)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_reset_resp)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onResetFlagNovedadesClick(sender: View) {
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.RESET_FLAG_NOV
            itemName = getString(R.string.item_send_tool_reset_flag_novedades)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_reset_nov)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarImagenesClick(sender: View) {
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_IMAGENES
            itemName = getString(R.string.item_send_tool_borrar_imagenes)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_img_art)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarCheckinClick(sender: View) {
            // Siempre muestra el diálogo de confirmación.
            pendingItem = PendingToolItem().apply {
                itemTag = ItemToolsEnum.BORRAR_CHECKIN
                itemName = getString(R.string.item_send_tool_borrar_checkin)
                dialogTitle = getString(R.string.uso_restringido)
                dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_checkin)
            }
            showConfirmDialog(pendingItem)
    }

    private fun onBorrarLlamadasTelClick(sender: View) {
        // Siempre muestra el diálogo de confirmación.
        pendingItem = PendingToolItem().apply {
            itemTag = ItemToolsEnum.BORRAR_LLAMADAS_TEL
            itemName = getString(R.string.item_send_tool_borrar_llamadas_tel)
            dialogTitle = getString(R.string.uso_restringido)
            dialogMessage = getString(R.string.confirm_dialog_send_tools_msg_borrar_llam_tel)
        }
        showConfirmDialog(pendingItem)
    }

    private fun onBorrarImagenesPreviewClick(sender: View) {
            // Siempre muestra el diálogo de confirmación.
            pendingItem = PendingToolItem().apply {
                itemTag = ItemToolsEnum.MNU_BORRAR_IMAGENES_PREVIEW_PREGUNTAS
                itemName = getString(R.string.borrar_imagenes_preview_preguntas_add_mnu)
                dialogTitle = getString(R.string.uso_restringido)
                dialogMessage = getString(R.string.borrar_imagenes_preview_preguntas_msg_question)
            }
            showConfirmDialog(pendingItem)
    }

    /**
     * Stops early in three cases. With no stored email it shows a long toast. With check-in
     * enabled and at least one unsent order it shows a warning dialog and returns before anything
     * is exported. After exporting, it skips the email when the export failed or found no unsent
     * orders. Only after all three checks does it hand the files to EmailSender.
     */
    fun sendPedidosByEmail() {

        val myEmail = SharedPreferencesHelper(MyApp.getInstance()).getEmail()

        if ( myEmail.isNotEmpty()) {

            // Verificar si se requiere check-in/check-out para enviar pedidos.
            if (menuViewModel.isCheckInEnabled()) {
                // The message is picked before the count is tested: 1 gives the singular text, and
                // 0 or 2 and up give the plural text. It is only shown when the count is above 0.
                val pendingFinalizePedidos = menuViewModel.countPedidosSinEnviar()
                val message =  if (pendingFinalizePedidos == 1) {
                    getString(R.string.form_enviar_pending_checkout_message_one)
                } else {
                    getString(R.string.form_enviar_pending_checkout_message_multi)
                }

                if (pendingFinalizePedidos > 0 ) {

                    val title = getString(R.string.form_enviar_pending_checkout_title)
                    showMessageDialog(title, message, "", R.drawable.ic_dialog_exclamation)
                    return
                }
            }

            // The full order list is passed to the export; exportResult.cantPedNoEnv then reports
            // how many of those orders are still unsent.
            val listaPedido = menuViewModel.getPedidos()

            // PRIMERO: Exportar a archivo
            val fileOrderName = "Pedidos_" + MyApp.getInstance().sessionManager.getCodigoVendedor() + ".json"
            val destinationPath = MyApp.getOrdersDir() + File.separator + fileOrderName
            // The export runs before the email so the attachment file exists in the orders
            // directory when EmailSender is called. With vendor code 7 the file is Pedidos_7.json
            // inside MyApp.getOrdersDir().
            val exportResult = menuViewModel.exportPedidosToFile(destinationPath, listaPedido)

            // Solo enviar correo si la exportación fue exitosa y hay pedidos NO ENVIADOS
            if (exportResult.ok && exportResult.cantPedNoEnv > 0) {
                // SEGUNDO: Si la exportación fue exitosa, enviar el correo
                val attachments = arrayOf(
                    "Pedidos_" + MyApp.getInstance().sessionManager.getCodigoVendedor() + ".json",
                    "Pedidos_" + MyApp.getInstance().sessionManager.getCodigoVendedor() + ".csv"
                )
                // The attachment names are passed without a directory, together with dirPath. With
                // organization id A1 and vendor code 7, the subject line becomes "Pedidos: A1 -
                // vend.7".
                val subject = SharedPreferencesHelper(MyApp.getInstance()).getOrganizationId() + " - vend." + MyApp.getInstance().sessionManager.getCodigoVendedor()
                val dirPath = MyApp.getOrdersDir()

                EmailSender.send(
                    context,
                    myEmail,
                    "Pedidos: $subject",
                    attachments,
                    dirPath
                )
            } else {
                // Si no hay pedidos pendientes o hubo error, mostrar mensaje y NO enviar correo
                Toast.makeText(requireContext(), "No hay pedidos para enviar por Correo", Toast.LENGTH_SHORT).show()
            }
        }else {
            // Shown when the stored email is empty; nothing is exported in this case.
            Toast.makeText(
                requireContext(),
                getString(R.string.toast_debe_cargar_un_correo_electronico),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Always navigates up one level and returns true; the back callback that calls it ignores the
     * result.
     */
    fun handleBackPressed() :  Boolean  {


        navigateUp()

        return true
    }   // END handleBackPressed()

    /**
     * Saves the item again, then opens the dialog with "Si"/"No" and tag "TOOLS".
     * onCustomDialogConfirm and onCustomDialogCancel only react to that exact tag, so a change
     * here must be made there too. The !! throws if the item passed is null.
     */
    fun showConfirmDialog(pendingItem:PendingToolItem?) {

        this.pendingItem = pendingItem
        showOkDialog(
            pendingItem!!.dialogTitle,
            pendingItem.dialogMessage,
            "Si",
            "No",
            R.drawable.ic_dialog_exclamation, false, "TOOLS"
        )
    }




    /**
     * super.onCreateView runs before the layout is inflated. The view model is fetched through the
     * injected factory, so viewModelFactory must already be injected by this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentToolsMenuBinding.inflate(inflater, container, false)

        // Usar ViewModelProvider con ViewModelFactory
        menuViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ToolsMenuViewModel::class.java)


        // viewModelDialog may be null; in that case no cancel events are observed for this view.
        // When present, the observation is tied to viewLifecycleOwner and ends with the view.
        val dialogVM = viewModelDialog

        dialogVM?.let {
            it.observeState(
                viewLifecycleOwner,
                it.getCancelEvents(),
                dialogResultObserver
            )
        }

        return binding.root
    }

    /**
     * Answering "No" leaves for the main screen instead of staying on the tools menu. A null tag
     * makes equals return false, so nothing happens.
     */
    override fun onCustomDialogCancel(tag: String?) {
        if(tag.equals("TOOLS")) {
            navigateUpMain()
        }
    }

    /**
     * Dialogs with any other tag are ignored here, even if a tool is pending.
     */
    override fun onCustomDialogConfirm(tag: String?) {

        if (tag.equals("TOOLS")) {
            // Each tag maps to exactly one view-model call. BORRAR_PED and BORRAR_RESP go through
            // clearPedidos and clearAnswers, which may refuse and show a warning instead.
            when (pendingItem?.itemTag) {

                ItemToolsEnum.ENVIAR_X_CORREO -> {

                    sendPedidosByEmail()
                }

                ItemToolsEnum.BORRAR_C_A -> {

                    menuViewModel.clearCatalogData()
                }

                ItemToolsEnum.BORRAR_PED -> {

                    // Verificación de pedidos pendientes se maneja dentro de clearPedidos()
                    clearPedidos()
                }

                ItemToolsEnum.BORRAR_RESP -> {

                    // Verificación de respuestas pendientes se maneja dentro de clearAnswers()
                    clearAnswers()
                }

                ItemToolsEnum.BORRAR_NOV -> {

                    menuViewModel.clearClientData()
                }

                ItemToolsEnum.RESET_FLAG_PED -> {

                    // The reset for orders passes 0 with false as the second argument.
                    menuViewModel.notifyState(0, false)
                }

                ItemToolsEnum.RESET_FLAG_PED_HOY -> {

                    // Same call as RESET_FLAG_PED with true as the second argument; the two tools
                    // differ only by this flag.
                    menuViewModel.notifyState(0, true)
                }

                ItemToolsEnum.RESET_FLAG_RESP -> {

                    menuViewModel.resetCounters()
                }

                ItemToolsEnum.RESET_FLAG_NOV -> {

                    menuViewModel.resetClienteDiaVisita()
                }
                ItemToolsEnum.BORRAR_IMAGENES -> {
                    menuViewModel.clearSessionData()
                }
                ItemToolsEnum.BORRAR_CHECKIN -> {
                    menuViewModel.clearCheckinData()
                }
                ItemToolsEnum.BORRAR_LLAMADAS_TEL -> {
                    menuViewModel.clearLlamadasData()
                }
                // This is the only branch that gives direct feedback here: a short toast right
                // after the delete call.
                ItemToolsEnum.MNU_BORRAR_IMAGENES_PREVIEW_PREGUNTAS -> {
                    menuViewModel.deleteImagesPreviewQuestion()
                    Toast.makeText(
                        context,
                        getString(R.string.imagenes_borradas_snackbar_msg),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                }
            }
        }

    }



    /**
     * The activity-scoped view model outlives this view, so its observers for this view's
     * lifecycle owner are removed first, while that owner can still be read before super runs.
     */
    override fun onDestroyView() {
        menuViewModel.unobserveAll(viewLifecycleOwner)
        super.onDestroyView()
    }


    /**
     * Wires the thirteen buttons to their handlers. Each click only stores a pending tool and
     * opens the dialog; no data changes until the user confirms.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolEnviarXCorreo.setOnClickListener {
            onEnviarCorreoClick(it)
        }
        binding.toolBorrarClientesArticulos.setOnClickListener {
            onBorrarClientesArticulosClick(it)
        }
        binding.toolBorrarPedidos.setOnClickListener {
            onBorrarPedidosClick(it)
        }
        binding.toolBorrarRespuestas.setOnClickListener {
            onBorrarRespuestasClick(it)
        }
        binding.toolBorrarNovedades.setOnClickListener {
            onBorrarNovedadesClick(it)
        }
        binding.toolResetFlagPedidos.setOnClickListener {
            onResetFlagPedidosClick(it)
        }
        binding.toolResetFlagPedidosHoy.setOnClickListener {
            onResetFlagPedidosHoyClick(it)
        }
        binding.toolResetFlagRespuestas.setOnClickListener {
            onResetFlagRespuestasClick(it)
        }
        binding.toolResetFlagNovedades.setOnClickListener {
            onResetFlagNovedadesClick(it)
        }

        binding.toolBorrarImagenes.setOnClickListener {
            onBorrarImagenesClick(it)
        }
        binding.toolBorrarCheckin.setOnClickListener {
            onBorrarCheckinClick(it)
        }
        binding.toolBorrarLlamadasTel.setOnClickListener {
            onBorrarLlamadasTelClick(it)
        }
        binding.toolBorrarImagenesPreviewPreguntas.setOnClickListener {
            onBorrarImagenesPreviewClick(it)
        }
        // Manejo de la acción "Atrás"
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,  object :
            OnBackPressedCallback(true) {
            // Back goes up one level, unlike answering "No" in the dialog, which goes to the main
            // screen.
            override fun handleOnBackPressed() {
              handleBackPressed()
            }
        })

    }

    /**
     * With check-in enabled, it first checks that no unsent orders remain.
     */
    fun clearPedidos() {

        // Verificar si se requiere check-in/check-out para borrar pedidos.
        if (menuViewModel.isCheckInEnabled()) {
            // Counts only unsent orders, the same count used in sendPedidosByEmail.
            val pendingFinalizePedidos = menuViewModel.countPedidosSinEnviar()
            // Uses the same singular/plural choice and the same unsent-order count as
            // sendPedidosByEmail, so a deletion is blocked in exactly the cases where sending is
            // blocked.
            val message =  if (pendingFinalizePedidos == 1) {
                getString(R.string.form_enviar_pending_checkout_message_one)
            } else {
                getString(R.string.form_enviar_pending_checkout_message_multi)
            }
            // Mostrar advertencia si hay pedidos pendientes de finalizar.
            if (pendingFinalizePedidos > 0 ) {

                val title = getString(R.string.form_enviar_pending_checkout_title)
                this@ToolsMenuFragment.showMessageDialog(title, message, "", R.drawable.ic_dialog_exclamation)
            } else {
                // When check-in is on, orders are cleared only after the count comes back 0.
                menuViewModel.clearPedidosData()
            }
        } else {
            // Without check-in there is no count, and orders are cleared right away.
            menuViewModel.clearPedidosData()
        }
    }

    /**
     * With check-in enabled, answers ready to send but still waiting for checkout block the
     * deletion.
     */
    fun clearAnswers() {

        // Verificar si se requiere check-in/check-out para borrar respuestas.
        if (menuViewModel.isCheckInEnabled()) {
            // Counts answers straight from Answer.getAll() instead of asking the view model. A
            // single message text is used whatever the count is.
            val pendingFinalizeAnswers = Answer.getAll().findByReadyToSendPendingCheckout().count()
            val message = getString(R.string.form_enviar_pending_checkout_answer_message)
            // Mostrar advertencia si hay respuestas pendientes de finalizar.
            if (pendingFinalizeAnswers > 0 ) {

                val title = getString(R.string.form_enviar_pending_checkout_title)
                this@ToolsMenuFragment.showMessageDialog(title, message, "", R.drawable.ic_dialog_exclamation)
            } else {
                // When check-in is on, answers are deleted only when no ready answer is still
                // waiting for checkout.
                menuViewModel.clearAnswersData()
            }
        } else {
            // Without check-in, answers are deleted with no count check.
            menuViewModel.clearAnswersData()
        }
    }
    
}
