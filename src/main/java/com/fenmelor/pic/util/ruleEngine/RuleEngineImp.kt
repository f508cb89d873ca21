/*
 * Evaluates rule sentences as Spring expressions whose root object is the functions container.
 * Because of that, bare method calls in a sentence, such as Discount(10.0), resolve against the
 * container. Each sentence is parsed anew on every call.
 */
package com.fenmelor.pic.util.ruleEngine

import com.fenmelor.pic.util.AppLogger
import org.springframework.expression.spel.standard.SpelExpressionParser
import org.springframework.expression.spel.support.StandardEvaluationContext

class RuleEngineImp(
    private val expressionParser: SpelExpressionParser,
    private val evaluationContext: StandardEvaluationContext
) : RuleEngine {

    companion object {
        private const val TAG = "RuleEngine"
        fun initialize(functionsContainer: FunctionsContainer): RuleEngine {
            val expressionParser =  SpelExpressionParser()
            val evaluationContext =  StandardEvaluationContext(functionsContainer)
            return RuleEngineImp(expressionParser, evaluationContext)
        }
    }

    override suspend fun ifSentence(sentence: String): Boolean {
        AppLogger.logVerbose(TAG, "Evaluating if sentence: $sentence")
        return try {
            // A null result, or any exception during parsing or evaluation, makes the IF sentence
            // count as false.
            expressionParser.parseExpression(sentence).getValue(evaluationContext, Boolean::class.java) ?: false
        } catch (e: Exception) {
            AppLogger.logDebug(TAG, "ERROR. IF: $sentence")
            false
        }
    }

    override suspend fun thenSentence(sentence: String) {
        AppLogger.logVerbose(TAG, "Evaluating then sentence: $sentence")
        try {
            expressionParser.parseExpression(sentence)
                .getValue(evaluationContext)
        } catch (e: Exception) {
            AppLogger.logDebug(TAG, "ERROR. THEN: $sentence")
            // Rethrowing passes the failure on to the caller, unlike ifSentence, which logs the
            // error and returns false.
            throw e
        }
    }
}
