/*
 * Survey entity imported from the header line: name, validity dates, random-question quantity,
 * monthly flag and points data. It loads its conditions and sections lazily through their "survey"
 * columns and caches the lists until they are reloaded or replaced by the setters.
 * GetCollectionCensosId splits a client's censoId into separate ids.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.SurveyQueries;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Table(name = "Survey")
public class Survey extends EntityBase<Survey> {
	private static final String TAG = "getRtas";
	public static final int HM_RTA = 1;
	public static final int HM_FECHA = 2;
	public static final int HM_ENV = 3;

	@Column
	public String nombre;
	@Column
	public Date fechaIni;
	@Column
	public Date fechaFin;
	/**
	 * As imported, this is null without an isRandom field and otherwise at least 3.
	 */
	@Column
	public Integer questionRandomQuantity;
	@Column
	public Boolean esMensual;
	@Column
	public String sumarPtosData;

	/**
	 * Kept false, so the no-argument getters reuse the cached lists.
	 */
	private boolean defaultOptionalRecargarValue = false;
	private List<QuestionCondition> conditions;
	private List<SurveySection> surveySections;

	public Survey() {

	}

	public Survey(String survey_id,
			String surveyDesc,
			Date fechaIni,
			Date fechaFin,
			Integer cantidadDePreguntasPorSeccion,
			Boolean esMensual,
			String dataDeSumarPtos) {
		codigo = survey_id;
		nombre = surveyDesc;
		this.fechaIni = fechaIni;
		this.fechaFin = fechaFin;
		questionRandomQuantity = cantidadDePreguntasPorSeccion;
		this.esMensual = esMensual;
		sumarPtosData = dataDeSumarPtos;
	}

	/**
	 * Returns null, not an empty list, when censoId is null or "". "A|B" gives [A, B].
	 */
	public static ArrayList<String> GetCollectionCensosId(Cliente cliente) {
		String allCensoIds = cliente.censoId;
		ArrayList<String> list = null;
		if (allCensoIds == null || allCensoIds.equals(""))
			return list;
		else {
			list = new ArrayList<String>();
			String seps = "|";
			Collections.addAll(list, StringUtils.split(cliente.censoId,
					seps.charAt(0)));
		}
		return list;
	}

	public static SurveyQueries getAll() {
		return new SurveyQueries();
	}

	public Boolean esVigente() {
		return DateUtils2.isInRange(fechaIni, fechaFin);
	}

	public List<QuestionCondition> getConditions() {
		return getConditions(defaultOptionalRecargarValue);
	}

	public List<SurveySection> getSections() {
		return getSections(defaultOptionalRecargarValue);
	}

	public void setConditions(List<QuestionCondition> conditions) {
		this.conditions = conditions;
	}

	public void setSurveySections(List<SurveySection> surveySections) {
		this.surveySections = surveySections;
	}

	/**
	 * Passing true drops the cache before reading. An unsaved survey (null id) gets an empty list
	 * without any query. A query exception is printed and the current field is returned, which is
	 * null if the first load failed.
	 */
	public List<QuestionCondition> getConditions(boolean recargar) {
		if (recargar)
			this.conditions = null;
		try {
			if (this.conditions == null) {
				if (getId() != null) {
					this.conditions = getMany(QuestionCondition.class, "survey");
				}
				else
					this.conditions = new ArrayList<QuestionCondition>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conditions;
	}

	/**
	 * Works like getConditions, except that query exceptions are not caught and reach the caller.
	 */
	public List<SurveySection> getSections(boolean recargar) {
		if (recargar)
			surveySections = null;
		if (surveySections == null) {
			if (getId() != null)
				surveySections = getMany(SurveySection.class, "survey");
			else
				surveySections = new ArrayList<SurveySection>();
		}
		return surveySections;
	}

	public int Avance() {
		return 1;
	}
}
