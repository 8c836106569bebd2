/*
 * Pairs one optional GSTDetailAddr with an optional nature string, both defaulting to null.
 */
package fennodex.home

@kotlinx.serialization.Serializable
data class GSTDetailPrimaryAddress(
    @kotlinx.serialization.SerialName("addr")
    val addr: GSTDetailAddr? = null, // Addr

    @kotlinx.serialization.SerialName("nature")
    val nature: String? = null // Nature
) {
    /**
     * nature is printed under the label ntr.
     */
    override fun toString(): String = "PrimaryAddress(addr=$addr, ntr=$nature)"
}
