package app.cobranzas.ui

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.binding.FacturaItemBinding
import app.repository2.AppPreferencesRepository
import com.fenmelor.axum2.R
import com.fenmelor.pic.zenteRex.cobranzas.adapter.CobranzasFacturasPDVAdapter
import com.fenmelor.pic.zenteRex.cobranzas.adapter.IFacturaPDVCallback
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.DateUtils2
import com.fenmelor.pic.util.NumberUtils
import androidx.core.content.ContextCompat

/**
 * facturaReciboMap is keyed by comprobanteNumero and is shared with the caller.
 * clearSelection(true) empties it for the caller too.
 */
class FacturasPdvAdapter(var facturas: List<CobranzasFacturasPDVAdapter>, private val callback: IFacturaPDVCallback,
                         private val facturaReciboMap: HashMap<String,FacturaCobradaData>, private val otherData: AppPreferencesRepository)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    lateinit var binding :FacturaItemBinding

    override fun getItemCount() = facturas.size

    /**
     * Resets every selection except rows whose comprobanteCodigo is "REC" (in any case). It always
     * returns 0.0 as the new total.
     */
    fun clearSelection(clear: Boolean):Double{
        for (factura in facturas){
            if(factura.comprobanteCodigo.uppercase()=="REC"){
                continue
            }
            factura.isPagoTotal = false
            factura.isPagoParcial = false
            factura.aCobrar= 0.0
        }
        if(clear){
            // This also drops the cobrado amounts, so rows lose their grey background and show a
            // cobrado of 0.
            facturaReciboMap.clear()
        }
        notifyDataSetChanged()
        return 0.0
    }

    /**
     * This is false for an empty list.
     */
    fun hasCobrados():Boolean {
        for (factura in facturas){
            if(facturaReciboMap.containsKey(factura.comprobanteNumero)){
                return true
            }
        }
        return false
    }

    fun getPagadas():List<CobranzasFacturasPDVAdapter>{
        val pagadas = mutableListOf<CobranzasFacturasPDVAdapter>()
        for (factura in facturas){
            if(factura.isPagoParcial || factura.isPagoTotal ){
                pagadas.add(factura)
            }
        }
        return pagadas
    }

    /**
     * This sums aCobrar over every row, with no REC skip, so it includes any amount left on REC
     * rows.
     */
    fun getTotalACobrar():Double{
        var total = 0.0
        for (factura in facturas){
            total += factura.aCobrar
        }
        return total
    }

    /**
     * The due date is fechaHasta shifted by overdueGraceDays days. For example, fechaHasta on day
     * 10 with an offset of 3 is compared as day 13. A row with no saldo left is never overdue.
     */
    fun isVencida(factura:CobranzasFacturasPDVAdapter):Boolean{
        val offset = otherData.overdueGraceDays
        val currentDate = DateUtils2.getCalendar(0).time
        val fechaFactura = DateUtils2.addDays(factura.fechaHasta, offset)
        return factura.saldo > 0 && fechaFactura.before(currentDate)
    }

    /**
     * Recibo rows are detected here by comprobanteCodigo, while the click handlers test
     * comprobanteTipo. For example, saldos of 100 and 50 plus a REC row of 30 return 150.
     */
    fun selectAllForCobro(): Double {
        var total = 0.0
        for (factura in facturas){
            if(factura.comprobanteCodigo.uppercase()=="REC"){
                continue
            }
            total += factura.saldo
            factura.isPagoTotal = true
            factura.isPagoParcial = false
            factura.aCobrar= factura.saldo
        }
        notifyDataSetChanged()
        return total
    }

    /**
     * The index must be in range of facturas. The whole list is redrawn.
     */
    fun setCobrarAt(monto: Double,index:Int){
        facturas[index].aCobrar = monto
        notifyDataSetChanged()
    }

    fun setPagoParcialAt(pagoParcial:Boolean,index:Int){
        facturas[index].isPagoParcial = pagoParcial
        notifyDataSetChanged()
    }

    fun setPagoTotalAt(pagoTotal:Boolean,index:Int){
        facturas[index].isPagoTotal = pagoTotal
        notifyDataSetChanged()
    }

    private fun handleItemClick(index:Int, view: View) {
        val factura = facturas[index]

        // Verificar si es de tipo "R" y si está habilitada la opción
        if (factura.comprobanteTipo == "R" && !MyApp.getInstance().sessionManager.canSelectRecibos()) {
            // Si es de tipo "R" y no está habilitada la opción, no hacer nada
            return
        }
        callback.onFacturaClick(factura,index)
    }

    private fun handleItemLongClick(index: Int, it: View) {
        val factura = facturas[index]

        callback.onFacturaLongClick(factura,index)
    }

    private fun handleMontoParcialClick(index:Int, view:View){
        val factura = facturas[index]
        // Si es de tipo "R", no hacer nada
        if (factura.comprobanteTipo == "R" ) {
            return
        }

        callback.onMontoParcialClick(factura.saldo,callback,index)
    }


    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // binding only holds the most recently inflated row. Each holder keeps its own binding.
        binding = FacturaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FacturaViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val factura = facturas[position]

        val viewHolder = holder as FacturaViewHolder
        val context = viewHolder.itemView.context

        viewHolder.binding.tvCodigoFactura.text = factura.codigoFactura
        viewHolder.binding.tvFechaDesde.text = DateUtils2.formatDate(factura.fechaDesde)
        viewHolder.binding.tvFechaHasta.text =  DateUtils2.formatDate( factura.fechaHasta)
        viewHolder.binding.tvSaldo.text = "$${NumberUtils.formatNumber(factura.saldo) ?: ""}"
        viewHolder.binding.tvACobrar.text = "$${NumberUtils.formatNumber(factura.aCobrar) ?: ""}"

        // The seller code is shown only for invoices of another vendedor. It is cleared otherwise
        // because views are recycled.
        if (MyApp.getInstance().sessionManager.codigoVendedor != factura.codigoVendedor)
            viewHolder.binding.tvVendedor.text = "V.${factura.codigoVendedor}"
        else
            viewHolder.binding.tvVendedor.text = ""

        if(facturaReciboMap.containsKey(factura.comprobanteNumero)){
            viewHolder.binding.tvCobrado.text = "$${NumberUtils.formatNumber(facturaReciboMap[factura.comprobanteNumero]?.cobrado) ?: ""}"
        }else{
            viewHolder.binding.tvCobrado.text = "$${NumberUtils.formatNumber(0.0) ?: ""}"
        }

        // Background priority is pago total, then parcial, then already cobrado, then white.
        if (factura.isPagoTotal){
            viewHolder.binding.itemContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.light_primary_color))
        }else if(factura.isPagoParcial){
            viewHolder.binding.itemContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.very_light_primary_color))
        }else{
            if(facturaReciboMap.containsKey(factura.comprobanteNumero)){
                viewHolder.binding.itemContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.greyLgt))
            }else{
                viewHolder.binding.itemContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
            }
        }

        if (factura.comprobanteTipo != "R"){
            viewHolder.binding.tvACobrar.visibility = View.VISIBLE
            viewHolder.binding.tvCobrado.visibility =  View.VISIBLE
            val buttonColor = ContextCompat.getColorStateList(context,R.color.primary_dark)
            viewHolder.binding.btnMontoParcial.backgroundTintList = buttonColor
        }else{
            viewHolder.binding.tvACobrar.visibility = View.GONE
            viewHolder.binding.tvCobrado.visibility =  View.GONE
            val buttonColor = ContextCompat.getColorStateList(context,R.color.disable_button)
            viewHolder.binding.btnMontoParcial.backgroundTintList = buttonColor
        }

        // Listeners capture the bind-time position. Every mutator calls notifyDataSetChanged, so
        // rows are rebound with current positions.
        viewHolder.binding.itemContainer.setOnClickListener { handleItemClick(position, it) }
        viewHolder.binding.itemContainer.setOnLongClickListener {
            handleItemLongClick(position, it)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        viewHolder.binding.btnMontoParcial.setOnClickListener {
            handleMontoParcialClick(position, it)
        }


        // The color is set in both branches because a recycled view keeps its previous color.
        if (isVencida(factura)){
            val vencidoTextColor = ContextCompat.getColorStateList(context, R.color.DarkRed)
            viewHolder.binding.tvFechaHasta.setTextColor(vencidoTextColor)
        }else{
            val textColor = ContextCompat.getColorStateList(context, R.color.primary_text)
            viewHolder.binding.tvFechaHasta.setTextColor(textColor)
        }
    }

    // ViewHolder para el tipo CobranzasFacturasPDVAdapter
    inner class FacturaViewHolder(var binding: FacturaItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
