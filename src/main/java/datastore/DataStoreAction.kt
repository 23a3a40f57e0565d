package datastore

import android.content.Context
import bf.p_2
import bh.j0_2
import bh.m_2
import bi.a0_2
import bi.b0_2
import cg.v_2
import locks.t_2
import fh.d0_2
import fh.g0_2
import fh.j_2
import fh.p1_2
import gh.k_2
import java.io.File
import java.io.IOException
import jg.q0_2
import kf.a2_2
import kf.i0_2
import kf.t1_2
import kotlin.jvm.internal.Intrinsics
import mi.r_2
import o0.ElementFormatter
import pe.e0_2
import pe.u_2
import pe.w
import s9.t0_2
import tf.n_2
import yf.c0_2
import z0.z_2
import zh.o_2

// Deferred computation; [tag] selects which one runs on [first] and [second].
class DataStoreAction(val tag: Int, val first: Any?, val second: Any?) : p_2(0), Function0<Any?> {

    /**
     * Tag 7 and any tag above 20 take the else branch, which runs the stream handler in
     * runListener.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val context = first as Context
                val name = (second as DataStoreDelegate).name
                val fileName = Intrinsics.i(".preferences_pb", name)
                // The application context is used, so the directory doesn't depend on which
                // Context was passed in.
                val filesDir = context.applicationContext.filesDir
                val path = Intrinsics.i(fileName, "datastore/")
                return File(filesDir, path)
            }
            1 -> {
                val owner = first as i0_2
                val container = owner.c
                val functionName = second as String
                val signature = owner.d
                // The name "<init>" selects constructors. Any other name looks up members by that
                // name, and then only those whose JVM signature matches are kept.
                val candidates = if (functionName == "<init>") {
                    e0_2.V(container.f() as Iterable<*>) as Collection<*>
                } else {
                    container.g(og.f_2.e(functionName)) as Collection<*>
                }
                val list = ArrayList<Any?>()
                for (candidate in candidates) {
                    if (a2_2.c(candidate as qf.w).a() == signature) list.add(candidate)
                }
                // Exactly one match is required. Zero or several matches throw t1_2 with every
                // candidate listed, or "no members found" if there were none.
                if (list.size != 1) {
                    val members = candidates.joinToString("\n", transform = ElementFormatter.q as (Any?) -> CharSequence)
                    val message = "Function '$functionName' (JVM signature: $signature) not resolved in $container:" +
                        (if (members.isEmpty()) " no members found" else "\n" + members)
                    throw t1_2(message)
                }
                return e0_2.N(list) as qf.w
            }
            2 -> {
                val annotationClass = first as Class<*>
                val values = second as Map<*, *>
                val sb = StringBuilder()
                sb.append('@')
                sb.append(annotationClass.canonicalName)
                // The prefix and suffix are written even when the map is empty, so an annotation
                // without values gives "@" + canonical name + "()".
                values.entries.joinTo(sb, ", ", "(", ")", transform = ElementFormatter.v as (Any?) -> CharSequence)
                return sb.toString()
            }
            3 -> {
                val factory = first as pf.f_2
                val owner = factory.b.invoke(factory.a) as qf.m_2
                val className = pf.f_2.g
                val supertypes = u_2.b(factory.a.k().f()) as Collection<*>
                val storage = second as t_2
                val descriptor = n_2(owner, className, qf.b0_2.ABSTRACT, qf.h_2.INTERFACE, supertypes, storage)
                descriptor.G0(pf.a_2(storage, descriptor), pe.i0_2.b, null)
                return descriptor
            }
            4 -> {
                val builtIns = first as pf.j_2
                return pf.p_2(builtIns.l(), second as t_2, z_2(builtIns, 14))
            }
            5 -> return resolveDescriptorOrType()
            6 -> {
                val descriptor = first as cg.i_2
                val resolverContext = descriptor.m
                // A new bg.a_2 is built from the old one's fields, so the returned context doesn't
                // reuse that instance.
                val components = (resolverContext.b as bg.a_2).let {
                    bg.a_2(
                        it.a,
                        it.b,
                        it.c,
                        it.d,
                        it.e,
                        it.f,
                        it.h,
                        it.i,
                        it.j,
                        it.k,
                        it.l,
                        it.m,
                        it.n,
                        it.o,
                        it.p,
                        it.q,
                        it.r,
                        it.s,
                        it.t,
                        it.u,
                        it.v,
                        it.w
                    )
                }
                val resolver = resolverContext.c as bg.g_2
                val lazyValue = resolverContext.d as oe.h_2
                val copiedContext = androidx.fragment.app.g_2(components, resolver, lazyValue)
                val containingDeclaration = descriptor.getContainingDeclaration()
                val javaClass = descriptor.k
                return cg.i_2(copiedContext, containingDeclaration, javaClass, second as qf.g_2)
            }
            8 -> return resolveDescriptorOrType()
            9 -> return resolveDescriptor()
            10 -> return resolveDescriptor()
            11 -> {
                val resolverContext = (first as bg.d_2).a
                val javaPackage = second as wf.a0_2
                return cg.q_2(resolverContext, javaPackage)
            }
            12 -> {
                val finder = ((first as androidx.fragment.app.g_2).b as bg.a_2).b
                val packageFqName = (second as v_2).o.g
                return null
            }
            13 -> return resolveTypes()
            14 -> return resolveTypes()
            15 -> return resolveTypes()
            16 -> return (first as gh.h_2).a((second as d0_2).d.invoke() as ih.f_2)
            17 -> return resolveTypes()
            18 -> return buildEnumType()
            19 -> return buildEnumType()
            20 -> { runListener(); return Unit }
            else -> { runListener(); return Unit }
        }
    }

    /**
     * Tag 9 takes the annotations from a qf.i_2 through f(). Tag 10 receives them directly as
     * rf.h_2.
     */
    fun resolveDescriptor(): c0_2 {
        val resolverContext = first as androidx.fragment.app.g_2
        val additionalAnnotations = when (tag) {
            9 -> (second as qf.i_2).f()
            else -> second as rf.h_2
        }
        return (resolverContext.b as bg.a_2).q.b((resolverContext.f as oe.h_2).value as c0_2, additionalAnnotations)
    }

