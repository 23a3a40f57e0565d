/*
 * Mostly adapts type-system queries to static helpers on l0_2: almost every override forwards its
 * arguments to l0_2, and a few pass this bridge along as well. A few overrides combine helper
 * results, trying one lookup and falling back to another, or testing that a chain of lookups
 * yields non-null. The same class also holds unrelated utilities. One registers pairs of classes
 * on an encoder builder. Another turns text into a fixed-length byte vector by first normalizing
 * its whitespace. A third finds or creates a model directory. The class has no instance fields, so
 * its results depend only on the arguments and on l0_2.
 */
package app.typebridge

import android.text.TextUtils
import android.webkit.WebView
import bf.f0_2
import bh.q_2
import com.facebook.internal.l0_2
import com.facebook.w
import fh.e1_2
import fh.g0_2
import fh.p1_2
import fh.t_2
import fh.z0_2
import gh.k_2
import ih.h_2
import ih.i_2
import ih.j_2
import ih.l_2
import java.io.File
import java.nio.charset.Charset
import kotlin.text.Regex
import l2.p_2
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import s9.a0_2
import s9.a1_2
import s9.a2_2
import s9.b0_2
import s9.b1_2
import s9.b2_2
import s9.c0_2
import s9.c1_2
import s9.c2_2
import s9.d0_2
import s9.d2
import s9.e0_2
import s9.e2_2
import s9.f2_2
import s9.g2_2
import s9.h0_2
import s9.h1_2
import s9.i0_2
import s9.i1_2
import s9.j0_2
import s9.j1_2
import s9.k0_2
import s9.k1_2
import s9.l1_2
import s9.m0_2
import s9.m1_2
import s9.m_2
import s9.n0_2
import s9.n1_2
import s9.n_2
import s9.o0_2
import s9.o1_2
import s9.o_2
import s9.p0_2
import s9.q1_2
import s9.r0_2
import s9.r1_2
import s9.r_2
import s9.s0_2
import s9.s1_2
import s9.s_2
import s9.t1_2
import s9.u0_2
import s9.u1_2
import s9.u_2
import s9.v0_2
import s9.v1_2
import s9.v_2
import s9.w1_2
import s9.x0_2
import s9.x1_2
import s9.x_2
import s9.y0_2
import s9.y1_2
import s9.y_2
import s9.z1_2
import s9.z_2

/**
 * Overrides forward to l0_2 and return its result unchanged unless a comment below says otherwise;
 * the two WebView boundary methods always throw UnsupportedOperationException instead.
 */
class TypeSystemBridge : q_2, gh.b_2, p_2, xf.b_2 {

    override fun A(typeConstructor: i_2): List<*> {
        return l0_2.i0(typeConstructor)
    }

    override fun B(type: ih.c_2): ih.b_2 {
        return l0_2.r(type)
    }

    override fun C(simpleType: ih.g_2): Boolean {
        return l0_2.I0(simpleType)
    }

    override fun D(type: sg.b_2): e1_2 {
        return l0_2.o1(type)
    }

    override fun E(type: ih.f_2): t_2? {
        return l0_2.k(type)
    }

    override fun F(simpleType: ih.g_2): Boolean {
        // Runs l0_2.L0 on the value l0_2.y1 gives for the simple type, which is the same value m0
        // returns.
        return l0_2.L0(l0_2.y1(simpleType))
    }

    override fun G(type: ih.f_2): Boolean {
        // True only when l0_2.m yields a value and l0_2.i on that value is also non-null; a null
        // at either step gives false.
        return l0_2.m(type)?.let { l0_2.i(it) } != null
    }

    override fun H(simpleType: ih.g_2): ih.c_2? {
        // Passes this bridge itself along with the type, as L, N, V, g and y also do.
        return l0_2.h(this, simpleType)
    }

    override fun I(type: ih.c_2): p1_2 {
        return l0_2.f1(type)
    }

    override fun J(type: ih.c_2): Boolean {
        // A plain runtime type check with no call into l0_2.
        return type is sg.a_2
    }

    override fun K(type: ih.f_2): p1_2 {
        return l0_2.g1(type)
    }

    override fun L(simpleType: ih.g_2): Collection<*> {
        return l0_2.n1(this, simpleType)
    }

