/*
 * Reads text lines and matches byte options against a segmented input. readLine reads a line of a
 * given length and then skips its terminator. That is one byte, or two when the byte before the
 * terminator is 0x0D. select walks a flat Int trie from options over the bytes of source, moving
 * segment to segment through f until it comes back to head. It returns an option's index, the last
 * prefix index it recorded, -1, or -2 when mustMatch is set and the input ran out.
 */
package app.buffer

import ba.h
import ba.q
import ba.u_2

object BufferUtil {
    val hexDigits = "0123456789abcdef".toByteArray()

    /**
     * With length 3 and 0x0D at index 2, the read uses length 2 and skips 2. With any other byte
     * at index 2, it uses 3 and skips 1. A length of 0 bypasses the check.
     */
    fun readLine(source: h, length: Long): String {
        if (length > 0L) {
            val crlfIndex = length - 1L
            // Line ends with "\r\n": drop the '\r' and skip both bytes
            if (source.l(crlfIndex) == 0x0D.toByte()) {
                val result = source.q(crlfIndex, Charsets.UTF_8)
                source.skip(2L)
                return result
            }
        }
        val result = source.q(length, Charsets.UTF_8)
        source.skip(1L)
        return result
    }

    fun select(source: h, options: q, mustMatch: Boolean): Int {
        // Empty input: -2 if mustMatch, otherwise -1.
        val head = source.c ?: return if (mustMatch) -2 else -1

        var segment: u_2? = head
        var bytes: ByteArray = head.a
        var pos: Int = head.b
        var limit: Int = head.c

        // Each node starts with two ints: byteVal, which gives the node kind and size, and
        // nextStep, which is the index to keep if matching stops here, or -1.
        val trie = options.f
        var result = -1
        var triePos = 0

        loop@ while (true) {
            val byteVal = trie[triePos++]
            val nextStep = trie[triePos++]

            // Recording nextStep lets a shorter option win when a longer one fails further on.
            if (nextStep != -1) result = nextStep

            // The input was used up on the previous node
            if (segment == null) break

            if (byteVal < 0) {
                // Scan node: the following bytes must all match in order
                val scanCount = -byteVal
                // A scan node has scanCount bytes, then one int. A value of 0 or more is the
                // answer; a negative value -n jumps to trie position n.
                val trieLimit = triePos + scanCount
                while (true) {
                    val b = bytes[pos++].toInt() and 0xff
                    if (b != trie[triePos++]) return result
                    val scanComplete = triePos == trieLimit

                    if (pos == limit) {
                        val next = segment!!.f!!
                        segment = next
                        pos = next.b
                        bytes = next.a
                        limit = next.c
                        // Coming back to head means the input is used up. This ends the match
                        // unless the scan has just completed.
                        if (next === head) {
                            if (!scanComplete) break@loop
                            segment = null
                        }
                    }

                    if (scanComplete) {
                        val index = trie[triePos]
                        if (index >= 0) return index
                        triePos = -index
                        continue@loop
                    }
                }
            } else {
                // Select node: the next byte picks one of the choices
                val b = bytes[pos++].toInt() and 0xff
                // A select node has byteVal choice bytes, then byteVal indexes. With byteVal 2 and
                // triePos 10, a match on trie[11] reads trie[13].
                val trieEnd = triePos + byteVal
                while (true) {
                    if (triePos == trieEnd) return result
                    if (b == trie[triePos]) {
                        val index = trie[triePos + byteVal]
                        if (pos == limit) {
                            val next = segment!!.f!!
                            segment = next
                            pos = next.b
                            bytes = next.a
                            limit = next.c
                            if (next === head) segment = null
                        }
                        if (index >= 0) return index
                        triePos = -index
                        continue@loop
                    }
                    triePos++
                }
            }
        }
        // Reached only when the input ran out before the trie finished.
        return if (mustMatch) -2 else result
    }
}
