/*
 * Picks the view that renders a survey question by comparing the question's type name against each
 * QuestionType constant in turn. The checks are independent ifs, not an else-if chain, so a later
 * match replaces an earlier one. The three-state check can fire for any type when esTresEstados is
 * true, so it overrides whatever was chosen before it. When no branch matches and the flag is
 * false, the method returns null.
 */
package com.fenmelor.encuestas;

import app.survey.question.BlockedTextQuestion;
import app.survey.question.CheckBoxQuestion;
import app.survey.question.DateQuestion;
import app.survey.question.DecimalQuestionView;
import app.survey.question.NumericQuestionView;
import app.survey.question.LocationQuestionView;
import app.survey.question.PhotoQuestionView;
import app.survey.question.QrScanQuestion;
import app.survey.question.RadioQuestion;
import app.survey.question.RatingQuestion;
import app.survey.question.SingleCheckQuestion;
import app.survey.question.SpinnerQuestion;
import app.survey.question.SwitchQuestion;
import app.survey.question.TextQuestion;
import app.survey.question.TextQuestion2;
import app.survey.question.TextQuestion3;
import app.survey.question.TextQuestion4;
import app.survey.question.TimeQuestion;
import app.survey.question.YesNoQuestion;

import android.content.Context;

import com.fenmelor.encuestas.QuestionViews.ThreeStateQuestionView;
import com.fenmelor.encuestas.QuestionViews.YesNoQuestionView;
import com.fenmelor.pic.model.Question;

public class QuestionViewFactory
{
	//==============================================================================================
	public static QuestionView createQuestionView( Context context, Question question, boolean esTresEstados )
	//==============================================================================================	
	{
		// Starts as null and stays null unless some branch below matches.
		QuestionView res = null;

		// Each branch compares against the constants' string form, so a type matches only when its
		// toString equals that constant's toString. Several branches accept two types; for
		// example, FREE_RESPONSE and TEXTO both give a TextQuestion.
		String type = question.getType( ).toString( );

		//== Pregunta == TEXTO LIBRE ==
		if ( Question.QuestionType.FREE_RESPONSE.toString( ).equals( type ) || Question.QuestionType.TEXTO.toString( ).equals( type ) )
		{
			res = new TextQuestion( context, null, question );
		}

		//== Pregunta == NUMERO DECIMAL ==
		if ( Question.QuestionType.DECIMAL_NUMBER.toString( ).equals( type ) || Question.QuestionType.PRECIO.toString( ).equals( type ) )
		{
			res = new DecimalQuestionView( context, null, question );
		}
		
		//== Pregunta == NUMERO ENTERO ==
		if ( Question.QuestionType.INTEGER.toString( ).equals( type ) || Question.QuestionType.CANTIDAD.toString( ).equals( type ) )
		{
			res = new NumericQuestionView( context, null, question );
		}
		
		//== Pregunta == OPCIONES (SPINNER) ==
		if ( Question.QuestionType.OPCIONES.toString( ).equals( type ) )
		{
			res = new SpinnerQuestion( context, null, question );
		}

		//== Pregunta == OPCIONES UNICA ( RADIOBUTTON ) ==
		if ( Question.QuestionType.SELECT_ONE.toString( ).equals( type ) )
		{
			res = new RadioQuestion( context, null, question );
		}

		//== Pregunta == OPCIONES MULTIPLES ( CHECKBOX ) ==
		if ( Question.QuestionType.SELECT_MULTIPLE.toString( ).equals( type ) || Question.QuestionType.OPCIONES_MULTIPLES.toString( ).equals( type ) )
		{
			res = new CheckBoxQuestion( context, null, question );
		}
		
		//== Pregunta == UBICACION GPS ==
		if ( Question.QuestionType.UBICACION.toString( ).equals( type ) )
		{
			res = new LocationQuestionView( context, null, question );
		}
		
		//== Pregunta == FOTO ==
		if ( Question.QuestionType.FOTO.toString( ).equals( type ) )
		{
			res = new PhotoQuestionView( context, null, question );
		}
		
		//== Pregunta == FECHA ==
		if ( Question.QuestionType.FECHA.toString( ).equals( type ) )
		{
			res = new DateQuestion( context, null, question );
		}
		
		//== Pregunta == HORA ==
		if ( Question.QuestionType.HORA.toString( ).equals( type ) )
		{
			res = new TimeQuestion( context, null, question );
		}
		
		//== Pregunta == LLAVE ==
		if ( Question.QuestionType.LLAVE.toString( ).equals( type ) )
		{
			res = new SwitchQuestion( context, null, question );
		}

		if ( Question.QuestionType.RATING.toString( ).equals( type ) )
		{
			res = new RatingQuestion( context, null, question );
		}

		if ( Question.QuestionType.BOTON2ESTADOS.toString( ).equals( type ) )
		{
			// BOTON2ESTADOS uses YesNoQuestion from the question package, which is a different
			// class from the YesNoQuestionView used further down for three-state questions.
			res = new YesNoQuestion( context, null, question );
		}

		//== Pregunta Texto2 == TEXTO2 ==
		if ( Question.QuestionType.TEXTO2.toString( ).equals( type ) )
		{
			res = new TextQuestion2( context, null, question );			
		}

		//== Pregunta Texto3 == TEXTO3 ==
		if ( Question.QuestionType.TEXTO3.toString( ).equals( type ) )
		{
			res = new TextQuestion3( context, null, question );
		}

		//== Pregunta Texto4 == TEXTO4 ==
		if ( Question.QuestionType.TEXTO4.toString( ).equals( type ) )
		{
			res = new TextQuestion4( context, null, question );
		}

		//== Pregunta TextoQR == TEXTOQR ==
		if ( Question.QuestionType.TEXTOQR.toString( ).equals( type ) )
		{
			res = new QrScanQuestion( context, null, question );		
		}
		//== Pregunta Check Boton == CHECK ==
		if ( Question.QuestionType.CHECK.toString( ).equals( type ) )
		{
			res = new SingleCheckQuestion( context, null, question );
		}

		// se considera preguntas de 3 estados si la variable esTresEstados = true
		if ( Question.QuestionType.BOTON3ESTADOS.toString( ).equals( type ) || esTresEstados )
		{
			// se valida si la pregunta tiene que mostrar imagenes
			if (question.questionImg != null && !question.questionImg.isEmpty()){

				//== Pregunta == 3 OPCIONES ( IMAGENES ) ==
				res = new ThreeStateQuestionView( context, null, question, esTresEstados );

			}else{

				//== Pregunta == 3 OPCIONES ( RADIOBUTTON ) ==
				res = new YesNoQuestionView( context, null, question, esTresEstados );
			}

		}

		// Pregunta == Bloqueada ==
		if ( Question.QuestionType.BLOQUEADA.toString( ).equals( type ) && !esTresEstados )
		{
			// This branch is reached only when the flag is false. With esTresEstados true, a
			// BLOQUEADA question keeps the three-state view set just above instead of becoming
			// blocked text.
			res = new BlockedTextQuestion( context, null, question );
		}
		
		// Trace: a FOTO question with esTresEstados true first gets a PhotoQuestionView. The
		// three-state block then replaces it with ThreeStateQuestionView when questionImg is
		// non-null and non-empty, and with YesNoQuestionView otherwise. With the flag false, it
		// stays a PhotoQuestionView. An unmatched type with the flag false leaves res null here.
		return res;
	}
	//==============================================================================================
}
