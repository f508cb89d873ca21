package com.fenmelor.pic.model.automaticanswer

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

@Keep
data class AutomaticAnswer(
    @a_2
    @c_2("clientCode")
    val clientCode: String,

    @a_2
    @c_2("surveyCode")
    val surveyCode: String,

    @a_2
    @c_2("questionCode")
    val questionCode: String,

    @a_2
    @c_2("groupCode")
    val groupCode: String,

    @a_2
    @c_2("answer")
    val answer: Boolean
)