    override fun M(simpleType: ih.g_2): ih.g_2 {
        // Falls back to the input itself when l0_2.i returns null; otherwise returns l0_2.k1 of
        // that result.
        return l0_2.i(simpleType)?.let { l0_2.k1(it) } ?: simpleType
    }

    override fun N(lowerBound: ih.g_2, upperBound: ih.g_2): p1_2 {
        return l0_2.M(this, lowerBound, upperBound)
    }

    override fun O(type: ih.e_2): g0_2 {
        return l0_2.e1(type)
    }

    override fun P(type: ih.f_2): g0_2 {
        // Prefers l0_2.A1 applied to l0_2.k(type); when k gives null it returns l0_2.m(type), and
        // the !! throws NullPointerException if that is null too. b0 follows the same shape but
        // uses e1 instead of A1.
        return l0_2.k(type)?.let { l0_2.A1(it) } ?: l0_2.m(type)!!
    }

    override fun Q(descriptor: qf.d_2?) {
        // A non-null descriptor passes with no effect; null goes to throwNullArgument(2), whose
        // message names descriptor and reportCannotInferVisibility.
        if (descriptor == null) {
            throwNullArgument(2)
        }
    }

    override fun R(parameter: j_2, typeConstructor: i_2): Boolean {
        return l0_2.u0(parameter, typeConstructor)
    }

    override fun S(typeConstructor: i_2): Boolean {
        return l0_2.A0(typeConstructor)
    }

    override fun T(arguments: h_2, index: Int): e1_2 {
        // Dispatches on the list's runtime type: ih.g_2 goes through l0_2.U, and ih.a_2 is indexed
        // directly and cast to e1_2. Any other type throws IllegalStateException naming the value
        // and the result of f0_2.a for its class. The index is not bounds-checked here, unlike a0.
        return when (arguments) {
            is ih.g_2 -> l0_2.U(arguments, index)
            is ih.a_2 -> arguments[index] as e1_2
            else -> throw IllegalStateException(
                "unknown type argument list type: " + arguments + ", " + f0_2.a(arguments.javaClass)
            )
        }
    }

    override fun U(typeConstructor: i_2, index: Int): j_2 {
        return l0_2.h0(typeConstructor, index)
    }

    override fun V(type: ih.f_2): ih.f_2 {
        return l0_2.D1(this, type)
    }

    override fun W(): Array<String> {
        // Returns the shared empty array from the companion, so no new array is allocated per
        // call.
        return EMPTY_NAMES
    }

    override fun X(argument: e1_2): Boolean {
        return l0_2.V0(argument)
    }

    override fun Y(argument: e1_2): p1_2 {
        return l0_2.n0(argument)
    }

    override fun Z(type: ih.f_2): Boolean {
        // True only when l0_2.P0 holds for the value p(type) gives and l0_2.R0 is false for the
        // type itself.
        return l0_2.P0(p(type)) && !l0_2.R0(type)
    }

    override fun a(type: ih.c_2): k_2 {
        return l0_2.z1(type)
    }

    override fun a0(simpleType: ih.g_2, index: Int): e1_2? {
        // Bounds-checked form of j0, with the index required to lie in 0 until l0_2.e(simpleType).
        // For a type with 2 arguments, index 2 or -1 returns null without calling U.
        return if (index >= 0 && index < l0_2.e(simpleType)) l0_2.U(simpleType, index) else null
    }

    override fun b(type: ih.f_2): fh.l0_2 {
        return l0_2.n(type)
    }

    override fun b0(type: ih.f_2): g0_2 {
        return l0_2.k(type)?.let { l0_2.e1(it) } ?: l0_2.m(type)!!
    }

    override fun c(arguments: h_2): Int {
        // Uses the same dispatch as T, so the count matches what T can index: ih.g_2 is counted by
        // l0_2.e and ih.a_2 by its size.
        return when (arguments) {
            is ih.g_2 -> l0_2.e(arguments)
            is ih.a_2 -> arguments.size
            else -> throw IllegalStateException(
                "unknown type argument list type: " + arguments + ", " + f0_2.a(arguments.javaClass)
            )
        }
    }

