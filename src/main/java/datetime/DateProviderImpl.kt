/*
 * Empty DateProvider implementation with no members and no state.
 */
package datetime

class DateProviderImpl : DateProvider
