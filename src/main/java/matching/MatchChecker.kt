package matching

/** Whether an order line's article code is the article's own fixed code (no substitute). */
object MatchChecker {
    fun matches(articleFixedCode: String, orderArticleCode: String): Boolean =
        articleFixedCode.isNotEmpty() && articleFixedCode.trim() == orderArticleCode.trim()
}
