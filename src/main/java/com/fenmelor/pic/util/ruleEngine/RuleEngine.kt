package com.fenmelor.pic.util.ruleEngine

import org.springframework.expression.ExpressionException

/** The RuleEngine is the class that runs the sentences **/
interface RuleEngine {

    /** Evaluates the IF Sentence
     * @param sentence        The IF Sentence to be evaluated
     * @return                The returned value of the IF Sentence
     * **/
    @Throws(NullPointerException::class, ExpressionException::class)
    suspend fun ifSentence(sentence : String): Boolean

    /** Evaluates the THEN Sentence
     * @param sentence        The THEN Sentence to be evaluated
     * **/
    @Throws(NullPointerException::class, ExpressionException::class)
    suspend fun thenSentence(sentence : String)
}
