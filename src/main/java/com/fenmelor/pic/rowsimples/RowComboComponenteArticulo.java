/*
 * Pairs an article with the quantity chosen of it inside a combo slot. RowComboComponente sums
 * these quantities and treats any option above zero as selected. Gson reads the article under the
 * "art" key.
 */
package com.fenmelor.pic.rowsimples;

import com.fenmelor.pic.model.Articulo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RowComboComponenteArticulo implements Serializable  {

	private static final long serialVersionUID = 46779725376768221L;
	@SerializedName("art")
	private Articulo articulo;
	@SerializedName("quantitySelected")
	private int quantitySelected;

	public RowComboComponenteArticulo(Articulo articulo, int quantitySelected) {
		this.articulo = articulo;
		this.quantitySelected = quantitySelected;
	}

	public Articulo getArticulo() {
		return articulo;
	}

	public int getQuantitySelected() {
		return quantitySelected;
	}

	public void setArticulo(Articulo articulo) {
		this.articulo = articulo;
	}

	public void setQuantitySelected(int quantitySelected) {
		this.quantitySelected = quantitySelected;
	}
}
