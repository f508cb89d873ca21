/*
 * Checks the pricing helpers and the commercial-action rule engine without any screen. The first
 * test feeds one article from cola() to static methods of PedidoUtils and PedidoItem. The second
 * builds a RuleEngine over an order, a deal and two requirement items, then drives it through run,
 * asserting condition results and the benefits the action step leaves on the items.
 */
package com.fenmelor.pic.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenmelor.pic.AppTestCase;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.Iva;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.model.orders.QuariNia;
import com.fenmelor.pic.util.PedidoUtils;
import com.fenmelor.pic.util.ruleEngine.RuleEngine;
import com.fenmelor.pic.util.ruleEngine.RuleEngineBuilder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.requirement.model.RequirementMet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import welreria.RequirementState;
import welreria.WelreRiaItem;

/** The rules an order's totals rest on: line prices and VAT, and the commercial-action rule engine. */
public class PricingRulesTest extends AppTestCase {

    /**
     * A new article on each call, since the first test changes its zero-rate flag: two prices
     * joined by '|', a pack of 6 and a VAT rate of 0.21.
     */
    private static Articulo cola() {
        Articulo a = new Articulo();
        a.codigo = "1101";
        a.precios = "1850.00|1790.00";
        a.pack = "6";
        a.iva = new Iva();
        a.iva.valor = 0.21;
        return a;
    }

    @Test
    public void linePriceComesFromTheClientListPacksUnitsAndDiscount() {
        Articulo cola = cola();
        // List "2" takes the second price, 1790.00. Below, "2.3" is 2 packs plus 3 units: 2 × 1850
        // + 3 × 1850 / 6 = 4625, and less 10 % that gives 4162.5.
        assertEquals(1790.0, PedidoUtils.getListPrice(cola, "2"), 0.001);
        // 2 packs and 3 units (half a pack of 6) at 1850, less 10 %.
        assertEquals((2 * 1850 + 3 * 1850 / 6.0) * 0.9, PedidoItem.calculaPrecio("2.3", 10, "", 1850, cola.pack), 0.001);
        // Free-of-charge units are not charged; a return ("-") is negative.
        assertEquals(1850.0, PedidoItem.calculaPrecio("2", 0, "1", 1850, cola.pack), 0.001);
        // A leading "-" flips the sign: -(2 × 1850) = -3700.
        assertEquals(-3700.0, PedidoItem.calculaPrecio("-2", 0, "", 1850, cola.pack), 0.001);
        // VAT at the article's rate, none when article and client are both zero-rated.
        Cliente client = new Cliente();
        // A new Cliente leaves zero-rating off, so 1000 × 0.21 = 210.
        assertEquals(210.0, PedidoUtils.calculateIva(1000, cola, client), 0.001);
        cola.isIvaTasaCero = true;
        client.isIvaTasaCero = true;
        assertEquals(0.0, PedidoUtils.calculateIva(1000, cola, client), 0.001);
    }

    /**
     * runBlocking bridges to the engine's suspend methods: the lambda hands its continuation to
     * ifSentence when condition is true, else to thenSentence, and returns the engine's result.
     */
    private static Object run(RuleEngine engine, String sentence, boolean condition) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> condition ? engine.ifSentence(sentence, continuation) : engine.thenSentence(sentence, continuation));
    }

    @Test
    public void ruleEngineChecksTheOrderAndGivesTheDiscountToFulfilledLines() throws Exception {
        Cliente client = new Cliente();
        client.codigo = "1002";
        Pedido order = new Pedido("101", client, Pedido.TIPO_OPERACION_VENTA);
        order.setItems(new ArrayList<>());
        WelreRiaItem fulfilled = new WelreRiaItem(1, 1101, 10L, 1, 2.0, 2.0, 6, 12, false, 0.0, 0, null, RequirementState.Fulfilled.INSTANCE, new ArrayList<>());
        // Only the Fulfilled item should receive the benefit; this NotRequired one is the control.
        WelreRiaItem other = new WelreRiaItem(2, 1102, 11L, 1, 1.0, 1.0, 12, 12, false, 0.0, 0, null, RequirementState.NotRequired.INSTANCE, new ArrayList<>());
        List<WelreRiaItem> vpis = Arrays.asList(fulfilled, other);
        // Deal id 7 matches the RequirementMet id and is the action id expected on the benefit.
        QuariNia deal = new QuariNia(7, "Cola 10%", "", Collections.emptyList(), false, Arrays.asList("order 2"), null);
        RuleEngine engine = new RuleEngineBuilder().getRuleEngineInstance(new RequirementMet(7, vpis, 0, 0), deal, false, order, true);

        assertEquals(true, run(engine, "ClientCode() == '1002' and AxumOperationType() == '1'", true));
        assertEquals(false, run(engine, "ArrayContains(ClientCode(), {'1001','1003'})", true));
        // A sentence the engine cannot read does not hold.
        assertEquals(false, run(engine, "ClientCode( ==", true));

        run(engine, "Discount(10.0)", false);
        assertEquals(1, fulfilled.getBenefits().size());
        assertEquals(7, fulfilled.getBenefits().get(0).getActionId());
        assertEquals(10.0, fulfilled.getBenefits().get(0).getDiscount(), 0.001);
        assertTrue(other.getBenefits().isEmpty());
        // Once per deal: a second THEN does not add it again.
        run(engine, "Discount(5.0)", false);
        // The engine keeps state between run calls, so Discount(5.0) leaves the single benefit of
        // 10.
        assertEquals(1, fulfilled.getBenefits().size());
        // An unknown action is an error of the deal.
        try {
            run(engine, "NoSuchAction()", false);
            // Reached only if the unknown action did not throw; the test asks only that the
            // exception carry a message.
            fail();
        } catch (Exception expected) {
            assertFalse(expected.getMessage() == null);
        }
    }
}
