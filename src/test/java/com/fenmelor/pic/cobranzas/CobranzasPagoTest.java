/*
 * Drives the collections screens through CobranzasSteps for client 1002, then reads the stored
 * Recibo rows back from the database to check what was saved. One test pays part of the first
 * invoice with a cheque and cash. The other collects on account with no invoice marked. Each test
 * expects exactly one receipt, so it needs a table with no receipts at the start.
 */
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

/** A payment of part of an invoice, by cheque and in cash, registered as a receipt kept for sending. */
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
        // The 2000 typed shows with dot thousands and comma decimals.
        assertEquals("$2.000,00", CobranzasSteps.text(R.id.monto_cobrado_text));

        // Paid with a cheque and in cash; the voucher's difference drops to zero.
        CobranzasSteps.cheque("01100012345678", "500");
        // Worked: 2.000 collected minus the 500 cheque leaves 1.500 to cover, and the 1.500 in
        // cash brings it to 0.
        assertEquals("$1.500,00", CobranzasSteps.text(R.id.textViewComprobanteDiferencia));
        CobranzasSteps.cash("1500");
        assertEquals("$0,00", CobranzasSteps.text(R.id.textViewComprobanteDiferencia));
        CobranzasSteps.register("15");

        // register only waits for the success dialog, so the saved receipt itself is checked here
        // from the table.
        List<Recibo> recibos = new Select().from(Recibo.class).execute();
        assertEquals(1, recibos.size());
        Recibo recibo = recibos.get(0);
        assertEquals(15L, recibo.getNumeroRecibo());
        assertEquals("1002", recibo.getCodigoCliente());
        assertEquals(2000.0, recibo.getTotal(), 0.001);
        assertFalse(recibo.isSent());
        // toMap throws on a repeated key, so this also proves the receipt holds one value per
        // code: CH for the cheque and EF for the cash.
        assertEquals(Map.of("CH", 500.0, "EF", 1500.0), recibo.getValores().stream().collect(java.util.stream.Collectors.toMap(
                v -> ((Map<?, ?>) v).get("codigo"), v -> ((Number) ((Map<?, ?>) v).get("monto")).doubleValue())));
        Map<?, ?> factura = (Map<?, ?>) recibo.getComprobantes().get(0);
        assertEquals("0001-00001240", factura.get("comprobanteNumero"));
        // The invoice entry carries the 2000 paid, not the invoice's 6.300 balance.
        assertEquals(2000.0, ((Number) factura.get("monto")).doubleValue(), 0.001);
    }

    @Test
    public void registersAnOnAccountPaymentWhoseValuesAddUpToTheAmount() {
        CobranzasSteps.toFacturas("1002");

        // No invoice marked: 300,30 collected on account, paid with 100,10 in cash and a cheque of 200,20.
        type(current(), R.id.monto_pagado_input, "300.30");
        CobranzasSteps.cash("100.10");
        CobranzasSteps.cheque("01100012345678", "200.20");
        CobranzasSteps.register("16");

        List<Recibo> recibos = new Select().from(Recibo.class).execute();
        assertEquals(1, recibos.size());
        Recibo recibo = recibos.get(0);
        assertEquals(16L, recibo.getNumeroRecibo());
        assertEquals("1002", recibo.getCodigoCliente());
        // Worked: 100,10 + 200,20 = 300,30, all of it on account, so the on-account amount equals
        // the total.
        assertTrue(recibo.getComprobantes().isEmpty());
        assertEquals(300.30, recibo.getACuenta(), 0.001);
        assertEquals(300.30, recibo.getTotal(), 0.001);
    }
}
