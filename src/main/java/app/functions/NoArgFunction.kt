/*
 * Function<R> subtype whose single invoke takes no arguments and returns R.
 */
package app.functions

interface NoArgFunction<R> : Function<R> { fun invoke(): R }
