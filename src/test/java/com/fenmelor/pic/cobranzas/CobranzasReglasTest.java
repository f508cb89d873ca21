package com.fenmelor.pic.cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.activeandroid.query.Select;
import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.cobranzas.Recibo;

import org.junit.Test;

/** The collection rules: amounts are bounded by the balance still to cover, and a value needs its amount, bank and receipt number. */
public class CobranzasReglasTest extends AppTestCase {

    private static void assertWarned(int message) {
        String text = current().getString(message);
        assertTrue(text + " not in " + dialogTexts(current()), waitFor(() -> dialogTexts(current()).contains(text), 5_000));
        CobranzasSteps.dismissWarning();
    }

    @Test
    public void refusesAmountsOverTheBalanceAndMissingData() {
        CobranzasSteps.toFacturas("1002");

        // A partial payment over the invoice's saldo (6.300) is refused and the dialog stays.
        CobranzasSteps.clickRow(R.id.facturas_recycler, 0, R.id.btn_monto_parcial);
        CobranzasSteps.await(R.id.cobranzasPagoParcialDialogFragment);
        type(current(), R.id.amount_input, "7000");
        click(current(), R.id.confirm_button);
        assertWarned(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual);
        assertEquals(R.id.cobranzasPagoParcialDialogFragment, destination());
        click(current(), R.id.close_button);
        CobranzasSteps.await(R.id.cobranzasFacturasPDVFragment);
        assertEquals("$0,00", CobranzasSteps.text(R.id.monto_cobrado_text));

        // Every invoice marked (menu), with no value loaded yet: nothing to register.
        shadowOf(current()).clickMenuItem(R.id.menu_marcar_facturas);
        assertEquals("$6.300,00", CobranzasSteps.text(R.id.monto_cobrado_text));
        click(current(), R.id.cobrar_button);
        CobranzasSteps.await(R.id.cobranzasPagoComprobanteFragment);
        click(current(), R.id.buttonCobrar);
        String noValues = current().getString(R.string.msg_cargar_valores_cobranza);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(noValues), 5_000));
        CobranzasSteps.clickDialogText(current().getString(R.string.accept));
        CobranzasSteps.await(R.id.cobranzasPagoComprobanteFragment);

        // A cheque of 1.000 leaves 5.300: cash over that or no number is refused; empty cash adds nothing.
        CobranzasSteps.cheque("01100012345678", "1000");
        assertEquals("$5.300,00", CobranzasSteps.text(R.id.textViewComprobanteDiferencia));
        CobranzasSteps.toPaymentType("Efectivo");
        type(current(), R.id.etMonto, "5300.01");
        click(current(), R.id.btn_ok);
        assertWarned(R.string.warning_msg_carga_pago_parcial_mayor_saldo_actual);
        assertEquals(R.id.cobranzasCargaEfectivoDialogFragment, destination());
        type(current(), R.id.etMonto, "."); // no number: warned, the dialog stays
        click(current(), R.id.btn_ok);
        assertWarned(R.string.warning_msg_monto_menor_o_igual_a_cero);
        assertEquals(R.id.cobranzasCargaEfectivoDialogFragment, destination());
        type(current(), R.id.etMonto, "");
        click(current(), R.id.btn_ok);
        CobranzasSteps.await(R.id.cobranzasPagoComprobanteFragment);
        assertEquals("$5.300,00", CobranzasSteps.text(R.id.textViewComprobanteDiferencia));

        // A cheque whose number names no bank (entity 009) is refused for its missing bank.
        CobranzasSteps.toPaymentType("Cheque");
        type(current(), R.id.et_cheque, "9");
        waitFor(() -> CobranzasSteps.text(R.id.banco_edit_text).isEmpty(), 5_000);
        type(current(), R.id.monto_edit_text, "100");
        click(current(), R.id.confirmar_cobranza_carga_cheque_button);
        assertWarned(R.string.carga_tipo_cheque_banco_incompleto);
        assertEquals(R.id.cobranzasCargaChequeDialogFragment, destination());
        click(current(), R.id.carga_cheque_dissmiss_image_button);
        CobranzasSteps.await(R.id.cobranzasPagoComprobanteFragment);

        // The receipt needs its number.
        click(current(), R.id.buttonCobrar);
        CobranzasSteps.await(R.id.cobranzasRegistrarPagoDialogFragment);
        click(current(), R.id.btn_ok);
        assertWarned(R.string.msg_registrar_pago_num_recibo_faltante);
        assertEquals(R.id.cobranzasRegistrarPagoDialogFragment, destination());
        assertEquals(0, new Select().from(Recibo.class).count());
    }
}
