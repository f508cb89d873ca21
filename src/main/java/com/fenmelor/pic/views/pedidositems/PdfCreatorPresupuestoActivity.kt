/*
 * Builds a quotation PDF for one order and offers it through the system share sheet. onCreate
 * reads the order id and operation type from the intent extras, loads the order and calls
 * createPDF; the PDF base class then asks this activity for header, body and footer views.
 * getBodyViews fills the shared pdfRows list through buildRows, which turns each order item into a
 * PdfItemRow with formatted amounts, and createRow turns each of those into a table row. The
 * header reads company data from a JSON setting and loads the logo through Glide into
 * LogoImageTarget. On success the callback passes the saved file to shareFile, which sends it as a
 * FileProvider content URI.
 */
package com.fenmelor.pic.views.pedidositems

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import app.backup.FeatureFlags
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.Cliente
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.model.Pedido
import com.fenmelor.pic.model.PedidoItem
import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.FirebaseHelper
import com.fenmelor.pic.util.PedidoUtils
import com.fenmelor.pic.util.StringUtils
import com.fenmelor.pic.util.enums.CondIvaEnum
import com.fenmelor.pic.util.enums.TaxCode
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity
import com.tejpratapsingh.pdfcreator.utils.PDFUtil
import com.tejpratapsingh.pdfcreator.views.PDFBody
import com.tejpratapsingh.pdfcreator.views.PDFFooterView
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView
import com.tejpratapsingh.pdfcreator.views.PDFTableView
import com.tejpratapsingh.pdfcreator.views.PDFTableView.PDFTableRowView
import com.tejpratapsingh.pdfcreator.views.basic.PDFHorizontalView
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView
import com.tejpratapsingh.pdfcreator.views.basic.PDFLineSeparatorView
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView.PDF_TEXT_SIZE
import com.tejpratapsingh.pdfcreator.views.basic.PDFVerticalView
import pdf.CompanyInfo
import report.PdfItemRow
import java.io.File
import java.util.Locale

/**
 * pedido is lateinit and is assigned in onCreate before createPDF is called, so every view builder
 * below can read it.
 */
class PdfCreatorPresupuestoActivity : PDFCreatorActivity() {
    var pedidoId: Long = 0
    var tipoOperacion: Int = 0
    lateinit var pedido: Pedido

    /**
     * Shared by buildRows, which only appends, and getBodyViews, which clears it first; without
     * that clear a second body build would show every item twice.
     */
    private val pdfRows = mutableListOf<PdfItemRow>()

    /**
     * Produces eight cells in the same order as the header columns in getBodyViews, so the two
     * lists must change together. The unit column always shows "-", and the last two cells both
     * show row.total.
     */
    fun createRow(row: PdfItemRow): PDFTableRowView {
        val tableRowView = PDFTableRowView(applicationContext)
        val pdfTextViewCodigo = PDFTextView(
        applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewCodigo.setText(row.codigo)
        tableRowView.addToRow(pdfTextViewCodigo)

        val pdfTextViewCantidad = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewCantidad.setText(row.cant.toString())
        tableRowView.addToRow(pdfTextViewCantidad)

        val pdfTextViewUnidad = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewUnidad.setText("-")
        tableRowView.addToRow(pdfTextViewUnidad)

        val pdfTextViewDescripcion = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewDescripcion.setText(row.descripcion)
        tableRowView.addToRow(pdfTextViewDescripcion)

        val pdfTextViewPrecioSinDescuento = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewPrecioSinDescuento.setText(row.precioUnitario.toString())
        tableRowView.addToRow(pdfTextViewPrecioSinDescuento)

        val pdfTextViewDescuento = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewDescuento.setText(row.descuento.toString())
        tableRowView.addToRow(pdfTextViewDescuento)

        val pdfTextViewNeto = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewNeto.setText(row.total.toString())
        tableRowView.addToRow(pdfTextViewNeto)

        val pdfTextViewTotalNeto = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.P
        )
        pdfTextViewTotalNeto.setText(row.total.toString())
        tableRowView.addToRow(pdfTextViewTotalNeto)

        return tableRowView
    }

