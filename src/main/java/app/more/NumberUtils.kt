/*
 * Infix at-least check; null becomes i.dec() and fails, except at Int.MIN_VALUE.
 */
package app.more

infix fun Int?.isAtLeast(i: Int) = (this ?: i.dec()) >= i
