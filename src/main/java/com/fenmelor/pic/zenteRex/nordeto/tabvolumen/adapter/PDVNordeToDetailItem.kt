/*
 * Serializable row data holding a left label, a right label and a percent.
 */
package com.fenmelor.pic.zenteRex.nordeto.tabvolumen.adapter

import java.io.Serializable

class PDVNordeToDetailItem(val leftText : String, val rightText : String, val percent : Float) : Serializable