    /**
     * Appends one PdfItemRow per item to pdfRows, in list order, and returns how many were
     * appended, which equals list.size.
     */
    fun buildRows(list: List<PedidoItem>): Int {
        var contador = 0
        val mCliente = MyApp.getInstance().sessionManager.clienteActual
        for (item in list) {
            val stockStatus: Int
            val codprod = item.codProducto
            // The article is looked up in the session catalog; a null result drives the stock
            // status, the combo check and the description below.
            val prod = MyApp.getInstance().sessionManager.findArticulo(codprod)
            // Verificar si el artículo existe antes de acceder a sus propiedades
            if (prod != null) {
                stockStatus = item.rechazadoPorFaltaStockOBloqueo
            } else {
                stockStatus = 1
            }
            val flagEnviado = item.flagEnviado
            val esCombo = if(prod != null) MyApp.getInstance().sessionManager.esCodigoDeCombo(prod.codigo) else false
            // A missing article gets the text from the string resource instead of a description.
            val desc = if (prod != null) {
                prod.descripcion
            } else {
                resources.getString(R.string.articulobloqueadoinexistente)
            }
            // Builds the discount label. For example, desc "10" and bonificacion "5" give "10%
            // 5%". With both empty the label is a single space.
            var sdesc = if (item.desc.length == 0) " " else item.desc + "% "
            sdesc += if (item.bonificacion.length == 0) "" else item.bonificacion + "%"
            // Prefixes are added only to non-empty values: sincargo "2" becomes "SC:2" and
            // listaprecio "3" becomes "L3".
            val pdesc = if (item.sincargo.length == 0) "" else "SC:" + item.sincargo
            val plista = if (item.listaprecio.length == 0) "" else "L" + item.listaprecio
            var motcambio = ""
            // The change reason is looked up only when one is set; an unknown code leaves the text
            // empty.
            if (item.motCambio != null) run {
                val mot = MyApp.getInstance().sessionManager.buscarMotivoCambio(item.motCambio)
                if (mot != null) motcambio = mot.descripcion
            }
            if (!codprod!!.endsWith(".00")) {
                // The comparison result is discarded
                codprod == "000"
            }
            var descuentoPorcentaje = 0.0
            if (item.desc.length > 0) {
                descuentoPorcentaje = item.desc.toDouble()
            }
            var bonificacionValor = 0.0

            if (item.bonificacion.length > 0) {
                bonificacionValor = item.bonificacion.toDouble()
            }
            // The two percentages are added into one discount. For example, 10 and 5 are passed on
            // as 15.
            var descuento = descuentoPorcentaje + bonificacionValor
            val l = MyApp.getInstance().sessionManager.clienteActual.lista
            var total = 0.0
            var totalBonificacion = 0.0
            // Combo items are priced from their component list, and both figures come from the
            // same call with the same arguments.
            if (esCombo) {
                val comboItems =
                    MyApp.getInstance().dataService.getComboComponents(item)
                total = MyApp.getInstance().dataService.calculateComboPrice(
                        true, false,
                        comboItems, pedido.tipoOperacion, mCliente
                    )
                totalBonificacion = MyApp.getInstance().dataService.calculateComboPrice(
                        true, false,
                        comboItems, pedido.tipoOperacion, mCliente
                    )

            } else {
                // total uses the real quantity and no-charge amount. totalBonificacion passes
                // quantity "1" and no no-charge amount, so it gives the price of one unit after
                // discount.
                total = MyApp.getInstance().dataService.calculateItemTotal(
                        item.cant, descuento,
                        item.sincargo, prod, pedido.tipoOperacion, mCliente, item.precioUnitario
                    )
                totalBonificacion = MyApp.getInstance().dataService.calculateItemTotal(
                        "1", descuento,
                        "", prod, pedido.tipoOperacion, mCliente, item.precioUnitario
                    )
                // Only when both flags are on, the IVA 3529 perception is added to the line total
                // and to the unit figure.
                if (FeatureFlags.isSecondaryBrand() && FeatureFlags.isErp()
                ) {
                    total += PedidoUtils.getTaxAmountByCode(
                        item,
                        TaxCode.PERCEPTION_IVA3529.code
                    )
                    totalBonificacion += PedidoUtils.getPerceptionIva3529Amount(item)
                }
            }

            val stotal = StringUtils.formatNumber(total)
            val sTotalBonificacion = StringUtils.formatNumber(totalBonificacion)
            val pdfRow = PdfItemRow()
            pdfRow.id = item.id
            // The product code is shown with a leading "#".
            pdfRow.codigo = "#$codprod"
            pdfRow.descripcion = desc
            pdfRow.cant = item.cant

            // The one-unit figure from above is stored as precioSinDescuento.
            pdfRow.precioSinDescuento = sTotalBonificacion
            pdfRow.descuento = sdesc
            pdfRow.listaPrecio = plista
            pdfRow.sinCargo = pdesc
            pdfRow.motivo = motcambio
            pdfRow.total = stotal
            pdfRow.stockStatus = stockStatus
            pdfRow.flagEnviado = flagEnviado
            pdfRow.isCombo = esCombo
            pdfRow.cantBultos = item.cantBultos
            pdfRow.cantUnidades = item.cantUnidades
            pdfRows.add(pdfRow)
            contador++
        }
        return contador
    }


