/*
 * Backs a tools menu that wipes local data sets and exports orders. Each clear method deletes a
 * local store and then tells the license manager to clear its matching record. Export runs
 * exportPedidosToFile → exportPedidos → appendPedidosFiles. That chain builds a JSON buffer of all
 * given orders and a semicolon-separated CSV of their unsent items, saving the CSV in the orders
 * directory. exportPedidosToFile then writes the JSON to the requested path and updates the send
 * flags. The fields cantPedNoEnv and postBufferPed are shared across these calls, and
 * exportPedidosToFile resets the counter before each run.
 */
package com.fenmelor.pic.send.toolsmenu

import androidx.lifecycle.viewModelScope
import app.base.CoroutineViewModel
import app.repository2.ArticuloRepository
import app.repository2.ClienteDiaVisitaRepository
import app.repository2.ClienteRepository
import app.repository2.PedidoRepository
import app.repository2.SettingRepository
import com.fenmelor.pic.model.Answer
import com.fenmelor.pic.model.Comprobante
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.SinCensar
import com.fenmelor.pic.model.checkin.CheckinEntity
import com.fenmelor.pic.model.contactos.ContactoLlamada
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.StringUtils
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToolsMenuViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val clientRepository: ClienteRepository,
    private val clienteDiaVisitaRepository: ClienteDiaVisitaRepository,
    private val articuloRepository: ArticuloRepository,
    private val pedidosRepository: PedidoRepository,
) : CoroutineViewModel() {

    /**
     * Counts the CSV item lines written. It is incremented only in appendPedidoItemLine and reset
     * only in exportPedidosToFile, so calling exportPedidos directly keeps adding to the previous
     * total.
     */
    var cantPedNoEnv: Int = 0
    /**
     * Holds the JSON bytes from the latest appendPedidosFiles run and is cleared to null at the
     * start of each run.
     */
    var postBufferPed: ByteArray? = null

    fun isCheckInEnabled(): Boolean {
        val setting = settingRepository.getSetting("Pedidos.CheckIn")
        return setting != null && setting.value.equals("1")
    }

    fun countPedidosSinEnviar(): Int {
        return pedidosRepository.getPedidosPending().size
    }

    fun clearCheckinData() {
        CheckinEntity.deleteDb()
        MyApp.getInstance().licenseManager.clearCheckins()
    }

    fun clearLlamadasData() {
        ContactoLlamada.deleteDb()
        MyApp.getInstance().licenseManager.loadLlamadas()
    }

    /** Resultado de preparar los pedidos para exportarlos. */
    data class PreEnviarPedResult(val ok: Boolean, val cantPedNoEnv: Int, val postBufferPed: ByteArray?, val error: String?)

    fun exportPedidos(pedidos: List<Pedido>): PreEnviarPedResult {
        return appendPedidosFiles(pedidos)
    }

    fun clearCatalogData() {
        articuloRepository.clearCatalog()
        clientRepository.reloadClientes()
        MyApp.getInstance().licenseManager.clearCatalog()
    }

    fun clearClientData() {
        MyApp.getInstance().clienteDiaVisitaUpdater.resetOrdenForZona(null)
        clientRepository.saveClientes(null)
        MyApp.getInstance().licenseManager.clearClients()
    }

    fun clearPedidosData() {
        pedidosRepository.deleteAllPedidos()
        MyApp.getInstance().licenseManager.clearPedidos()
        Comprobante.deleteDb()
        MyApp.getInstance().licenseManager.clearComprobantes()
    }

    fun clearAnswersData() {
        Answer.deleteDb()
        MyApp.getInstance().licenseManager.clearAnswers()
        SinCensar.deleteDb()
        MyApp.getInstance().licenseManager.clearSinCensar()

        MyApp.deletePhotos(MyApp.listPhotoPaths(MyApp.getCensusPhotosDir()))
    }

    fun deleteImagesPreviewQuestion() {
        Glide.get(MyApp.getInstance()).clearMemory()
        // Glide clears its memory cache on the calling thread, but its disk cache must be cleared
        // off the main thread, hence the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            Glide.get(MyApp.getInstance()).clearDiskCache()
        }
    }

    fun clearSessionData() {
        MyApp.deletePhotos(MyApp.listPhotoPaths(MyApp.getArticlePhotosDir()))
    }

    /**
     * The modified clients and the visit-day changes (novedades) are marked unsent, to send again.
     */
    fun resetClienteDiaVisita() {
        MyApp.getInstance().zonaClienteRepository.updateFlagEnviadoDirty(0)
        clienteDiaVisitaRepository.markVisitasDirtyIfReordered()
    }

    fun getPedidos(): List<Pedido> {
        return pedidosRepository.getPedidosSent()
    }

    fun resetCounters() {
        // Passes state 0 with a null second argument to the answer controller's send flag.
        MyApp.getInstance().respuestaController.actualizarFlagEnvio(0, null)
    }

    fun appendPedidosFiles(pedidosSend: List<Pedido>): PreEnviarPedResult {
        // CRLF terminator written after every line in both buffers.
        val pbuff = "\r\n".toByteArray()
        postBufferPed = null
        return try {
            val bufferStreamPed = ByteArrayOutputStream()
            val bufferStreamInfoPed = ByteArrayOutputStream()
            val dataOutPed = DataOutputStream(bufferStreamPed)
            val infoPedOut = DataOutputStream(bufferStreamInfoPed)

            val user = "Vendedor: " + MyApp.getInstance().sessionManager.getCodigoVendedor()
            // The code is cut at its first dot, so a vendor code "12.5" gives the log line
            // "Vendedor: 12".
            val tempUser = user.indexOf('.')
            val log =
                if (tempUser == -1) user.toByteArray() else user.substring(0, tempUser)
                    .toByteArray()

            bufferStreamPed.reset()
            bufferStreamInfoPed.reset()

            val sPath = StringBuffer()

            // With an empty list nothing is written, so postBufferPed ends up as an empty array
            // rather than null.
            if (pedidosSend.isNotEmpty()) {
                val builder = MyApp.createGson()
                for (pedido in pedidosSend) {
                    // Loads each order's items first so the JSON built below includes them.
                    pedidosRepository.getPedidoItemsList(pedido)
                    pedido.items
                }
                // The whole list is serialized as one JSON document followed by a single CRLF.
                val postJsonPed = builder.toJson(pedidosSend).toByteArray()
                dataOutPed.write(postJsonPed)
                dataOutPed.write(pbuff)
            }

            postBufferPed = bufferStreamPed.toByteArray()
            bufferStreamPed.close()
            dataOutPed.close()

            val total = pedidosSend.size
            infoPedOut.write(log)
            infoPedOut.write(pbuff)
            infoPedOut.write(pbuff)
            // Column order here must match the append order in appendPedidoItemLine.
            val write = "Id;Cliente;Articulo;Cantidad;Descuento;Peso;Lista Precio;Sin Cargo;Mot. Cambio;Remito;Obs;Fecha Entrega;Precio;Fecha Pedido;Operacion".toByteArray()
            infoPedOut.write(write)
            infoPedOut.write(pbuff)
            // Declared outside both loops; appendPedidoItemLine returns "", so a "-" applies only
            // to the item it was set for.
            var signoCant = ""

            for (p in 0 until total) {
                val pedido = pedidosSend[p]
                pedidosRepository.getPedidoItemsList(pedido)
                val items = pedido.items
                val cliente = pedido.clienteCodigo
                val pedidoId = pedido.id
                val tipoOp = pedido.tipoOperacion.toString()
                var item: PedidoItem

                val it = items.iterator()
                while (it.hasNext()) {
                    item = it.next()
                    try {
                        // Only items still unsent become CSV lines. An exception on one item is
                        // printed and the loop moves on to the next item.
                        if (item.isPedidoSinEnviar()) {
                            // Items with a change reason are exported with a negative quantity
                            if (item.motCambio != null && item.motCambio.isNotEmpty()) signoCant = "-"
                            signoCant = appendPedidoItemLine(pbuff, infoPedOut, cliente, tipoOp, pedidoId, sPath, signoCant, item)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            bufferStreamInfoPed.close()
            infoPedOut.close()

            // sPath still holds the last line written, so it is non-empty only if at least one
            // item line was produced. Only then is "Pedidos_<vendor code>.csv" written, replacing
            // any existing file.
            if (sPath.isNotEmpty()) {
                val fname = "Pedidos_" + MyApp.getInstance().sessionManager.getCodigoVendedor() + ".csv"
                val txtName = MyApp.getOrdersDir() + File.separator + fname

                val pedidosPath = MyApp.getOrdersDir()
                val fout = File(pedidosPath)
                // mkdir creates only the last path level, not missing parents.
                if (!fout.exists()) fout.mkdir()

                val f = File(txtName)
                f.createNewFile()
                FileOutputStream(f).use { fileOutputStream ->
                    OutputStreamWriter(fileOutputStream).use { osw ->
                        osw.append(StringUtils.encode(bufferStreamInfoPed.toByteArray()))
                    }
                }
            }

            // On success error is "", whereas exportPedidosToFile's own success result uses null.
            PreEnviarPedResult(ok = true, cantPedNoEnv = cantPedNoEnv, postBufferPed = postBufferPed, error = "")
        } catch (e: Exception) {

            // Any failure while building the buffers or writing the CSV lands here, returning the
            // counter as it stood.
            PreEnviarPedResult(ok = false, cantPedNoEnv = cantPedNoEnv, postBufferPed = null, error = e.message)
        }
    }

    /**
     * Clears the shared sPath, builds one CSV line in header order, writes it with CRLF and bumps
     * cantPedNoEnv. Null fields are appended by StringBuffer as the text "null". Example: an order
     * with id 7, client C1, product P2, cant 3 and a "-" sign starts with "7;C1;P2;-3;...".
     */
    fun appendPedidoItemLine(
        pbuff: ByteArray?,
        infoPedOut: DataOutputStream,
        cliente: String?,
        tipoOp: String,
        pedidoId: Long?,
        sPath: StringBuffer,
        signoCant: String,
        item: PedidoItem,
    ): String {
        sPath.setLength(0)
        val fecha = DateUtils2.formatDateTime(item.fechaPedido.time, true)
        sPath.append(pedidoId)
        sPath.append(";")
        sPath.append(cliente)
        sPath.append(";")
        sPath.append(item.codProducto)
        sPath.append(";")
        sPath.append(signoCant + item.cant)
        sPath.append(";")
        sPath.append(item.desc)
        sPath.append(";")
        sPath.append(item.peso)
        sPath.append(";")
        sPath.append(item.listaprecio)
        sPath.append(";")
        sPath.append(item.sincargo)
        sPath.append(";")
        sPath.append(item.motCambio)
        sPath.append(";")
        sPath.append(item.remito)
        sPath.append(";")
        sPath.append(item.observaciones)
        sPath.append(";")
        // A missing delivery date leaves an empty column instead of failing.
        sPath.append(if (item.fechaEntrega == null) "" else DateUtils2.formatDate(item.fechaEntrega))
        sPath.append(";")
        sPath.append(item.precio)
        sPath.append(";")
        sPath.append(fecha)
        sPath.append(";")
        // The operation type is written upper-cased in the last column.
        sPath.append(tipoOp.uppercase())
        infoPedOut.write(sPath.toString().toByteArray())
        infoPedOut.write(pbuff)
        cantPedNoEnv++
        return ""
    }

    /**
     * With an empty list or a null vendor code, nothing is exported and the method returns ok=true
     * with a zero count. Otherwise it runs the export and, only if that succeeds, writes the JSON
     * buffer to pathExport, replacing any existing file. It then sets the order send state to 2.
     */
    fun exportPedidosToFile(pathExport: String, pedidos: List<Pedido>): PreEnviarPedResult {
        val ok = PreEnviarPedResult(ok = false, cantPedNoEnv = 0, postBufferPed = null, error = null)
        cantPedNoEnv = 0

        if (pedidos.size != 0 && MyApp.getInstance().sessionManager.getCodigoVendedor() != null) {
            return try {
                val result = exportPedidos(pedidos)
                // A failed export result is returned unchanged, without writing the file or
                // changing the send state.
                if (result != null && result.ok) {
                    val buffPed = result.postBufferPed
                    val ordersDir = File(MyApp.getOrdersDir())
                    if (!ordersDir.exists()) {
                        // mkdirs builds the whole orders path; if it fails, the method stops with
                        // an error result before writing.
                        if (!ordersDir.mkdirs()) {
                            return PreEnviarPedResult(ok = false, cantPedNoEnv = 0, postBufferPed = null, error = "Failed to create storage directory")
                        }
                    }

                    val f = File(pathExport)
                    f.createNewFile()
                    FileOutputStream(f).use { fileOutputStream ->
                        OutputStreamWriter(fileOutputStream).use { osw ->
                            osw.append(StringUtils.encode(buffPed))
                        }
                    }
                    notifyState(2, false)
                }
                result
            } catch (e: Exception) {
                // File-writing errors are reported with a zero count, dropping whatever count the
                // export had reached.
                PreEnviarPedResult(ok = false, cantPedNoEnv = 0, postBufferPed = null, error = e.message)
            }
        }
        return PreEnviarPedResult(ok = true, cantPedNoEnv = 0, postBufferPed = null, error = null)
    }

    fun notifyState(state: Int, success: Boolean) {
        // Forwards the state and success flag to the order controller's send-flag update.
        MyApp.getInstance().pedidoController.actualizarFlagEnvio(state, success)
    }

}
