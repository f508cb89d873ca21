/*
 * Event carrying a login status code, with no other fields or behavior.
 */
package app.event

data class LoginEvent(val status: Int) {

}