    /**
     * The extras "id" and "tipoOperacion" must be present as Long and Int. If either is missing or
     * has a different type, the cast throws before the PDF is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }

        pedidoId = intent.extras?.get("id") as Long
        tipoOperacion = intent.extras?.get("tipoOperacion") as Int
        // The order is loaded for the session's current client. The base class builds the views
        // only after createPDF below, so pedido is set by then.
        pedido = MyApp.getInstance().pedidoController.obtenerPedido(pedidoId, tipoOperacion, MyApp.getInstance().sessionManager.clienteActual)

        // Removes '-', '_' and '/' from the date text, so the file name has exactly three parts
        // joined by underscores: the quotation label, the date digits and the id. For id 42 it
        // ends in "_42".
        val fileName = "${(getString(R.string.presupuestos))}_${
            DateUtils2.getDate()
                .replace("-", "")
                .replace("_", "")
                .replace("/", "")
        }_${pedidoId}"


        // Success passes the file to shareFile. Failure only shows a short toast; the exception is
        // neither logged nor shown.
        createPDF(fileName, object : PDFUtil.PDFUtilListener {
            override fun pdfGenerationSuccess(savedPDFFile: File) {
                // PDF has been generated, do something with it
                shareFile(savedPDFFile)
            }


            override fun pdfGenerationFailure(exception: Exception) {
                // Error occurred in generating PDF
                Toast.makeText(this@PdfCreatorPresupuestoActivity, "PDF No Creado", Toast.LENGTH_SHORT).show()
            }
        })


    }
    override fun onStart() {
        super.onStart()
        // Adds this activity, then drops the entry at index 0 when the list holds more than one.
        // If the list held one entry before, only this activity remains.
        MyApp.activities.add(this)
        if (MyApp.activities.size > 1) {
            MyApp.activities.removeAt(0)
        }
        // The novelties alarm is rescheduled only when both the first-run flag and the alarm-set
        // flag are true.
        if (MyApp.firstRun && MyApp.noveltiesAlarmSet) {
            MyApp.getInstance().rescheduleNoveltiesAlarm()
        }
    }

    override fun onStop() {
        super.onStop()
        // During a configuration change the entry is kept. The recreated instance's onStart then
        // adds itself and drops the entry at index 0.
        if (!isChangingConfigurations) {
            MyApp.activities.remove(this)
        }
    }

    /**
     * Returning null means no page gets a watermark.
     */
    override fun getWatermarkView(pageIndex: Int): PDFImageView? {
        return null;
    }

    override fun onNextClicked(savedPDFFile: File) {

    }

