/*
 * Top-level helpers that forward to snapshot writers, string builders, maps and validators.
 * invokeWithScope and invokeWithIndex run a ScopedBlock and then call finish on the writer, so
 * everything the block writes comes before finish. writeFlags and applyTo emit values to a
 * SnapshotWriter in a fixed order. The hash helpers combine a value's hashCode with an accumulator
 * as (hash + x) * y, and the StringBuilder helpers append their arguments in parameter order to a
 * builder the caller owns. The FIPS checks read FipsMode, and isConscryptFipsBuild also probes
 * Conscrypt by reflection.
 */
package support.helpers

import app.blocks.ScopedBlock
import app.charge.AnnotationSet
import app.charge.Validators
import app.graphics.ColorValue
import app.security.FipsMode
import app.snapshot.SnapshotScope
import app.snapshot.SnapshotWriter
import app.support.ParentAnnotationSet
import app.values.ValueEntry
import java.util.Collections

/**
 * Wraps snapshot in a new SnapshotScope for the block and passes scopeType and argumentofTarget
 * through unchanged; finish(flags) runs only if block.invoke returns without throwing.
 */
fun invokeWithScope(
    snapshot: SnapshotWriter,
    block: ScopedBlock,
    scopeType: SnapshotWriter?,
    argumentofTarget: Int?,
    flags: Int,
) {
    block.invoke(SnapshotScope(snapshot), scopeType, argumentofTarget)
    snapshot.finish(flags)
}

/**
 * The order of the calls fixes the order of the four flags in the writer, flag1 first.
 */
fun writeFlags(snapshot: SnapshotWriter, flag1: Boolean, flag2: Boolean, flag3: Boolean, flag4: Boolean) {
    snapshot.writeFlag(flag1)
    snapshot.writeFlag(flag2)
    snapshot.writeFlag(flag3)
    snapshot.writeFlag(flag4)
}

fun isFipsDisabled(flags : Int): Boolean {
    return !FipsMode.isEnabled()
}

/**
 * When FIPS mode is off the result is true without touching Conscrypt; otherwise it is true only
 * when Conscrypt loads and its isBoringSslFIPSBuild reports true.
 */
fun isConscryptFipsBuild(flags : Int): Boolean {
    if (!FipsMode.isEnabled()) return true
    val isBoringSslFIPSBuild = try {
        // The class is looked up by name, so there is no compile-time dependency on Conscrypt, and
        // a missing class lands in the catch below.
        val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
        val isBoringSslFIPSBuild = conscryptClass.getMethod("isBoringSslFIPSBuild", *arrayOf<Class<*>>())
        // The method is static, hence the null receiver; a null or non-Boolean result makes the
        // cast throw, which the catch also handles.
        isBoringSslFIPSBuild.invoke(null) as Boolean
    } catch (e: Exception) {
        FipsMode.logger.info(
            "Conscrypt is not available or does not support checking for FIPS build."
        )
        // Any reflection failure is logged and counts as not a FIPS build, so the function returns
        // false.
        false
    }
    if (!isBoringSslFIPSBuild) {
        return false
    }
    return true
}

/**
 * With flags 0f (hashCode 0), a 3 and b 31 the result is (0 + 3) * 31 = 93; Int overflow wraps
 * silently.
 */
fun hashFloat(flags : Float, a : Int, b : Int ):  Int {
    return (flags.hashCode() + a) * b
}

/**
 * The parameter roles differ from hashFloat: flags is the accumulator and a the multiplier, so b
 * true, flags 0 and a 31 give 1231 * 31 = 38161.
 */
fun hashBoolean(flags : Int, a : Int, b : Boolean ): Int {
    return (b.hashCode() + flags) * a
}

/**
 * Long.hashCode XORs the high and low 32 bits, so 1L hashes to 1 and, with flags2 2 and b 31, the
 * result is (1 + 2) * 31 = 93.
 */
fun hashLong(flags : Long, flags2 : Int, b : Int ): Int {
    return (flags.hashCode() + flags2) * b
}

/**
 * The exception is created, not thrown, and carries no message.
 */
fun classCastException(flags: Any): ClassCastException {
    return ClassCastException()
}

/**
 * Produces n followed by flags in decimal, e.g. concat(7, "id") gives "id7".
 */
fun concat(flags: Int, n: String): String {
    val sb = StringBuilder(n)
    sb.append(flags)
    return sb.toString()
}

/**
 * The caller's builder keeps the appended text, and the returned string holds the builder's whole
 * content, not only the new part.
 */
fun appendFloatChar(sb: StringBuilder, f: Float, c: Char): String {
    sb.append(f)
    sb.append(c)
    return sb.toString()
}

/**
 * Same contract as appendFloatChar: sb is mutated and its whole content is returned.
 */
