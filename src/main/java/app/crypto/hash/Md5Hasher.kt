package app.crypto.hash

import java.nio.charset.Charset
import java.security.MessageDigest

object Md5Hasher {

    fun hash(input: String): String {
        // A fresh instance per call, because MessageDigest is not thread-safe.
        val messageDigest = MessageDigest.getInstance(
            "MD5"
        )

        val charset = Charset.forName(
            "UTF-8"
        )

        // turn the string into an array of bytes
        val bytes = input.toByteArray(
            charset
        )

        // compute the hash for the bytes array
        val digestBytes = messageDigest.digest(
            bytes
        )
        val builder = StringBuilder()

        // convert the bytes to hexadecimal
        for (digestByte in digestBytes) {
            // Negative bytes print as two unsigned digits, e.g. -1 becomes "ff", so the output is
            // always 32 lowercase hex characters.
            builder.append(String.format("%02x", digestByte))
        }
        return builder.toString()
    }

}