    fun buildEnumType(): zh.g_2 {
        when (tag) {
            18 -> {
                val serializer = first as b0_2
                // An existing descriptor in serializer.d is returned unchanged. Otherwise one
                // element is added per enum constant, in array order. For example, three constants
                // give a0_2(name, 3) with three elements.
                var descriptor = serializer.d as zh.g_2?
                if (descriptor == null) {
                    val name = second as String
                    val enums = serializer.c as Array<Enum<*>>
                    val enumDescriptor = a0_2(name, enums.size)
                    descriptor = enumDescriptor
                    for (value in enums) {
                        enumDescriptor.l(value.name, false)
                    }
                }
                return descriptor
            }
            else -> return fh.c_2.m(first as String, o_2.d, arrayOf<zh.g_2>(), zh.h_2(second as b0_2, 1))
        }
    }

    /**
     * Tag 5 builds from the module of the pf.p_2. Tag 8 resolves the type of a zf.b_2 through the
     * g_2 context.
     */
    fun resolveDescriptorOrType(): g0_2 {
        when (tag) {
            5 -> {
                val customizer = first as pf.p_2
                val module = customizer.e().a
                return t0_2.i(module, pf.f_2.h, com.google.firebase.messaging.s_2(second as t_2, customizer.e().a)).o()
            }
            else -> return (first as androidx.fragment.app.g_2).c().k().j((second as zf.b_2).a).o()
        }
    }

    fun runListener() {
        when (tag) {
            20 -> {
                val connection = first as r_2
                val ref = second as bf.e0_2
                connection.c.a(connection, ref.b as mi.b0_2)
            }
            else -> try {
                (first as r_2).c.c(second as mi.x_2)
            } catch (e1: IOException) {
                // An IOException from the listener is logged at level 4, and the stream is then
                // closed with PROTOCOL_ERROR.
                val message = "Http2Connection.Listener failure for ${(first as r_2).f}"
                ni.l_2.i(4, message, e1)
                val stream = second as mi.x_2
                // A second IOException while closing is dropped, because the stream is already
                // being failed.
                try { stream.c(mi.b_2.PROTOCOL_ERROR, e1) } catch (e2: IOException) {}
            }
        }
    }

    /**
     * Handles tags 13, 14, 15 and 17. Every other tag lands in the final branch.
     */
    fun resolveTypes(): List<*> {
        when (tag) {
            13 -> {
                val deserializer = (first as j0_2).a
                return (deserializer.c as m_2).e.i(second as q0_2, deserializer.d as lg.f_2)
            }
            14 -> {
                val descriptor = first as dh.i_2
                return e0_2.V((descriptor.n.c as m_2).e.j(descriptor.y, second as jg.t_2) as Iterable<*>)
            }
            15 -> {
                first as fh.f_2
                val types = (second as j_2).n() as Iterable<*>
                // the receiver is always null here, so this check always throws
                Intrinsics.checkNotNullParameter(null, "<this>")
                val list = ArrayList<Any?>(w.k(types, 10))
                val iterator = types.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as fh.a0_2
                    throw NullPointerException()
                }
                return list
            }
            else -> {
                // If supertypes is null, pe.g0_2.b is used in its place. Each type is then refined
                // with the same refiner.
                val supertypes = (first as k_2).e.value as List<*>?
                val types = (supertypes ?: pe.g0_2.b) as Iterable<*>
                val refiner = second as gh.h_2
                val list = ArrayList<Any?>(w.k(types, 10))
                for (type in types) {
                    list.add((type as p1_2).N0(refiner))
                }
                return list
            }
        }
    }
}
