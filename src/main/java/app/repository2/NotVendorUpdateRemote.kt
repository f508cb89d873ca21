/*
 * Same shape as NotVendorUpdateLocal: a NotVendorUpdateSource subtype that declares nothing
 * itself.
 */
package app.repository2

interface NotVendorUpdateRemote : NotVendorUpdateSource {
}
