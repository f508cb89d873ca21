package com.fenmelor.pic.cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.cobranzas.Recibo;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** J21: a payment of part of an invoice, registered as a receipt kept for sending. */
public class CobranzasPagoTest extends AppTestCase {

    @Test
    public void registersAPartialPaymentAsAReceipt() {
        CobranzasSteps.toFacturas("1002");
        assertTrue(CobranzasSteps.rowTexts(R.id.facturas_recycler, 0).toString().contains("0001-00001240"));

        // A partial amount of the invoice (saldo 6.300).
        CobranzasSteps.clickRow(R.id.facturas_recycler, 0, R.id.btn_monto_parcial);
        CobranzasSteps.await(R.id.cobranzasPagoParcialDialogFragment);
        type(current(), R.id.amount_input, "2000");
        click(current(), R.id.confirm_button);
        CobranzasSteps.await(R.id.cobranzasFacturasPDVFragment);
        assertEquals("$2.000,00", CobranzasSteps.text(R.id.monto_cobrado_text));

        // Paid in cash; the voucher's difference drops to zero.
        CobranzasSteps.cash("2000");
        assertEquals("$0,00", CobranzasSteps.text(R.id.textViewComprobanteDiferencia));
        CobranzasSteps.register("15");

        List<Recibo> recibos = new Select().from(Recibo.class).execute();
        assertEquals(1, recibos.size());
        Recibo recibo = recibos.get(0);
        assertEquals(15L, recibo.getNumeroRecibo());
        assertEquals("1002", recibo.getCodigoCliente());
        assertEquals(2000.0, recibo.getTotal(), 0.001);
        assertFalse(recibo.isSent());
        Map<?, ?> valor = (Map<?, ?>) recibo.getValores().get(0);
        assertEquals("EF", valor.get("codigo"));
        assertEquals(2000.0, ((Number) valor.get("monto")).doubleValue(), 0.001);
        Map<?, ?> factura = (Map<?, ?>) recibo.getComprobantes().get(0);
        assertEquals("0001-00001240", factura.get("comprobanteNumero"));
        assertEquals(2000.0, ((Number) factura.get("monto")).doubleValue(), 0.001);
    }
}
