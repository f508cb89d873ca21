/*
 * Builds a sales-order PDF for one stored order and passes the saved file to the system share
 * sheet. onCreate reads the order id and operation type from the intent, loads the order and the
 * session's payment methods, then calls createPDF; the header, footer and body overrides supply
 * the page content from that state. The body turns each order item into a PdfItemRow through
 * addItemRows, draws those rows into a table through buildItemRow, and ends with subtotal, tax and
 * total lines chosen by the client's tax condition. On success sharePdf exposes the file through a
 * FileProvider URI; on failure only a toast is shown.
 */
package com.fenmelor.pic.views.pedidositems

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.FormaDePago
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.AppLogger
import com.fenmelor.pic.util.FirebaseHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenmelor.pic.util.NumberUtils
import com.fenmelor.pic.util.PriceCalculator
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.util.enums.TaxCode
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity
import com.tejpratapsingh.pdfcreator.utils.PDFUtil
import com.tejpratapsingh.pdfcreator.views.PDFBody
import com.tejpratapsingh.pdfcreator.views.PDFFooterView
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView
import com.tejpratapsingh.pdfcreator.views.PDFTableView
import com.tejpratapsingh.pdfcreator.views.basic.PDFHorizontalView
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView
import com.tejpratapsingh.pdfcreator.views.basic.PDFLineSeparatorView
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView
import com.tejpratapsingh.pdfcreator.views.basic.PDFVerticalView
import app.backup.FeatureFlags
import pdf.CompanyInfo
import pdf.PdfItemRow
import java.io.File
import java.util.Locale

class PdfCreatorVentaActivity : PDFCreatorActivity() {
    /**
     * Order id from the intent extra "id"; it is also printed in the header and appended to the
     * PDF file name.
     */
    private var pedidoId: Long = 0
    /**
     * Operation type from the intent, passed with the id to obtenerPedido to choose the order to
     * load.
     */
    private var tipoOperacion: Int = 0
    /**
     * Assigned in onCreate before createPDF is called; the header and body builders read it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var pedido: Pedido
    /**
     * Filled by addItemRows, which only appends, so getBodyViews clears it before each fill to
     * avoid duplicated rows.
     */
    private val itemRows = mutableListOf<PdfItemRow>()
    /**
     * Payment methods from the session; getCondicionVenta searches them for the order's payment
     * code.
     */
    private var formasDePago: List<FormaDePago> = emptyList()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        supportActionBar?.hide()

        // Both extras must be present with exactly these boxed types: a missing extra or a
        // different type makes the as cast throw, and onCreate ends there.
        pedidoId = intent.extras?.get("id") as Long
        tipoOperacion = intent.extras?.get("tipoOperacion") as Int

