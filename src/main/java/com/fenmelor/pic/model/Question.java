/*
 * Rebuilds the local survey tables from a newline-separated text payload. updateDb first clears
 * the Question, QuestionCondition, SurveySection and Survey rows, then generaTabla reads the first
 * line as "header=" followed by '|'-separated survey records and saves those surveys in one
 * transaction. It then parses every later line into a Question, groups the questions into
 * sections, and saves one QuestionCondition per rule in a second transaction. A question code
 * holds its survey code before the first '|', and getSurveyId reads it back from there.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.QuestionQueries;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

@Table(name = "Question")
public class Question extends EntityBase<Question> {

	/**
	 * Each type name parsed from a question line is matched against these constants, and a name
	 * with no match becomes NADA, which the import skips.
	 */
	public enum QuestionType {
		SELECT_ONE,
		SELECT_MULTIPLE,
		SELECT_ONE_WRITE_OTHER,
		SELECT_MULTIPLE_WRITE_OTHER,
		FREE_RESPONSE,
		FRONT_PICTURE,
		REAR_PICTURE,
		DATE,
		TIME,
		LIST_OF_TEXT_BOXES,
		INTEGER,
		EMAIL_ADDRESS,
		DECIMAL_NUMBER,
		INSTRUCTIONS,
		MONTH_AND_YEAR,
		YEAR,
		PHONE_NUMBER,
		ADDRESS,
		SELECT_ONE_IMAGE,
		SELECT_MULTIPLE_IMAGE,
		LIST_OF_INTEGER_BOXES,

		NADA,
		PRECIO,
		CANTIDAD,
		TEXTO,
		OPCIONES,
		OPCIONES_MULTIPLES,
		UBICACION,
		TITULO,
		SUBTITULO,
		FOTO,
		FECHA,
		HORA,
		FECHAHORA,
		LLAVE,
		SLIDER,
		RATING,
		TEXTO2,
		TEXTO3,
		TEXTO4,
		TEXTOQR,
		CHECK,
		BOTON2ESTADOS,
		BOTON3ESTADOS,
		BLOQUEADA
	}

	@Column
	public String questionText;
	@Column
	public QuestionType type;
	@Column
	public String questionImg = "";

	/**
	 * Raw '|'-separated option list, split on demand by getOptions.
	 */
	@Column
	public String options;
	/**
	 * ';'-separated rule strings, and "" when the line had none.
	 */
	@Column
	public String rules;
	@Column
	public Date fechaIni;
	@Column
	public Date fechaFin;

	@Column
	public SurveySection surveySection;

	public Question() {

	}

	/**
	 * Deletes child tables before their parents inside one transaction, so a failure part way
	 * leaves every row in place. Clearing SQLITE_SEQUENCE restarts the autoincrement ids at 1.
	 */
	public static void deleteDb() {
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(QuestionCondition.class).execute();
			new Delete().from(Question.class).execute();
			new Delete().from(SurveySection.class).execute();
			new Delete().from(Survey.class).execute();
			SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'QuestionCondition'");
			SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Question'");
			SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'SurveySection'");
			SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'Survey'");
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	/**
	 * Does nothing when the first line does not start with "header=" (checked case-insensitively),
	 * and the rows removed earlier by deleteDb stay removed.
	 */
	private static void generaTabla(String resultado) {
		String[] arraytxt = resultado.split("\n");
		HashMap<String, Survey> surveys = new HashMap<>();

		int cantLines = arraytxt.length;
		Survey surveyNew;
		String line1 = arraytxt[0];

		if (line1.toLowerCase().startsWith("header=")) {
			int indexOfIsRandom;
			int indexFieldSumarPtos;
			int indexFieldEsMensual;
			String quantityData;
			String[] extraDataFields;

			// Only the second '='-separated token is read. Each survey record is comma-separated:
			// code, name, an unread field, then the start and end dates in yyyyMMdd, then optional
			// key:value extras found anywhere in the record.
			String[] headerLines = StringUtils.split((StringUtils.split(line1, '='))[1], '|');
			ActiveAndroid.beginTransaction();
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				for (String headerLine : headerLines) {
					String[] headerParts = headerLine.split(",");
					indexOfIsRandom = getExtraDataIndex(headerParts, "isRandom");
					indexFieldEsMensual = getExtraDataIndex(headerParts, "esMensual");
					indexFieldSumarPtos = getExtraDataIndex(headerParts, "sumarPtos");
					surveyNew = new Survey();
					surveyNew.codigo = headerParts[0];
					surveyNew.nombre = headerParts[1];
					surveyNew.fechaIni = sdf.parse(headerParts[3]);
					surveyNew.fechaFin = sdf.parse(headerParts[4]);

					// With isRandom:5 the quantity is 5. With isRandom:2, or isRandom without a
					// number, it falls back to 3. With no isRandom field it is null.
					if (indexOfIsRandom != -1 && !headerParts[indexOfIsRandom].isEmpty())
						extraDataFields = (headerParts[indexOfIsRandom].split(":"));
					else
						extraDataFields = null;

					// at least 3 random questions; 3 is also the default
					quantityData = extraDataFields != null
							&& extraDataFields.length > 1
							&& StringUtils.isNumeric(extraDataFields[1])
							&& Integer.parseInt(extraDataFields[1]) >= 3 ? extraDataFields[1]
									: null;
					surveyNew.questionRandomQuantity = extraDataFields != null ? (quantityData != null ? Integer
							.parseInt(quantityData) : 3) : null;

					if (indexFieldEsMensual != -1 && !headerParts[indexFieldEsMensual].isEmpty())
						extraDataFields = (headerParts[indexFieldEsMensual].split(":"));
					else
						extraDataFields = null;

					// Only esMensual:1 gives true, and any other value or a missing field gives
					// false.
					quantityData = extraDataFields != null && extraDataFields.length > 1
							&& StringUtils.isNumeric(extraDataFields[1])
							&& extraDataFields[1].equals("1") ? extraDataFields[1] : null;
					surveyNew.esMensual = quantityData != null;

					if (indexFieldSumarPtos != -1 && !headerParts[indexFieldSumarPtos].isEmpty())
						extraDataFields = (headerParts[indexFieldSumarPtos].split(":"));
					else
						extraDataFields = null;

					// With sumarPtos:xyz this stores "xyz", and with no such field it stores "".
					quantityData = extraDataFields != null && extraDataFields.length > 1 ? extraDataFields[1] : "";
					surveyNew.sumarPtosData = quantityData;
					surveys.put(surveyNew.codigo, surveyNew);
					surveyNew.save();
				}
				ActiveAndroid.setTransactionSuccessful();
			} catch (ParseException e) {
				// A bad date ends the transaction without success, so none of the header surveys
				// are kept.
				throw new IllegalArgumentException(e);
			} finally {
				ActiveAndroid.endTransaction();
			}

			// Question lines are handled in input order. Each line that is not NADA starts a new
			// section when it is the first line of a new survey code or a TITULO. Sections are
			// numbered "0", "1", … within a run of the same survey and take the question's text as
			// their title. For example, PRECIO, TITULO, TEXTO in survey A give section "0" titled
			// by PRECIO and section "1" holding both the TITULO and the TEXTO question.
			ActiveAndroid.beginTransaction();
			String lastSurveyId = "";
			int seccionNroConsecutivo = 0;
			SurveySection surveySection = null;
			String dataSurvey;
			try {
				for (int i = 1; i < cantLines; i++) {
					dataSurvey = arraytxt[i];
					Question pregunta = new Question(dataSurvey);

					if (!pregunta.getType().name().equalsIgnoreCase("nada")) {
						String surveyId = pregunta.getSurveyId();
						// Skipped NADA lines do not update lastSurveyId. If a survey's lines come
						// back after another survey's, its numbering restarts at 0.
						if (!surveyId.equals(lastSurveyId)) {
							seccionNroConsecutivo = 0;
						}
						if (seccionNroConsecutivo == 0
								|| pregunta.getType().equals(QuestionType.TITULO)) {
							surveySection = new SurveySection();
							surveySection.setCodigo(String.valueOf(seccionNroConsecutivo));
							// A survey code missing from the header gives a section with a null
							// survey.
							surveySection.setSurvey(surveys.get(surveyId));
							surveySection.setTitle(pregunta.questionText);
							surveySection.setQuestionList(null);
							seccionNroConsecutivo++;
							surveySection.save();
						}
						pregunta.surveySection = surveySection;
						pregunta.save();
						String stringRules = pregunta.getRules();
						if (!stringRules.equals("")) {
							String[] rules = StringUtils.split(stringRules, ';');
							for (String rule : rules) {
								new QuestionCondition(pregunta, rule,
										(surveys.get(surveyId))).save();
							}
						}
						lastSurveyId = surveyId;
					}
				}
				ActiveAndroid.setTransactionSuccessful();
			} catch (ParseException e) {
				throw new IllegalArgumentException(e);
			} finally {
				ActiveAndroid.endTransaction();
			}
		}
	}

	public static QuestionQueries getAll() {
		return new QuestionQueries();
	}

	/**
	 * Returns the position of the first part whose trimmed text starts with the name, or -1. For
	 * example, ["A","N","x","d1","d2","isRandom:5"] gives 5. The match is by prefix only.
	 */
	private static int getExtraDataIndex(String[] headerParts, String extraDataName) {
		int extraDataIndex = -1;
		for (String part : headerParts) {
			extraDataIndex++;
			if (part.trim().startsWith(extraDataName))
				return extraDataIndex;
		}
		return -1;
	}

	/**
	 * The delete commits in its own transaction before parsing, so a parse failure leaves the
	 * tables empty.
	 */
	public static void updateDb(String resultado) throws Exception {
		deleteDb();
		generaTabla(resultado);
	}

	public Boolean esVigente() {
		return DateUtils2.isInRange(fechaIni, fechaFin);
	}

	/**
	 * For "a|b|" this returns ["a","b"], because String.split drops trailing empty strings. It
	 * returns null when options is null.
	 */
	public String[] getOptions() {
		if (options != null)
			return options.split("\\|");
		else
			return null;
	}

	public String getQuestionId() {
		return codigo;
	}

	public String getQuestionImg() {
		return questionImg;
	}

	public String getQuestionText() {
		return questionText;
	}

	public String getRules() {
		return rules;
	}

	/**
	 * "S1|7" gives "S1", and a code without '|' is returned whole.
	 */
	public String getSurveyId() {
		return codigo.split("\\|")[0];
	}

	public QuestionType getType() {
		return type;
	}

	/**
	 * The dates are epoch milliseconds. options is set to null, rules stays null and questionImg
	 * stays "".
	 */
	public Question(String questionId,
			QuestionType TIPO_PREGUNTA,
			String questionText,
			long fechaIni,
			long fechaFin,
			Collection<QuestionCondition> conditions) {
		this.questionText = questionText;
		this.fechaIni = new Date(fechaIni);
		this.fechaFin = new Date(fechaFin);
		try {
			this.type = TIPO_PREGUNTA;
		} catch (IllegalArgumentException e) {
			this.type = QuestionType.NADA;
		}

		this.codigo = questionId;
		this.options = null;
	}

	/**
	 * Needs at least six comma-separated fields, so no field can contain a comma: code, text,
	 * type, options, start date and end date in yyyyMMdd, then optional rules and image. Only the
	 * part of the type before '|' is used, with spaces turned into underscores and then
	 * upper-cased, so "select one|x" becomes SELECT_ONE. The dates are parsed before the type, so
	 * a bad date throws even on a line that would become NADA.
	 */
	private Question(String dataSurvey) throws ParseException {
		String[] parts = dataSurvey.split(",");

		this.questionText = parts[1];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

		fechaIni = sdf.parse(parts[4]);
		fechaFin = sdf.parse(parts[5]);
		try {
			String typeString = parts[2].split("\\|")[0];
			typeString = typeString.replace(" ", "_");
			typeString = typeString.toUpperCase();

			type = QuestionType.valueOf(typeString);
		} catch (IllegalArgumentException e) {
			this.type = QuestionType.NADA;
		}

		this.codigo = parts[0];
		this.options = parts[3];
		this.rules = parts.length > 6 ? parts[6] : "";
		this.questionImg = parts.length > 7 ? parts[7] : "";
	}
}
