/*
 * Stores one rule of a question, built from a "kind>arguments" string, and evaluates it against
 * answers keyed by question code. "v" rules make a question depend on another question's chosen
 * option. "obl" rules require an answer, and "numero_adv" or "numero_err" rules check a numeric
 * range. The list-based eval combines a rule with related rules of the same kind, and
 * evalHiddenQuestionForClean reports when a visibility-controlled question holds an answer
 * although the controlling answer does not select it.
 */
package com.fenmelor.pic.model;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fenmelor.pic.data.QuestionConditionQueries;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;

import java.util.HashMap;
import java.util.List;

@Table(name = "QuestionCondition")
public class QuestionCondition extends EntityBase<QuestionCondition> {

	public static enum TYPEOFRULES {
		VISIBILIDAD,
		OBLIGATORIA,
		NUMERO_RANGO_ADVERTIR,
		NUMERO_RANGO_ERROR
	}

	@Column
	public TYPEOFRULES typeOfRule;
	@Column
	public String ruleArguments;

	/**
	 * Code, in "survey|question" form, of the question whose answer this rule reads. For obl and
	 * numero rules it is the rule's own question.
	 */
	@Column
	public String questionToCheck;
	/**
	 * Option that a VISIBILIDAD rule expects in the controlling answer.
	 */
	@Column
	public String choice;

	@Column
	public Question question;
	@Column
	public Survey survey;

	public QuestionCondition() {
	}

	/**
	 * Scans the answers in order and returns the text of the first one whose questionID equals
	 * questionToCheck, or null.
	 */
	private String findAnswerText(List<Answer> answers, String questionId) {
		for (Answer answerItem : answers) {
			if (answerItem.questionID.equals(questionToCheck))
				return answerItem.text;
		}
		return null;
	}

	/**
	 * VISIBILIDAD is true when any '|' option of the controlling answer equals choice
	 * case-insensitively: "a|b" with choice "B" is true. When the controlling answer is missing
	 * but the given question is answered "no" or "n/a", the result is true for every rule type.
	 */
	public boolean eval(HashMap<String, Answer> mapAnswers, Question questionToCkeckVisibleForCurrentRule) {

		String respuestaActualPreguntaActual = questionToCkeckVisibleForCurrentRule != null
				&& mapAnswers.get(questionToCkeckVisibleForCurrentRule.codigo) != null ? mapAnswers
						.get(questionToCkeckVisibleForCurrentRule.codigo).text : null;

		// answer given to the question this rule depends on
		String dependentQuestionAnswer = mapAnswers.get(questionToCheck) == null ? null : mapAnswers.get(questionToCheck).text;

		if (dependentQuestionAnswer != null) {
			if (typeOfRule == TYPEOFRULES.VISIBILIDAD) {
				String[] opcionesMultiples = StringUtils.split(dependentQuestionAnswer, '|');
				for (String opcion : opcionesMultiples) {
					if (opcion.equalsIgnoreCase(choice))
						return true;
				}
			}
		}
		else if (respuestaActualPreguntaActual != null
				&& (respuestaActualPreguntaActual.equalsIgnoreCase("no") || respuestaActualPreguntaActual
						.equalsIgnoreCase("n/a")))
			return true;

		// For OBLIGATORIA, questionToCheck is the rule's own question, so the rule holds exactly
		// when that question has an answer.
		if (dependentQuestionAnswer == null && typeOfRule == TYPEOFRULES.OBLIGATORIA) {
			return false;
		}
		if (dependentQuestionAnswer != null && typeOfRule == TYPEOFRULES.OBLIGATORIA) {
			return true;
		}

		// An empty numeric answer passes the range rules.
		if (dependentQuestionAnswer == null
				&& (typeOfRule == TYPEOFRULES.NUMERO_RANGO_ERROR || typeOfRule == TYPEOFRULES.NUMERO_RANGO_ADVERTIR))
			return true;

		if (dependentQuestionAnswer != null
				&& (typeOfRule == TYPEOFRULES.NUMERO_RANGO_ERROR || typeOfRule == TYPEOFRULES.NUMERO_RANGO_ADVERTIR)) {
			// With ruleArguments "2.1/2.3", an answer of 2.2 gives true and 2.5 gives false, with
			// both ends included. Fewer than two '/' parts give false, and a non-numeric value
			// throws NumberFormatException.
			String[] rangosValores = null;
			boolean continuar = ruleArguments != null;
			if (continuar)
				rangosValores = StringUtils.split(ruleArguments, '/');
			continuar &= rangosValores != null && rangosValores.length > 1;
			if (continuar) {
				float minVal = Float.parseFloat(rangosValores[0]);
				float maxVal = Float.parseFloat(rangosValores[1]);
				float answerValue = Float.parseFloat(dependentQuestionAnswer);
				return (answerValue >= minVal && answerValue <= maxVal);
			}
		}
		return false;
	}

