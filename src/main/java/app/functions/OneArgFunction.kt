/*
 * Function<R> subtype whose single invoke takes one typed argument and returns R.
 */
package app.functions

interface OneArgFunction<P1, R> : Function<R> { fun invoke(p1: P1): R }
