/*
 * Holds one ICE candidate's type, its address with and without the port, and its transport.
 */
package obnovel

internal class IceCandidateInfo(
    val type: String,
    val addressWithPort: String,
    val address: String,
    val transport: String) {

}