	/**
	 * This rule together with the related rules of its question: true only when each of them holds
	 * for its own question.
	 */
	public boolean eval(HashMap<String, Answer> mapAnswers, List<QuestionCondition> relatedConditions) {
		if (!eval(mapAnswers, question))
			return false;
		// The identity check skips this rule itself, and related rules of another kind are
		// ignored.
		for (QuestionCondition related : relatedConditions) {
			if (related != this && related.typeOfRule == typeOfRule && !related.eval(mapAnswers, related.question))
				return false;
		}
		return true;
	}

	/**
	 * True only for a VISIBILIDAD rule whose controlling answer exists and, compared whole rather
	 * than by '|' options, differs case-insensitively from choice, while the active question has
	 * an answer.
	 */
	public boolean evalHiddenQuestionForClean(HashMap<String, Answer> mapAnswers, Question activeQuestion) {
		String currentQuestion = activeQuestion != null
				&& mapAnswers.get(activeQuestion.codigo) != null ? mapAnswers.get(activeQuestion.codigo).text : null;
		String questionAnswer = mapAnswers.get(questionToCheck) == null ? null : mapAnswers.get(questionToCheck).text;
		return typeOfRule == TYPEOFRULES.VISIBILIDAD && questionAnswer != null && !questionAnswer.equalsIgnoreCase(choice)
				&& currentQuestion != null;
	}

	public QuestionConditionQueries getAll() {
		return new QuestionConditionQueries();
	}

	/**
	 * "v>7=Si" in survey S1 gives VISIBILIDAD, with questionToCheck "S1|7" and choice "Si", and
	 * needs a non-null survey. A string without exactly two '>' parts, or with an unknown kind,
	 * leaves typeOfRule and the other rule fields null. numero_adv stores its arguments the same
	 * way as numero_err.
	 */
	public QuestionCondition(
			Question question,
			String ruleParams,
			Survey survey) {

		this.question = question;
		this.survey = survey;

		String[] stringOfRules = StringUtils.split(ruleParams, '>');
		if (stringOfRules.length == 2) {
			if (stringOfRules[0].toLowerCase().equals("v")) {
				this.typeOfRule = TYPEOFRULES.VISIBILIDAD;
			} else if (stringOfRules[0].toLowerCase().equals("obl")) {
				this.typeOfRule = TYPEOFRULES.OBLIGATORIA;
			} else if (stringOfRules[0].toLowerCase().equals("numero_adv")) {
				this.typeOfRule = TYPEOFRULES.NUMERO_RANGO_ADVERTIR;
			} else if (stringOfRules[0].toLowerCase().equals("numero_err")) {
				this.typeOfRule = TYPEOFRULES.NUMERO_RANGO_ERROR;
			}
			if (typeOfRule == TYPEOFRULES.VISIBILIDAD) {
				String[] parts = StringUtils.split(stringOfRules[1], '=');
				// parts[0] preguntacondiciona1
				// parts[1] respuesta1
				this.questionToCheck = this.survey.codigo + '|' + (parts[0].trim());
				this.choice = parts[1].trim();
			} else if (typeOfRule == TYPEOFRULES.OBLIGATORIA) {
				this.questionToCheck = this.question.codigo;
			} else if (typeOfRule == TYPEOFRULES.NUMERO_RANGO_ADVERTIR) {
				this.questionToCheck = this.question.codigo;
				this.ruleArguments = stringOfRules[1];
			} else if (typeOfRule == TYPEOFRULES.NUMERO_RANGO_ERROR) {
				// "numero_err>2.1/2.3"
				this.questionToCheck = this.question.codigo;
				this.ruleArguments = stringOfRules[1];
			}
		}
	}
}
