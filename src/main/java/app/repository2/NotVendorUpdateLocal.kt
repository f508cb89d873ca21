/*
 * Adds no members to NotVendorUpdateSource, only a distinct type to depend on.
 */
package app.repository2

interface NotVendorUpdateLocal : NotVendorUpdateSource {

}