        // The order is looked up by id and operation type for the session's current client.
        pedido = MyApp.instance.pedidoController.obtenerPedido(pedidoId, tipoOperacion, MyApp.instance.sessionManager.getClienteActual())
        formasDePago = MyApp.instance.sessionManager.getFormasPago()
        // The file name is the localized orders label, the current date with '-', '_' and '/'
        // removed, and the order id, joined by underscores.
        createPDF(
                getString(R.string.pedidos) + "_" + DateUtils2.getDate().replace("-", "").replace("_", "").replace("/", "") + "_" + pedidoId, object : PDFUtil.PDFUtilListener {
            override fun pdfGenerationSuccess(savedPDFFile: File) {
                // Sharing starts right after the file is saved; nothing else is done with it in
                // this activity.
                sharePdf(savedPDFFile)

            }

            override fun pdfGenerationFailure(exception: Exception) {
                // Generation failures only raise a short toast; the exception is neither logged
                // nor rethrown.
                Toast.makeText(this@PdfCreatorVentaActivity, "PDF NOT Created", Toast.LENGTH_SHORT).show()

            }
        })

    }

    override fun onStart() {
        super.onStart()
        // The shared list is trimmed to the newest entry: with [A] on entry, adding B gives [A, B]
        // and removing index 0 leaves [B].
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1)
            MyApp.activities.removeAt(0);
        // The novelties alarm is rescheduled only when both flags are exactly true; a null or
        // false flag skips it.
        if (MyApp.firstRun == true && MyApp.noveltiesAlarmSet == true)
            MyApp.instance.rescheduleNoveltiesAlarm();

    }

    override fun onStop() {
        super.onStop()
        // During a configuration change such as rotation the activity stays in the shared list, so
        // the recreated instance does not find it missing.
        if (!isChangingConfigurations)
            MyApp.activities.remove(this)

    }

    override fun getWatermarkView(pageIndex: Int): PDFImageView? {
        return null
    }


    override fun getHeaderView(pageIndex: Int): PDFHeaderView {

        val headerView = PDFHeaderView(getApplicationContext())
        val pdfHorizontalView = PDFHorizontalView(getApplicationContext())
        val headerTextSize = PDFTextView.PDF_TEXT_SIZE.H1
        val leftVerticalView = PDFVerticalView(getApplicationContext())

        // Both columns use wrap width with weight 1, so the row is split between company data on
        // the left and the order title, number and date on the right.
        leftVerticalView.setLayout(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

        val rightVerticalView = PDFVerticalView(getApplicationContext())

        rightVerticalView.setLayout(LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

        val setting = MyApp.instance.settingsRepository.getSetting("Empresa.Datos");
        // Company data is stored as JSON under the "Empresa.Datos" setting; without that setting
        // companyInfo stays null and every company field below becomes empty or is left out.
        var companyInfo = if (setting != null) MyApp.createGson().fromJson(setting.value, CompanyInfo::class.java) else null

        if (companyInfo != null) {
            // The logo is drawn only when the company data holds a non-empty logo reference.
            if (!companyInfo.logo.isNullOrEmpty()) {
                val team1Logo = PDFImageView(getApplicationContext())
                // The view is added at once with an 80 by 80 size, while Glide loads the image in
                // the background and ImageTarget sets the bitmap when it arrives.
                val imageLayoutParams = LinearLayout.LayoutParams(80, 80, 1f)

                team1Logo.setImageScale(ImageView.ScaleType.CENTER_INSIDE)

                // Glide image loader
                Glide.with(this)
                        .asBitmap()
                        .load(companyInfo.logo)
                        .into(ImageTarget(team1Logo))

                imageLayoutParams.setMargins(30, 0, 30, 0)
                team1Logo.setLayout(imageLayoutParams)

                leftVerticalView.addView(team1Logo)
            }
        }

        val companyName = PDFTextView(getApplicationContext(), headerTextSize)
        val empresa = MyApp.instance.sessionManager.getEmpresa()
        // The company name comes from the session, not from companyInfo, and is centered in its
        // column.
        companyName.setText(empresa)
        companyName.getView().setGravity(Gravity.CENTER)
        val companyNameLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        companyNameLayoutParams.setMargins(0, 0, 0, 0)
        companyName.setLayout(companyNameLayoutParams)

        leftVerticalView.addView(companyName)


        val paramURL = "http://203.0.113.10/wsfev1/{empresa}/ws/Autorizar.php"
        // The resulting URL is not used
        val url = paramURL.replace("{empresa}", empresa!!)
        // Phone and fax each get a label only when present and non-empty; otherwise they add
        // nothing to the details text.
        val phonePrefix = if (companyInfo?.telefono != null && companyInfo?.telefono!!.isNotEmpty()) {
            val phone = companyInfo?.telefono ?: ""
            "Tel: $phone"
        } else null

        val faxPrefix = if (companyInfo?.fax != null && companyInfo?.fax!!.isNotEmpty()) {
            val fax = companyInfo?.fax ?: ""
            " Fax: $fax"
        } else null

        // address only decides whether the street line is written; the line itself is built from
        // domicilio, postal code and province.
        val address =
                if (companyInfo?.domicilio != null && companyInfo?.domicilio!!.isNotEmpty()) companyInfo?.domicilio
                else null
        val domicilio = companyInfo?.domicilio ?: ""
        val zipCode = companyInfo?.codigoPostal ?: ""
        val provincia = companyInfo?.provincia ?: ""
        val ciudad = companyInfo?.ciudad ?: ""
        val emailAddress = companyInfo?.email ?: ""
        val localidad = companyInfo?.localidad ?: ""
        val state = companyInfo?.estado ?: ""


    // Combine the prefixed details into a string
        val infoBuilder = StringBuilder()
        // With phone "123", fax "456", domicilio "Calle 1", postal code "5000" and province "X",
        // the text starts "Tel: 123 Fax: 456" followed by a new line and "Calle 1 - 5000 - X".
        phonePrefix?.let { infoBuilder.append(it) }
        faxPrefix?.let { infoBuilder.append("$it") }

        address?.let { infoBuilder.append("\n$domicilio - $zipCode - $provincia")}
        // The city line is written only when an email exists, and it carries the email.
        if (companyInfo?.email != null && companyInfo?.email!!.isNotEmpty())
            infoBuilder.append("\n$ciudad - $emailAddress \n")
        // Locality and state are always appended, so with no company data this leaves a single
        // space.
        infoBuilder.append("$localidad $state")
        if (companyInfo?.tipo != null && companyInfo?.tipo!!.isNotEmpty())
            // The tax type line also prints the CUIT, empty when cuit is null.
            infoBuilder.append("\n${companyInfo?.tipo?: ""} C.U.I.T. N°: ${companyInfo?.cuit?: ""}")

        val text2 = infoBuilder.toString()

        val companyDetailsPDF = PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P)
        companyDetailsPDF.setText(text2)
        val detailsLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        detailsLayoutParams.setMargins(0, 10, 0, 10)
        companyDetailsPDF.setLayout(detailsLayoutParams)

        leftVerticalView.addView(companyDetailsPDF)

        val pedidoTitleTextSize = PDFTextView.PDF_TEXT_SIZE.H3
        val pedidoTitle = PDFTextView(getApplicationContext(), pedidoTitleTextSize)
        pedidoTitle.setText("ORDEN DE VENTA")
        val pedidoTitleLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        // The 100 top margin lowers the order title in the right column, in line with the company
        // block on the left.
        pedidoTitleLayoutParams.setMargins(0, 100, 0, 0)
        pedidoTitle.setLayout(pedidoTitleLayoutParams)
        rightVerticalView.addView(pedidoTitle)

        val pedidoNumerPdf = PDFTextView(getApplicationContext(), pedidoTitleTextSize)
        pedidoNumerPdf.setText("N° $pedidoId")

        val pedidoNumberLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        pedidoNumberLayoutParams.setMargins(0, 0, 0, 0)
        pedidoNumerPdf.setLayout(pedidoNumberLayoutParams)
        rightVerticalView.addView(pedidoNumerPdf)

        val pedidoDateView = PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P)
        // The header shows the order's own date, while the body prints the date the PDF was
        // generated.
        pedidoDateView.setText("Fecha de pedido: ${pedido.getFecha()}")
           val pedidoDateLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        pedidoDateLayoutParams.setMargins(0, 25, 0, 5)
        pedidoDateView.setLayout(pedidoDateLayoutParams)
       rightVerticalView.addView(pedidoDateView)

        pdfHorizontalView.addView(leftVerticalView)

        pdfHorizontalView.addView(rightVerticalView)
        headerView.addView(pdfHorizontalView)
        // A black separator closes the header on each page.
        headerView.addView(PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.BLACK))
        return headerView
    }

    override fun getFooterView(pageIndex: Int): PDFFooterView {
        val footerView = PDFFooterView(getApplicationContext())

        val pdfTextView = PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.SMALL)
        // pageIndex counts from zero, so the first page prints "Pagina: 1".
        pdfTextView.setText(String.format(Locale.getDefault(), "Pagina: %d", pageIndex + 1))

        pdfTextView.setLayout(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f))
        pdfTextView.getView().setGravity(Gravity.CENTER_HORIZONTAL)
        footerView.addView(pdfTextView)

        return footerView
    }

    /**
     * Turns each order item into a display row appended to itemRows and returns how many rows were
     * added, one per item. Article, combo status, payment-list price and discounted price are
     * looked up per item; an item whose article is not found keeps zero prices, a fixed
     * description and a rejected flag of 1.
     */
    private fun addItemRows(list: List<PedidoItem>): Int {
        var i = 0
        val cliente = MyApp.instance.sessionManager.getClienteActual()

        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val pedidoItem = iterator.next()

            val articulo = MyApp.instance.sessionManager.getArticulo(pedidoItem.codProducto)
            // A found article keeps the item's own rejection flag; a missing article is always
            // marked rejected with 1.
            val pendiente = if (articulo != null) pedidoItem.rechazadoPorFaltaStockOBloqueo else 1

            val enviado = pedidoItem.flagEnviado

            var esCombo = false
            if (articulo != null)
                esCombo = MyApp.instance.sessionManager.esCodigoDeCombo(articulo.codigo)

            // Missing articles show the localized blocked-or-nonexistent text instead of a
            // description.
            val art = if (articulo != null) articulo?.descripcion else resources.getString(R.string.articulobloqueadoinexistente)


            // With desc "10" and bonificacion "5" this gives "10% 5%"; with both empty it is a
            // single space.
            val descuento_bonificacion = (if (pedidoItem.desc.length == 0) " " else pedidoItem.desc + "% ") +
                    (if (pedidoItem.bonificacion.length == 0) "" else pedidoItem.bonificacion + "%")


            // Free-of-charge quantity gets an "SC:" prefix and the price list an "L" prefix; empty
            // values stay empty.
            val sinCargo = if (pedidoItem.sincargo.length == 0) "" else "SC:" + pedidoItem.sincargo

            val listausada = if (pedidoItem.listaprecio.length == 0) "" else "L" + pedidoItem.listaprecio

            var motivo = ""
            // The change reason is shown only when its code is found; otherwise the field stays
            // empty.
            if (pedidoItem.motCambio != null) {
                val mot = MyApp.instance.sessionManager.buscarMotivoCambio(pedidoItem.motCambio)
                if (mot != null)  motivo = mot.descripcion

            }

            // The result of this check is not used
            pedidoItem.codProducto.endsWith(".00") || pedidoItem.codProducto == "000"

            val descuento = if (pedidoItem.desc.length>0)pedidoItem.desc.toDouble() else 0.0
            val bonificacion = if (pedidoItem.bonificacion.length>0)pedidoItem.bonificacion.toDouble() else 0.0

            // Discount and bonus are added, not compounded: 10 and 5 give 15.
            val porcDesc = descuento + bonificacion

            val listaPrecioCliente = MyApp.instance.sessionManager.getClienteActual().lista
            var precioBase = 0.0
            var precioNeto = 0.0
            // Combo prices come from the combo's components rather than from a single article
            // price.
            if (esCombo) {
                val componentes = MyApp.instance.dataService.getComboComponents(pedidoItem)

                precioBase = MyApp.instance.dataService.calculateComboPrice(true, false, componentes, pedido.tipoOperacion, cliente)
                precioNeto = MyApp.instance.dataService.calculateComboPrice(true, false, componentes, pedido.tipoOperacion, cliente)

            } else if (articulo != null) {
                // A price list stored on the item wins over the client's list; the lookup receives
                // the "L"-prefixed value built above.
                precioBase = if (listausada.length > 0) {
                    MyApp.instance.dbService.getArticuloPrice(articulo!!, listausada)
                } else {
                    MyApp.instance.dbService.getArticuloPrice(articulo!!, listaPrecioCliente)

                }

                // calculateItemTotal is called with quantity "1" and the combined percentage, so
                // precioNeto is a single-unit amount.
                precioNeto = MyApp.instance.dataService.calculateItemTotal("1", porcDesc, "", articulo!!, pedido.tipoOperacion, cliente, pedidoItem.precioUnitario).toDouble()
            }
            // For plain articles only the discount is applied, not the bonus: a base of 200 with
            // descuento 10 gives 0.9 × 200 = 180.
            val precioUnitarioNeto = if (esCombo) {
                precioBase
            } else {
                (100.0 - descuento) / 100.0 * precioBase
            }
            // The Total column shows the item's stored precio for plain articles and the computed
            // base price for combos.
            val precioFinal =  if(esCombo){
                NumberUtils.format(precioBase)

            }else{
                NumberUtils.format(pedidoItem.precio)

            }
            val precioUnitarioFinal = NumberUtils.format(precioUnitarioNeto)

            // The unit price column shows the list price for plain articles and the computed net
            // price for combos.
            val precioFinal2 =  if(esCombo){
                NumberUtils.format(precioNeto)
            }else{
                NumberUtils.format(precioBase)

            }
            val itemPdf = PdfItemRow().apply {
                id = pedidoItem.getId()
                codigo = "#${pedidoItem.codProducto}"
                descripcion = art
                cantidad = pedidoItem.cant
                precioUnitario = precioFinal2
                this.descuento = descuento_bonificacion
                lista = listausada
                this.sinCargo = sinCargo
                this.motivo = motivo
                this.precioNeto = precioUnitarioFinal
                total = precioFinal
                rechazado = pendiente
                flagEnviado = enviado
                combo = esCombo
                cantBultos = pedidoItem.cantBultos
                cantUnidades = pedidoItem.cantUnidades
            }

            itemRows.add(itemPdf)
            i++
        }
        // The count equals the number of items in the list, since every item adds exactly one row.
        return i
    }

    /**
     * Builds one table row whose eight cells follow the header order in getBodyViews: code,
     * quantity, unit, description, unit price, discount, net and total.
     */
    private fun buildItemRow(item: PdfItemRow): PDFTableView.PDFTableRowView {
        val row = PDFTableView.PDFTableRowView(getApplicationContext())
        val textSize = PDFTextView.PDF_TEXT_SIZE.P

        val cod = PDFTextView(getApplicationContext(), textSize)
        cod.setText(item.codigo)

        row.addToRow(cod)

        val cant = PDFTextView(getApplicationContext(), textSize)
        cant.setText(item.cantidad.toString())
        row.addToRow(cant)

        val um = PDFTextView(getApplicationContext(), textSize)
        // The unit column always shows "-".
        um.setText("-")
        row.addToRow(um)

        val descripcion = PDFTextView(getApplicationContext(), textSize)
        descripcion.setText(item.descripcion)


        row.addToRow(descripcion)

        val pu= PDFTextView(getApplicationContext(), textSize)
        pu.setText("${item.precioUnitario}")
        row.addToRow(pu)

        val dto = PDFTextView(getApplicationContext(), textSize)
        dto.setText("${item.descuento}")
        row.addToRow(dto)

        val neto = PDFTextView(getApplicationContext(), textSize)
        neto.setText("${item.precioNeto}")
        row.addToRow(neto)

        val total = PDFTextView(getApplicationContext(), textSize)
        total.setText("${item.total}")
        row.addToRow(total)

        return row
    }

    override fun onNextClicked(savedPDFFile: File) {

    }

    override fun getBodyViews(): PDFBody {
        val body = PDFBody()

        val titleTextSize = PDFTextView.PDF_TEXT_SIZE.H3
        PDFTextView(getApplicationContext(), titleTextSize)
        val textSize = PDFTextView.PDF_TEXT_SIZE.P

        val bodyTitle = PDFTextView(getApplicationContext(), textSize)
        // A client not found by the order's client code makes the !! below throw
        // NullPointerException.
        val cliente = MyApp.instance.clienteRepository.getClienteById(pedido.clienteCodigo)
        val nombreDireccion =
          cliente!!.nombre
        val celular = "Tel: ${cliente.telefono ?: ""}"
        val calle = cliente.direccion ?: ""
        val ciudad = cliente.localidad ?: ""
        val cp = cliente.codigoPostal ?: ""
        val provincia = cliente.provincia ?: ""
        val mail = "e-mail: " + "${cliente.email ?: ""}"
        val cuit = "C.U.I.T. N°: ${cliente.cuit ?: ""}"
        // Null contact fields print as empty text, so their labels and separators still appear.
        bodyTitle.setText("Dirección del cliente: \n$nombreDireccion \n$celular \n$calle - $ciudad - $cp - $provincia \n$mail \n$cuit")
        val bodyTitleLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        bodyTitleLayoutParams.setMargins(0, 10, 0, 0)
        bodyTitle.setLayout(bodyTitleLayoutParams)

        body.addView(bodyTitle)


        val pdfTextView = PDFTextView(getApplicationContext(), textSize)
        val f = DateUtils2.getCalendar()
        // This date is taken when the body is built, not from the order.
        val dataPdf = DateUtils2.formatDate(f.getTime(), false)
        val fecha = "Fecha: $dataPdf"
        // The sale condition comes from the order's payment method, or from the client when the
        // order has none.
        val condVenta = "Condición de venta: " +
                getCondicionVenta(pedido.formaDePago, formasDePago, cliente)


        pdfTextView.setText("$fecha" + "\n" + "$condVenta")

        val pdfTextViewLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        pdfTextViewLayoutParams.setMargins(0, 5, 0, 10)
        pdfTextView.setLayout(pdfTextViewLayoutParams)

        body.addView(pdfTextView)

        PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE).setLayout(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 8, 0f))

        PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.WHITE)

        val headerRow = PDFTableView.PDFTableRowView(getApplicationContext())

        // The eight titles must stay in the same order as the cells added in buildItemRow.
        val headerColumnArray = arrayOf("Artículo", "Cant.", "UM", "Descripción", "P. Unitario", "Dto.", "Neto", "Total")

        for (header in headerColumnArray) {
            val pdfHeaderTextView = PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P)
            pdfHeaderTextView.setBackgroundColor(Color.LTGRAY)
            pdfHeaderTextView.getView().setGravity(Gravity.CENTER_VERTICAL)

            pdfHeaderTextView.getView().setTypeface(pdfHeaderTextView.getView().getTypeface(), Typeface.BOLD)
            pdfHeaderTextView.setText(header)
            // Each header cell is 60 wide and fills the row height.
            pdfHeaderTextView.setLayout(LinearLayout.LayoutParams(60, LinearLayout.LayoutParams.MATCH_PARENT, 0f))
            headerRow.addToRow(pdfHeaderTextView)
        }

        // Cleared first because addItemRows only appends; building the body again would otherwise
        // repeat every row.
        itemRows.clear()
    addItemRows(pedido.items)

        // The table is created with its first data row, so the order needs at least one item; with
        // none, get(0) throws IndexOutOfBoundsException.
        val primerItem = buildItemRow(itemRows.get(0))

        val table = PDFTableView(getApplicationContext(), headerRow, primerItem)
        // The remaining rows are added in item order starting from index 1, since index 0 already
        // went into the constructor.
        for (i in 1 until itemRows.size) {

            val row = buildItemRow(itemRows.get(i))


            table.addRow(row)
        }

        body.addView(table)

        PDFLineSeparatorView(getApplicationContext()).setBackgroundColor(Color.BLACK).apply {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
            layoutParams.setMargins(0, 20, 0, 0)
            body.addView(this)

        }

        val icon8 = PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3)
        icon8.getView().setText(Html.fromHtml("Icon from <a href='https://icons8.com'>https://icons8.com</a>"))


        // The total is a ready-formatted string from the order repository, not derived from neto
        // and iva below.
        val total = MyApp.instance.pedidoRepository.formatTotal(pedido)
        var iva: Double = 0.0
        var neto: Double = 0.0
        // Orders marked byPed360WS use stored totals directly: registered taxpayers show total IVA
        // and everyone else shows only perceptions.
        if (pedido.byPed360WS) {
            iva = if (cliente.condicionIVA == CondIvaEnum.RINSC.id) {
                pedido.totalIVA
            } else {
                pedido.totalPercep
            }
        } else {
            // Other orders with a registered taxpayer sum every tax, through PriceCalculator when
            // isMasUno is set and otherwise from the four stored tax totals.
            iva = if (cliente.condicionIVA == CondIvaEnum.RINSC.id) {
                if (FeatureFlags.DeviceInfo.isMasUno()) {
                    PriceCalculator.sumTaxAmount(pedido)
                } else {
                    pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva
                }
            } else {
                pedido.totalPercep
            }
        }

        // Registered taxpayers see the plain net. Other clients get taxes folded in except
        // gross-income perception: net 100, IVA 21 and IVA perception 3 give a subtotal of 124,
        // while the tax line shows only the perception.
        if (cliente.condicionIVA == CondIvaEnum.RINSC.id) {
            neto = pedido.totalNeto

        } else {
            neto = if (FeatureFlags.DeviceInfo.isMasUno()) {
                pedido.totalNeto + PriceCalculator.sumTaxAmountExcluding(pedido, listOf(TaxCode.PERCEPTION_GROSS_INCOME.code))
            } else {
                pedido.totalNeto + pedido.totalIVA + pedido.totalImpInt + pedido.totalPercepIva
            }
        }

        val subTotal = NumberUtils.format(neto)
        NumberUtils.format(pedido.totalDesc)
        val ivaPedido = NumberUtils.format(iva)


        val pdfSubTotal = PDFTextView(getApplicationContext(), textSize)
        val subTotalStr = "SUB TOTAL $subTotal"
        pdfSubTotal.getView().setText(subTotalStr)
        pdfSubTotal.getView().setGravity(Gravity.END)


        val subTotalLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
        subTotalLayoutParams.setMargins(0, 20, 0, 0)
        body.addView(pdfSubTotal)

        val pdfIva = PDFTextView(getApplicationContext(), textSize)
        // The doubled dollar prints a literal $ before the interpolated amount.
        val ivaStr = "Total IVA $$ivaPedido"
        pdfIva.getView().setText(ivaStr)
        pdfIva.getView().setGravity(Gravity.END)
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f).setMargins(0, 20, 0, 0)
        body.addView(pdfIva)

        val pdfTotal = PDFTextView(getApplicationContext(), titleTextSize)
        val totalStr = "Total $$total"
        pdfTotal.getView().setText(totalStr)
        pdfTotal.getView().setGravity(Gravity.END)
        pdfTotal.getView().setTypeface(pdfTotal.getView().getTypeface(), Typeface.BOLD)
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f).setMargins(0, 20, 0, 0)
        body.addView(pdfTotal)

        return body
    }
    /**
     * Maps a payment code to the upper-cased description of the matching method with hyphens
     * removed, so "Contado-30" becomes "CONTADO30". A code with no match gives an empty string,
     * and a null or empty code falls back to the client's sale condition.
     */
    fun getCondicionVenta(formaPagoCodigo: String?, formas: List<FormaDePago>, cliente: Cliente): String {
        return if (!formaPagoCodigo.isNullOrEmpty()) {
            // Si hay forma de pago seleccionada, usar su descripción
            formas.firstOrNull { it.codigo == formaPagoCodigo }
                ?.descripcion
                ?.replace("-", "")
                ?.uppercase(Locale.getDefault())
                ?: ""
        } else {
            // Si no hay forma de pago, usar la condición de venta del cliente
            cliente.condicionVenta
        }
    }
    /**
     * Glide target that puts the downloaded logo into the header's image view.
     */
    private class ImageTarget internal constructor(private val team1Logo: PDFImageView) : CustomTarget<Bitmap>() {

        override fun onResourceReady(logo: Bitmap, transition: Transition<in Bitmap>?) {
            team1Logo.setImageBitmap(logo)

            // The bitmap arrives after the view was first laid out, so a new layout pass is
            // requested to measure it with the image.
            team1Logo.getView().requestLayout()
        }

        /**
         * Nothing is released when Glide clears the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Shares the saved PDF through the system chooser. The file is exposed as a content URI so
     * other apps can read it; a missing file or any exception during the steps shows a toast, and
     * exceptions are also sent to Crashlytics.
     */
    fun sharePdf(file: File) {
        try {
            if (file.exists()) {
                var authority = resources.getString(R.string.axum2_fileprovider)
                // The FileProvider authority depends on the isMasUno flag; getUriForFile throws
                // IllegalArgumentException when the authority does not match a declared provider
                // or the file is outside its paths, and the catch below handles that.
                if(FeatureFlags.DeviceInfo.isMasUno()){
                    authority=  resources.getString(R.string.masuno_fileprovider)
                }
                AppLogger.logAnalyticsEvent(FirebaseAnalytics.getInstance(this), "OPERACIONES_PEDIDO", "COMPARTIR_PDF", Bundle().apply { putString("label", "COMPARTIR_PDF") })

                // Makes the file readable by every user, not only its owner.
                file.setReadable(true, false)
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(this, authority, file))
                intent.type = "application/pdf"
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, "Compartir archivo usando")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(chooser)
            } else {
                Toast.makeText(this, "No existe archivo pdf.", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // The exception text is shown to the user as well as recorded in Crashlytics.
            Toast.makeText(this, "Error al compartir pdf: $e", Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
