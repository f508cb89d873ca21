package com.fenmelor.pic.model.articleorder

import androidx.annotation.Keep
import mg.a_2
import mg.c_2

@Keep
data class ArticlePosition(
    @a_2
    @c_2("articleCode")
    val articleCode: String,

    @a_2
    @c_2("order")
    var position: String?
)
