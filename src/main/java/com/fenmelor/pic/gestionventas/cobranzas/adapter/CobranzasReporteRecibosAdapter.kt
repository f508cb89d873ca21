/*
 * Bundles one receipt with its business name, collected total and shareable HTML, and is
 * Serializable.
 */
package com.fenmelor.pic.gestionventas.cobranzas.adapter

import com.fenmelor.pic.model.cobranzas.Recibo

import java.io.Serializable

data class CobranzasReporteRecibosAdapter(val razonSocial : String?, val recibo : Recibo, val totalCobrado : Double, val shareReciboHTML : String): Serializable
