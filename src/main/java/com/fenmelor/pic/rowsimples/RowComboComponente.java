/*
 * Models one slot of a combo: how many units it needs, its discount and price list, and the
 * candidate articles that can fill it, each with a selected quantity. The constructor sorts the
 * candidates by stock and marks the slot incomplete. The selection methods sum or filter the
 * chosen quantities, and getDescuentoCargado prices the selected units through the app's database
 * service to compute the discount. Gson annotations map the fields to JSON keys that differ from
 * the field names.
 */
package com.fenmelor.pic.rowsimples;

import com.fenmelor.pic.model.MyApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RowComboComponente implements Serializable {

	/**
	 * Java serialization rejects streams written with a different value, so changing it stops
	 * earlier stored copies from being read.
	 */
	private static final long serialVersionUID = -1411372805065578415L;

	@SerializedName("quantity")
	private int cantidadNecesaria;
	@SerializedName("combocode")
	private String comboCodigo;
	@SerializedName("combocomponentecode")
	private String comboComponenteCodigo;
	@SerializedName("discount")
	private Double descuento;
	@SerializedName("detail")
	private String detalle;
	@SerializedName("lisaPrecio")
	private String listaPrecio;
	@SerializedName("name")
	private String name;
	@SerializedName("isComplete")
	private boolean isComplete;
	@SerializedName("options")
	private List<RowComboComponenteArticulo> optionList;

	public RowComboComponente(String comboCodigo, String comboComponenteCodigo, int cantidadNecesaria, Double descuento, String name, String detalle, String listaPrecio,List<RowComboComponenteArticulo> optionList) {
		this.name = name;
		this.detalle = detalle;
		this.cantidadNecesaria = cantidadNecesaria;
		setDescuento(descuento);
		setComboCodigo(comboCodigo);
		setComboComponenteCodigo(comboComponenteCodigo);
		// The list is kept by reference and then sorted in place, so the caller's list is
		// reordered as well; it must be non-null and allow in-place sorting.
		this.optionList = optionList;
		// Options with known stock first, highest stock first
		Collections.sort(optionList,new Comparator<RowComboComponenteArticulo>() {
			public  int compare (RowComboComponenteArticulo a1,RowComboComponenteArticulo a2){

				// Unboxing bultosEnStock to int happens only after both null checks. Example:
				// stocks 3, null, 7 sort to 7, 3, null, and the stable sort keeps several nulls in
				// their original order.
				if (a2.getArticulo().bultosEnStock == null) {
					return a1.getArticulo().bultosEnStock == null ? 0 : -1;
				}
				if (a1.getArticulo().bultosEnStock == null) {
					return 1;
				}
				int i1 = a2.getArticulo().bultosEnStock;
				int i2 = a1.getArticulo().bultosEnStock;
				return i1 < i2 ? -1 : i1 == i2 ? 0 : 1;

			}
		});
		setListaPrecio(listaPrecio);
		isComplete = false;
	}

	public int getCantidadNecesaria() {
		return cantidadNecesaria;
	}

	public String getComboCodigo() {
		return comboCodigo;
	}

	public String getComboComponenteCodigo() {
		return comboComponenteCodigo;
	}

	public Double getDescuento() {
		return descuento;
	}

	/**
	 * Sums, over options with a quantity above zero, price from the header price list × quantity ×
	 * factor × descuento / 100. Example: price 200, quantity 2, factor "1.5" and descuento 10 give
	 * 200*2*1.5*10/100 = 60. A null or empty factor counts as 1, and a non-numeric one throws
	 * NumberFormatException. A null header list or a null descuento yields 0.
	 */
	public double getDescuentoCargado(String listaPrecioCabecera, String factor) {
		double dFactor = 1;
		if (factor != null && !factor.isEmpty()){
			dFactor = Double.parseDouble(factor);
		}

		double dto = 0;
		for (RowComboComponenteArticulo rowComboComponente : this.optionList) {
			if (listaPrecioCabecera != null && rowComboComponente.getQuantitySelected() > 0) {
				if (this.descuento != null) {
					double precio = MyApp.getInstance()
							.dbService
							.getArticuloPrice(rowComboComponente.getArticulo(), listaPrecioCabecera);
					dto += (precio * rowComboComponente.getQuantitySelected()) * dFactor *   descuento / 100;
				}
			}
		}
		return dto;
	}

	public String getDetalle() {
		return detalle;
	}

	public String getListaPrecio() {
		return listaPrecio;
	}

	public String getName() {
		return name;
	}

	public List<RowComboComponenteArticulo> getOptionList() {
		return optionList;
	}

	public int getQuentitySelected() {
		int qnt = 0;
		for (RowComboComponenteArticulo a : this.optionList) {
			qnt += a.getQuantitySelected();
		}
		return qnt;
	}

	/**
	 * Builds a new list that keeps the option list's sorted order and holds only options with a
	 * quantity above zero.
	 */
	public ArrayList<RowComboComponenteArticulo> getSelectedOptionList() {
		ArrayList<RowComboComponenteArticulo> options = new ArrayList<>();
		for (RowComboComponenteArticulo a : this.optionList) {
			if (a.getQuantitySelected() > 0) {
				options.add(a);
			}
		}
		return options;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public void setCantidadNecesaria(int cantidadNecesaria) {
		this.cantidadNecesaria = cantidadNecesaria;
	}

	public void setComboCodigo(String comboCodigo) {
		this.comboCodigo = comboCodigo;
	}

	public void setComboComponenteCodigo(String comboComponenteCodigo) {
		this.comboComponenteCodigo = comboComponenteCodigo;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}

	public void setDetalle(String detalle) {
		this.detalle = detalle;
	}

	public void setListaPrecio(String listaPrecio) {
		this.listaPrecio = listaPrecio;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptionList(List<RowComboComponenteArticulo> optionList) {
		this.optionList = optionList;
	}
}
