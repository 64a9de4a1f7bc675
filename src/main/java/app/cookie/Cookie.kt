/*
 * Parses a cookie string into a key, a value and an attribute map, and renders the value and
 * attributes back into a header fragment. The string constructor goes through the companion
 * parser, while the other constructor stores its fields as given. Equality and hashing cover all
 * three fields.
 */
package app.cookie

class Cookie {
    companion object Parser {
        /**
         * Splits at the first "=" only, so the value may keep further "=" signs up to the first
         * ";". For "a=b; Path=/; Secure" this yields key "a", value "b" and attributes Path="/"
         * and Secure=null.
         */
        fun parse(string: String): Cookie {
            val parts = string.split("=", limit = 2)
            if (parts.size != 2) {
                throw IllegalArgumentException("\"$string\" is not a cookie.")
            }
            val key = parts[0].trim()
            val leftOverParts = parts[1].split(";")
            val value = leftOverParts[0].trim()
            val attributes = mutableMapOf<String, String?>()
            if (leftOverParts.size >= 2){
                leftOverParts.subList(1, leftOverParts.size).forEach {
                    val k = it.split("=")[0].trim()
                    // An attribute without "=" is stored with a null value, and for "x=1=2" only
                    // "1" is kept.
                    val v = it.split("=").getOrNull(1)?.trim()
                    attributes[k] = v
                }
            }
            return Cookie(key = key, value = value, attributes = attributes)
        }
    }
    
    /**
     * Parses the string once for each field, so input without "=" throws IllegalArgumentException
     * before any field is set.
     */
    constructor(string: String): this(
        key = parse(string).key,
        value = parse(string).value,
        attributes = parse(string).attributes
    ) 
    
    val key: String
    val value: Any
    val attributes: Map<String, Any?>

    fun toHeaderString(): String {
        // The key is not emitted: the example above renders as "b; Path=/; Secure", with
        // attributes in the map's iteration order.
        if (attributes.isEmpty())
            return value.toString()
        val builder = StringBuilder()
        builder.append("${value.toString()}; ")
        builder.append(
            attributes.entries
                .asSequence()
                .joinToString("; ") { "${it.key}${if (it.value != null) "=${it.value}" else ""}" }
        )
        return builder.toString()
    }

    constructor(key: String, value: Any, attributes: Map<String, Any?>) {
        this.key = key
        this.value = value
        this.attributes = attributes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cookie) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    override fun toString(): String {
        return "Cookie(key=$key, value=$value, attributes=$attributes)"
    }
}