    /**
     * Called for each page and ignores pageIndex, so every page gets the same header. The company
     * setting is read again on each call. The header has two equally weighted columns side by side
     * and a black separator line below them.
     */
    override fun getHeaderView(pageIndex: Int): PDFHeaderView {
        val headerView = PDFHeaderView(applicationContext)

        val buttonLayout = PDFHorizontalView(applicationContext)

        // Left Header
        val pdfViewLeft = PDFVerticalView(applicationContext)
        pdfViewLeft.setLayout(LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        ))

        val pdfViewRight = PDFVerticalView(applicationContext)
        pdfViewRight.setLayout(LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            1f
        ))

        // The company data is stored as JSON under "Empresa.Datos" and read with Gson. Without
        // that setting companyInfoContrib stays null, and the left column shows only the company
        // name and the ciudad/pais line.
        var prefsContrib: Setting? = MyApp.getInstance().settingsRepository.getSetting("Empresa.Datos")
        var companyInfoContrib: CompanyInfo? = null
        if (prefsContrib != null) {
            companyInfoContrib = MyApp.createGson()
                .fromJson(prefsContrib.value, CompanyInfo::class.java)
        }
        if(companyInfoContrib != null) {
            // The image view is added to the layout at once, with an 80 by 80 size and side
            // margins. Glide loads the bitmap asynchronously, and LogoImageTarget sets it and
            // requests a layout when it arrives.
            if (companyInfoContrib.logo?.isNotEmpty() == true) {
                val bimg = PDFImageView(applicationContext)
                val p2 = LinearLayout.LayoutParams(80, 80, 1F)
                bimg.setImageScale(ImageView.ScaleType.CENTER_INSIDE)
                Glide.with(this)
                    .asBitmap()
                    .load(companyInfoContrib.logo)
                    .into(LogoImageTarget(bimg))
                p2.setMargins(30, 0, 30, 0)
                bimg.setLayout(p2)
                pdfViewLeft.addView(bimg)
            }
        }
        val textDefTitle = PDFTextView(applicationContext, PDF_TEXT_SIZE.H1)
        // The title shows the company name from the session, not the name in the JSON setting.
        val companyNameControl = MyApp.getInstance().sessionManager.empresa
        textDefTitle.setText(companyNameControl)
        textDefTitle.view.gravity = Gravity.CENTER

        var p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f)
        p.setMargins(0, 0, 0, 0)
        textDefTitle.setLayout(p)
        pdfViewLeft.addView(textDefTitle)

        var URLApp = "http://203.0.113.10/wsfev1/{empresa}/ws/Autorizar.php".replace("{empresa}", companyNameControl!!)

        var sCuerpoText = PDFTextView(applicationContext, PDF_TEXT_SIZE.P)

        // Each contact part is included only when its field is non-empty. Phone and fax share the
        // first line, for example "Tel: 123 Fax: 456".
        var linea1: String? = null;
        if (companyInfoContrib?.telefono != null && companyInfoContrib?.telefono?.length != 0) {
            linea1 = "Tel: ${companyInfoContrib?.telefono ?: ""}";
        }
        var linea2: String? = null
        if (companyInfoContrib?.fax != null && companyInfoContrib?.fax?.length != 0) {
            linea2 =  " Fax: ${companyInfoContrib?.fax ?: ""}"
        }
        var linea3: String? = null
        // Address, locality and postal code are always joined with " - ". For example, direccion
        // "X", a null localidad and codigoPostal "1000" give "X -  - 1000".
        if (companyInfoContrib?.direccion != null && companyInfoContrib?.direccion?.length != 0) {
            linea3 = "\n" + (companyInfoContrib?.direccion ?: "") + " - " + (companyInfoContrib?.localidad ?: "") + " - " + (companyInfoContrib?.codigoPostal ?: "")
        }
        var linea4: String? = null
        // This line shows provincia and email, but only a non-empty email decides whether it
        // appears.
        if (companyInfoContrib?.email != null && companyInfoContrib?.email?.length != 0) {
            linea4 = "\n" + (companyInfoContrib?.provincia ?: "") + " - " + (companyInfoContrib?.email ?: "") + " \n"
        }

        // ciudad and pais are always added, separated by a space, so two null values still add "
        // ".
        var cuerpoText = (linea1 ?: "") + (linea2 ?: "") + (linea3 ?: "") + (linea4 ?: "") + (companyInfoContrib?.ciudad ?: "") + " " + (companyInfoContrib?.pais ?: "")
        // The tax condition and CUIT line appears only when condicionIva is non-empty. The CUIT
        // itself may be empty.
        if (companyInfoContrib?.condicionIva != null && companyInfoContrib?.condicionIva?.length != 0) {
            val cuit = "C.U.I.T. N°: " + (companyInfoContrib?.cuit ?: "")
            cuerpoText = cuerpoText + "\n" + (companyInfoContrib?.condicionIva ?: "") + " " + cuit
        }

        sCuerpoText.setText(cuerpoText);

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0f)
        p.setMargins(0, 10, 0, 10)
        sCuerpoText.setLayout(p)
        pdfViewLeft.addView(sCuerpoText)


        // The right column has three blocks stacked from the top: the title, the document notice
        // with the order number, and the date with the seller name.
        val textDefTitleRight = PDFTextView(applicationContext, PDF_TEXT_SIZE.H2)
        textDefTitleRight.setText("PRESUPUESTO");

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 80, 0, 0)
        textDefTitleRight.setLayout(p)
        pdfViewRight.addView(textDefTitleRight)

        sCuerpoText = PDFTextView(applicationContext, PDF_TEXT_SIZE.P)
        val NumeroPV = "N° " + (pedidoId);
        sCuerpoText.setText("Documento no valido como factura \n ${NumeroPV}");

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 0, 0, 0)
        sCuerpoText.setLayout(p)
        pdfViewRight.addView(sCuerpoText)

        val vendedorData = "VENDEDOR: " +  MyApp.getInstance().sessionManager.nombreVendedor
        sCuerpoText = PDFTextView(applicationContext, PDF_TEXT_SIZE.P);
        sCuerpoText.setText("Fecha cotizacion: " + pedido.getFecha() + " \n" + vendedorData);

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 25, 0, 5)
        sCuerpoText.setLayout(p)
        pdfViewRight.addView(sCuerpoText)


        // Horizontal Header
        buttonLayout.addView(pdfViewLeft)
        buttonLayout.addView(pdfViewRight)

        headerView.addView(buttonLayout)

        // The black line closes the header on every page.
        val lineSeparator = PDFLineSeparatorView(applicationContext).setBackgroundColor(Color.BLACK);
        headerView.addView(lineSeparator)

        return headerView
    }


    /**
     * Adds to the body in this order: the client block, the item table, a spacer label, a black
     * line, the net total and the fixed notice.
     */
    override fun getBodyViews(): PDFBody {
        val mBody = PDFBody()


        var mLabel = PDFTextView(applicationContext, PDF_TEXT_SIZE.H3);

        var mDetalleCliente = PDFTextView(applicationContext, PDF_TEXT_SIZE.P)
        // The client is looked up by the order's client code and must exist; a null result throws
        // at the !! operator.
        var mCliente: Cliente = MyApp.getInstance().clienteRepository.getClienteById(pedido.clienteCodigo)!!
        var detallSql = mCliente.nombre + " \n"
        detallSql += "Tel: " + (mCliente.telefono ?: "" ) +  " \n"
        detallSql += (mCliente.direccion ?: "" ) + " - " + (mCliente.localidad ?: "") + " - " + (mCliente.codigoPostal ?: "") + " - " + (mCliente.provincia ?: "") +  " \n"
        detallSql +=  "e-mail: " + mCliente.email +  " \n"
        detallSql +=  "C.U.I.T. N°: " + mCliente.cuit;

        mDetalleCliente.setText(detallSql)

        var p : LinearLayout.LayoutParams
        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 10, 0, 20)

        mDetalleCliente.setLayout(p)
        mBody.addView(mDetalleCliente);

        var mLineSpace = PDFLineSeparatorView(applicationContext).setBackgroundColor(Color.WHITE);

        var mLineSpaceLayout: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8,0F)

        mLineSpace.setLayout(mLineSpaceLayout);


        var lineSeparator = PDFLineSeparatorView(applicationContext).setBackgroundColor(Color.WHITE);

        var p2 : LinearLayout.LayoutParams

        // Eight bold header cells, 60 wide on a light gray background, matching the eight cells
        // from createRow.
        var pdfHeaderRow = PDFTableRowView(applicationContext)
        var columnas = arrayOf("Artículo","Cant.","UM","Descripción","P. Unitario","Dto.","Neto","Total")
        for (cellName in columnas) {
            val pdfTextView = PDFTextView(applicationContext, PDF_TEXT_SIZE.P);
            pdfTextView.setBackgroundColor(Color.LTGRAY)

            pdfTextView.view.gravity = Gravity.CENTER_VERTICAL
            pdfTextView.view.setTypeface(pdfTextView.view.typeface, Typeface.BOLD)

            pdfTextView.setText(cellName)
            pdfTextView.setLayout(LinearLayout.LayoutParams(
                60,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0F
            ));

            pdfHeaderRow.addToRow(pdfTextView);
        }

        // pdfRows must be empty before buildRows appends the rows for this order.
        this.pdfRows.clear()

        val listPedidosItem = this.pedido.items


        buildRows(listPedidosItem)

        // The table is built with the first row, and the others are added after it. The order
        // needs at least one item, or pdfRows[0] throws. With exactly one item the range 1..0 is
        // empty and the loop does not run.
        var mRowView = createRow(this.pdfRows[0])

        var pdfTableView = PDFTableView(applicationContext, pdfHeaderRow, mRowView)
        for (i in 1..pdfRows.size -1) {

            mRowView = createRow(this.pdfRows[i])
            pdfTableView.addRow(mRowView)

        }

        mBody.addView(pdfTableView)


        // This small label has no text; its margins only add space below the table.
        mLabel = PDFTextView(applicationContext, PDF_TEXT_SIZE.SMALL)

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 20, 0, 10)
        mLabel.setLayout(p)

        mBody.addView(mLabel)

        lineSeparator = PDFLineSeparatorView(applicationContext).setBackgroundColor(Color.BLACK);

        p2= LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p2.setMargins(0, 20, 0, 0)

        mBody.addView(lineSeparator)




        var mLabelIcons = PDFTextView(applicationContext, PDF_TEXT_SIZE.H3)

        val sourceString ="Icon from <a href='https://icons8.com'>https://icons8.com</a>"
        val sPPListOf : Spanned = Html.fromHtml(sourceString)

        mLabelIcons.view.text = sPPListOf;

        // The totals are recalculated before they are read below, so the figures match the current
        // items.
        MyApp.getInstance().pedidoRepository.recalculateTotals(this.pedido);




        var condFactura = 0.00;

        // For clients whose IVA condition is RINSC, condFactura is the sum of the order's taxes,
        // computed by brand. For all other clients it is only the perceptions total.
        if (mCliente.condicionIVA == CondIvaEnum.RINSC.id) {
            condFactura = if (FeatureFlags.isSecondaryBrand()) {
                PedidoUtils.sumTaxAmounts(pedido)
            } else {
                pedido.totalIVA + pedido.totalImpInt + pedido.totalPercep + pedido.totalPercepIva
            }
        } else {
            condFactura = pedido.totalPercep
        }
        var totalFinal = 0.00;
        // RINSC clients see only the net amount. Others get taxes added: for the secondary brand,
        // all taxes except the gross-income perception; otherwise IVA, internal taxes and IVA
        // perception. For example, net 1000, IVA 210, internal 0 and perception 30 give 1240.
        totalFinal = if (mCliente.condicionIVA == CondIvaEnum.RINSC.id) {
            pedido.totalNeto
        } else if (FeatureFlags.isSecondaryBrand()) {
            val totalNetoSinPercepIVA = pedido.totalNeto
            PedidoUtils.sumTaxAmountsExcluding(
                pedido,
                listOf(TaxCode.PERCEPTION_GROSS_INCOME.code)
            ) + totalNetoSinPercepIVA
        } else {
            pedido.totalNeto + pedido.totalIVA + pedido.totalImpInt + pedido.totalPercepIva
        }

        val montoTotalFinal = StringUtils.formatNumber(totalFinal)

        val montoTotalDescuentos = StringUtils.formatNumber(pedido.totalDesc)
        val montoTotalCondFactura = StringUtils.formatNumber(condFactura)

        // The total is bold and right-aligned.
        var mTotalNeto = PDFTextView(applicationContext, PDF_TEXT_SIZE.H3);
        mTotalNeto.view.text = "Total Neto: " + montoTotalFinal;

        mTotalNeto.view.gravity = Gravity.END
        mTotalNeto.view.setTypeface(mTotalNeto.view.typeface, Typeface.BOLD)
        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 20, 0, 0)

        mBody.addView(mTotalNeto)


        // The fixed notice says prices exclude IVA, even when the total above includes taxes.
        var textIva = PDFTextView(applicationContext, PDF_TEXT_SIZE.P);
        val ivaDesc = "Los precios no incluyen IVA.\n" +
                "Los plazos de entrega quedan sujetos a confirmacion en el momento de aceptar la operacion";

        textIva.view.text = ivaDesc;

        p = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0F)
        p.setMargins(0, 20, 0, 10)
        textIva.setLayout(p)

        mBody.addView(textIva)

        return mBody
    }



    /**
     * The page number shown counts from 1: pageIndex 0 prints "Pagina: 1".
     */
    override fun getFooterView(pageIndex: Int): PDFFooterView {
        val footerView = PDFFooterView(applicationContext)

        val pdfTextView = PDFTextView(
            applicationContext,
            PDF_TEXT_SIZE.SMALL
        )
        pdfTextView.setText(String.format(Locale.getDefault(), "Pagina: %d", pageIndex + 1))
        pdfTextView.setLayout(LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            0F
        ))
        pdfTextView.view.gravity = Gravity.CENTER_HORIZONTAL

        footerView.addView(pdfTextView)

        return footerView
    }

    /**
     * If the file is missing, a toast is shown. Any exception while sharing is caught, shown in a
     * long toast and recorded in Crashlytics.
     */
    fun shareFile(file: File) {
        try {

            if (file.exists()) {

                val mDefaultAuthority = resources.getString(R.string.axum2_fileprovider)
                var mCAuthority: String

                // The authority must match a FileProvider declared for the running brand.
                // Otherwise getUriForFile throws IllegalArgumentException, which ends in the catch
                // below.
                if (FeatureFlags.isSecondaryBrand()) {
                    mCAuthority = resources.getString(R.string.masuno_fileprovider)
                } else {
                    mCAuthority = mDefaultAuthority
                }

                // The analytics event is logged before the intent is built, so it is recorded even
                // if building the URI fails afterwards.
                FirebaseHelper.logAnalyticsEvent(this, "OPERACIONES_PEDIDO", "COMPARTIR_PDF", "COMPARTIR_PDF")

                // The file is made readable by all, not only by its owner.
                file.setReadable(true, false)
                val intent = Intent(Intent.ACTION_SEND)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val apkURI: Uri = FileProvider.getUriForFile(
                        this@PdfCreatorPresupuestoActivity,
                        mCAuthority,
                        file)
                intent.putExtra(Intent.EXTRA_STREAM, apkURI)
                intent.type = "application/pdf"
                // The read grant lets the app the user picks open the content URI without storage
                // permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, "Compartir archivo usando")
                // The chooser gets its own NEW_TASK flag; it is started from this activity's
                // context.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@PdfCreatorPresupuestoActivity.startActivity(chooser)
            } else {
                Toast.makeText(this@PdfCreatorPresupuestoActivity, "No existe archivo pdf.", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this@PdfCreatorPresupuestoActivity, "Error al compartir pdf: $e", Toast.LENGTH_LONG).show()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