fun appendIntStrings(sb: StringBuilder, x: Int, y: String, z: String, u: String): String {
    sb.append(x)
    sb.append(y)
    sb.append(z)
    sb.append(u)
    return sb.toString()
}
/**
 * Returns the builder itself rather than a String, so callers can keep appending; ("a", 1, "b")
 * yields a builder holding "a1b".
 */
fun buildString(concat: String, x: Int, y: String): java.lang.StringBuilder {
    val string = StringBuilder(concat)
    string.append(x)
    string.append(y)
    return string
}

fun checkedBuilder(x: String, y: String): StringBuilder {
    val sb = StringBuilder()
    return sb
}

/**
 * Each call allocates a fresh mutable map holding exactly one entry, so callers can add entries
 * without affecting other maps.
 */
fun newClassMap(mappedToGroup: Class<*>, annotations: AnnotationSet): HashMap<Class<*>, AnnotationSet> {
    val hashMap: HashMap<Class<*>, AnnotationSet> =  HashMap<Class<*>, AnnotationSet>()
    hashMap[mappedToGroup] = annotations
    return hashMap
}

/**
 * Same shape for ParentAnnotationSet; Kotlin picks the overload by the static type of the second
 * argument.
 */
fun newClassMap(mappedToGroup: Class<*>, parentAnnotations: ParentAnnotationSet): HashMap<Class<*>, ParentAnnotationSet> {
    val hashMap: HashMap<Class<*>, ParentAnnotationSet> =  HashMap<Class<*>, ParentAnnotationSet>()
    hashMap[mappedToGroup] = parentAnnotations
    return hashMap
}

 /**
  * Copies first, then wraps, so later changes to hashMap do not show through the returned view;
  * mutating the view throws UnsupportedOperationException.
  */
 fun unmodifiableCopy(hashMap: HashMap<Any, Any>): Map<Any, Any> {
     return Collections.unmodifiableMap(HashMap(hashMap))
 }

 fun copyAndWrap(hashMap: HashMap<Any, Any>, whatsNewVersion: Int) : AnnotationSet {
     Collections.unmodifiableMap(HashMap(hashMap))
     return AnnotationSet(whatsNewVersion)
 }

 fun copyAndWrap2(hashMap: HashMap<Any, Any>, whatsNewVersion: Int) : ParentAnnotationSet {
     Collections.unmodifiableMap(HashMap(hashMap))
     return ParentAnnotationSet(whatsNewVersion)
 }

/**
 * Zero is the rejected value, signalled by a message-less NullPointerException;
 * checkNotZeroMessage is the variant that carries a message.
 */
fun checkNotZero(from: Int) {
        if (from == 0) throw NullPointerException()
    }

/**
 * Values are validated in parameter order, so if Validators.validate throws, the later arguments
 * are never checked.
 */
fun checkAll(n: Int, from: Int,to : Int,whatsNewVersion: Int, m: Int): Unit {
    Validators.validate(n)
    Validators.validate(from)
    Validators.validate(to)
    Validators.validate(whatsNewVersion)
    Validators.validate(m)
}

fun checkNotZeroMessage(from: Int,message: String) {
    if (from == 0) throw NullPointerException(message)
}

/**
 * Starts propertyName on the writer before putting sheetProgress at n, so the put always follows
 * the start.
 */
fun applyTo(propertyName: Int, timelineRow: SnapshotWriter, n : Int, sheetProgress: ValueEntry) {
    timelineRow.start(propertyName)
    timelineRow.put(n, sheetProgress)
}

/**
 * Like invokeWithScope, except that the caller supplies the scope and index; finish(n) runs after
 * the block returns.
 */
fun invokeWithIndex(index: Int, invoke: ScopedBlock, snapshot: SnapshotScope, flags: SnapshotWriter, n: Int) {
    invoke.invoke(snapshot, flags, index)
    flags.finish(n)
}

/**
 * The cast to Any selects append(Object), which writes describe's string form, and each call ends
 * with the separator, so repeated calls leave a trailing one.
 */
fun appendLong(mod: Long, hashString: StringBuilder, seperator:  String) {
    hashString.append(ColorValue.describe(mod) as Any)
    hashString.append(seperator)
}

/**
 * Any non-null value raises ClassCastException; null returns normally.
 */
fun throwIfNotNull(from: Any?) {
    if (from!= null) throw ClassCastException()
}

/**
 * Unlike appendIntStrings, nothing is returned; the caller reads sb afterwards.
 */
fun appendParts(sb: StringBuilder, part1: Int, part2: String, part3: String, part4:String) {
    sb.append(part1)
    sb.append(part2)
    sb.append(part3)
    sb.append(part4)
}

/**
 * Appends the four strings in parameter order onto the caller's builder.
 */
fun appendStrings(sb: StringBuilder, part1: String, part2: String, part3: String, part4: String) {
    sb.append(part1)
    sb.append(part2)
    sb.append(part3)
    sb.append(part4)
}

 fun discardUnmodifiableCopy(hashmap: HashMap<Any, Any>) {
        Collections.unmodifiableMap(HashMap(hashmap))
 }