    override fun c0(type: ih.d_2): g0_2 {
        return l0_2.k1(type)
    }

    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        // Ignores the view and throws on every call.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun d(typeConstructor: i_2): Int {
        return l0_2.l1(typeConstructor)
    }

    override fun d0(descriptor: tf.b_2?, unresolvedSuperClasses: ArrayList<*>?) {
        // Only descriptor is checked; a null descriptor leads to throwNullArgument(0), whose
        // message names descriptor and reportIncompleteHierarchy.
        if (descriptor == null) {
            throwNullArgument(0)
        }
    }

    override fun e(type: ih.c_2): Boolean {
        return l0_2.U0(type)
    }

    override fun e0(simpleType: ih.g_2): h_2 {
        return l0_2.g(simpleType)
    }

    override fun f(first: i_2, second: i_2): Boolean {
        return l0_2.c(first, second)
    }

    override fun f0(type: ih.f_2): Int {
        return l0_2.e(type)
    }

    override fun g(simpleType: ih.g_2): Boolean {
        // True only when l0_2.m yields a value and l0_2.h, given this bridge and that value,
        // returns non-null.
        return l0_2.m(simpleType)?.let { l0_2.h(this, it) } != null
    }

    override fun g0(type: ih.e_2): g0_2 {
        return l0_2.A1(type)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // Throws on every call, with the same message as createWebView.
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun h(first: ih.g_2, second: ih.g_2): Boolean {
        return l0_2.w0(first, second)
    }

    override fun h0(type: ih.f_2): g0_2? {
        return l0_2.m(type)
    }

    override fun i(typeConstructor: i_2): Boolean {
        return l0_2.H0(typeConstructor)
    }

    override fun i0(argument: e1_2): l_2 {
        return l0_2.r0(argument)
    }

    override fun j(simpleType: ih.g_2) {
        // The result of l0_2.X0, if any, is discarded; s treats W0 the same way.
        l0_2.X0(simpleType)
    }

    override fun j0(type: ih.f_2, index: Int): e1_2 {
        return l0_2.U(type, index)
    }

    override fun k(parameter: j_2): l_2 {
        return l0_2.s0(parameter)
    }

    override fun k0(simpleType: ih.g_2): g0_2 {
        return l0_2.q(simpleType)
    }

    override fun l(simpleType: ih.g_2): Boolean {
        return l0_2.D0(l0_2.y1(simpleType))
    }

    override fun l0(simpleType: ih.g_2, constructor: i_2) {}

    override fun m(simpleType: ih.g_2): fh.p_2? {
        return l0_2.i(simpleType)
    }

    override fun m0(simpleType: ih.g_2): z0_2 {
        return l0_2.y1(simpleType)
    }

    override fun n(typeConstructor: i_2): Collection<*> {
        return l0_2.x1(typeConstructor)
    }

    override fun n0(type: ih.f_2): Boolean {
        return type is gg.e_2
    }

    override fun o(typeConstructor: i_2): Boolean {
        return l0_2.F0(typeConstructor)
    }

    override fun o0(typeConstructor: i_2): Boolean {
        return l0_2.L0(typeConstructor)
    }

    override fun p(type: ih.f_2): z0_2 {
        val simpleType = l0_2.m(type)
        // Uses l0_2.m's result when present and otherwise b0(type). If both lookups in b0 are
        // null, b0 throws before y1 is reached.
        return l0_2.y1(simpleType ?: b0(type))
    }

    override fun p0(type: ih.e_2): fh.f0_2 {
        return l0_2.l(type)
    }

    override fun q(type: p1_2): Boolean {
        // Compares the O0 flag of b0's and P's results and is true only when they differ; both
        // read the same k/m lookups and differ only in e1 versus A1.
        return l0_2.O0(b0(type)) != l0_2.O0(P(type))
    }

    override fun q0(simpleType: ih.g_2): Boolean {
        return l0_2.O0(simpleType)
    }

    override fun r(typeConstructor: i_2): Boolean {
        return l0_2.P0(typeConstructor)
    }

    override fun s(simpleType: ih.g_2) {
        l0_2.W0(simpleType)
    }

    // Registers each report model class together with its implementation class on the same encoder.
    fun configureEncoders(config: ca.a_2) {
        // The cast throws ClassCastException for any config that is not a da.e_2. After it, 26
        // pairs of classes are registered, two classes per encoder, in the order listed.
        val builder = config as da.e_2
        builder.a(g2_2::class.java, s9.d_2.a)
        builder.a(a0_2::class.java, s9.d_2.a)
        builder.a(f2_2::class.java, s9.j_2.a)
        builder.a(s9.g0_2::class.java, s9.j_2.a)
        builder.a(n1_2::class.java, s9.g_2.a)
        builder.a(h0_2::class.java, s9.g_2.a)
        builder.a(m1_2::class.java, s9.h_2.a)
        builder.a(i0_2::class.java, s9.h_2.a)
        builder.a(e2_2::class.java, z_2.a)
        builder.a(c1_2::class.java, z_2.a)
        builder.a(d2::class.java, y_2.a)
        builder.a(b1_2::class.java, y_2.a)
        builder.a(o1_2::class.java, s9.i_2.a)
        builder.a(j0_2::class.java, s9.i_2.a)
        builder.a(c2_2::class.java, s9.t_2.a)
        builder.a(k0_2::class.java, s9.t_2.a)
        builder.a(w1_2::class.java, s9.k_2.a)
        builder.a(s9.l0_2::class.java, s9.k_2.a)
        builder.a(u1_2::class.java, m_2.a)
        builder.a(m0_2::class.java, m_2.a)
        builder.a(t1_2::class.java, s9.p_2.a)
        builder.a(r0_2::class.java, s9.p_2.a)
        builder.a(s1_2::class.java, s9.q_2.a)
        builder.a(s0_2::class.java, s9.q_2.a)
        builder.a(q1_2::class.java, n_2.a)
        builder.a(o0_2::class.java, n_2.a)
        builder.a(i1_2::class.java, s9.b_2.a)
        builder.a(b0_2::class.java, s9.b_2.a)
        builder.a(h1_2::class.java, s9.a_2.a)
        builder.a(c0_2::class.java, s9.a_2.a)
        builder.a(r1_2::class.java, o_2.a)
        builder.a(p0_2::class.java, o_2.a)
        builder.a(s9.p1_2::class.java, s9.l_2.a)
        builder.a(n0_2::class.java, s9.l_2.a)
        builder.a(j1_2::class.java, s9.c_2.a)
        builder.a(d0_2::class.java, s9.c_2.a)
        builder.a(v1_2::class.java, r_2.a)
        builder.a(u0_2::class.java, r_2.a)
        builder.a(x1_2::class.java, s_2.a)
        builder.a(v0_2::class.java, s_2.a)
        builder.a(y1_2::class.java, u_2.a)
        builder.a(x0_2::class.java, u_2.a)
        builder.a(b2_2::class.java, x_2.a)
        builder.a(a1_2::class.java, x_2.a)
        builder.a(a2_2::class.java, v_2.a)
        builder.a(y0_2::class.java, v_2.a)
        builder.a(z1_2::class.java, s9.w.a)
        builder.a(s9.z0_2::class.java, s9.w.a)
        builder.a(l1_2::class.java, s9.e_2.a)
        builder.a(e0_2::class.java, s9.e_2.a)
        builder.a(k1_2::class.java, s9.f_2.a)
        builder.a(s9.f0_2::class.java, s9.f_2.a)
    }

    override fun t(types: ArrayList<*>): p1_2 {
        return l0_2.y0(types)
    }

    override fun u(simpleType: ih.g_2, nullable: Boolean): g0_2 {
        return l0_2.C1(simpleType, nullable)
    }

    /**
     * For anything that is not an ih.g_2 the result is false, and l0_2.O0 is never called.
     */
    fun isCapturedNullableType(type: ih.f_2): Boolean {
        return type is ih.g_2 && l0_2.O0(type)
    }

    override fun v(type: ih.f_2) {
        // Nothing happens when l0_2.k returns null, and l0_2.j's result is discarded.
        l0_2.k(type)?.let { l0_2.j(it) }
    }

    fun getNotNullTypeFromFlexible(type: ih.f_2): ih.f_2 {
        // Returns the input unchanged when l0_2.m gives null; otherwise returns l0_2.C1 with the
        // flag true, the same call u makes with its caller's flag.
        return l0_2.m(type)?.let { l0_2.C1(it, true) } ?: type
    }

    override fun w(typeConstructor: i_2): Boolean {
        return l0_2.D0(typeConstructor)
    }

    // Trims the text and collapses every run of whitespace into a single space.
    fun normalizeWhitespace(str: String?): String? {
        // When h6.a_2.b reports true for this instance, the method returns null at once. vectorize
        // and the directory lookup use the same gate.
        if (h6.a_2.b(this)) return null
        return try {
            // The predicate trims every char up to the space char, so leading and trailing control
            // characters are removed as well as spaces. A null input throws here and is handled by
            // the catch.
            val trimmed = str!!.trim { it <= ' ' }
            // Splitting after the trim leaves no empty leading or trailing pieces. For example, "
            // a \t b\n" trims to "a \t b", splits into a and b, and joins to "a b". An empty
            // string stays empty.
            TextUtils.join(" ", Regex("\\s+").split(trimmed).toTypedArray())
        } catch (e: Throwable) {
            // Every Throwable, including the null-input NullPointerException, is handed to
            // h6.a_2.a and turned into a null result.
            h6.a_2.a(this, e)
            null
        }
    }

    override fun x(typeConstructor: i_2): Boolean {
        return l0_2.M0(typeConstructor)
    }

    // Encodes the normalized text as its first 128 UTF-8 bytes, padded with zeros.
    fun vectorize(texts: String?): IntArray? {
        if (h6.a_2.b(this)) return null
        return try {
            // A null input throws here and ends in the catch, so the result is null.
            val source = texts!!
            val vector = IntArray(128)
            val normalized = normalizeWhitespace(source)
            val charset = Charset.forName("UTF-8")
            // If normalizeWhitespace returned null, the !! throws and vectorize also returns null.
            val bytes = normalized!!.toByteArray(charset)
            for (index in 0 until 128) {
                // Masking with 0xff maps signed bytes into 0..255, so a byte of -61 becomes 195.
                // For "hi" the vector is 104, 105 followed by 126 zeros. Text longer than 128
                // bytes is cut at byte 128, which can split a multi-byte character.
                vector[index] = if (index < bytes.size) bytes[index].toInt() and 0xff else 0
            }
            vector
        } catch (e: Throwable) {
            h6.a_2.a(this, e)
            null
        }
    }

    override fun y(simpleType: ih.g_2): gh.a_2 {
        // Passes this bridge along with the type.
        return l0_2.w1(this, simpleType)
    }

    override fun z(type: ih.f_2): List<*> {
        return l0_2.V(type)
    }

    companion object {
        /**
         * INSTANCE, SHARED, DEFAULT, COMMON and GLOBAL are five distinct objects. Having no
         * fields, they behave alike, but identity comparisons between them are false.
         */
        @JvmField
        val INSTANCE = TypeSystemBridge()

        @JvmField
        val SHARED = TypeSystemBridge()

        @JvmField
        val DEFAULT = TypeSystemBridge()

        @JvmField
        val EMPTY_NAMES: Array<String> = arrayOf()

        @JvmField
        val COMMON = TypeSystemBridge()

        @JvmField
        val GLOBAL = TypeSystemBridge()

        @JvmStatic
        fun throwNullArgument(index: Int): Nothing {
            // Index 1 selects the unresolvedSuperClasses name, and index 2 selects
            // reportCannotInferVisibility. So 0 gives descriptor with reportIncompleteHierarchy, 2
            // gives descriptor with reportCannotInferVisibility, and 1 gives
            // unresolvedSuperClasses with reportIncompleteHierarchy. The return type Nothing tells
            // the compiler the call never returns normally.
            val formatArgs = arrayOfNulls<Any>(3)
            formatArgs[0] = if (index != 1) "descriptor" else "unresolvedSuperClasses"
            formatArgs[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            formatArgs[2] = if (index != 2) "reportIncompleteHierarchy" else "reportCannotInferVisibility"
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *formatArgs)
            throw IllegalArgumentException(message)
        }

        // Returns the model directory, creating it if needed, or null when it cannot be created.
        @JvmStatic
        fun getMlModelDirectory(): File? {
            if (h6.a_2.b(TypeSystemBridge::class.java)) return null
            return try {
                // The directory is resolved under the filesDir of the object returned by w.a().
                val directory = File(w.a().filesDir, "facebook_ml/")
                // An existing directory is returned as it is. A new one is returned only if mkdirs
                // succeeds; a failed mkdirs gives null, and any thrown error is handled by the
                // catch below.
                if (!directory.exists() && !directory.mkdirs()) null else directory
            } catch (e: Throwable) {
                h6.a_2.a(TypeSystemBridge::class.java, e)
                null
            }
        }
    }
}
