/*
 * Packs many one-argument callbacks into one function object: the kind, fixed at construction,
 * selects a branch, the captured target supplies its context, and the argument is cast to whatever
 * that branch expects. The branches add descriptor elements, render indexed elements and type
 * projections as text, print collections without expanding self-references, parse vector XML bytes
 * into an image, register an Android Context in a module, install a keyed component into a scope,
 * and close or cancel resources. Kind 2 builds its module through kind 9.
 */
package app.dispatch

import L5.Z_2
import L5.d0_2
import L5.o0_2
import L5.p0_2
import N4.F_2
import N4.u_2
import android.app.Application
import android.content.Context
import com.vyapar.fennodex.MyApplication
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import k4.E_2
import k4.S_2
import k4.v_2
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.x_2
import l5.G
import l5.i0_2
import l5.k0_2
import l5.u0
import okhttp3.ResponseBody
import org.xml.sax.InputSource

class e_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val builder = p1 as J5.a_2
            // Element order is fixed, with "type" first and then "value". The value's descriptor
            // name wraps the text returned by g() in angle brackets, so if g() gives "Foo", the
            // name is "kotlinx.serialization.Polymorphic<Foo>".
            J5.a_2.a(builder, "type", o0_2.b)
            J5.a_2.a(
                builder, "value",
                A2.g_2.o(
                    "kotlinx.serialization.Polymorphic<"
                        + ((target as f_2).a as kotlin.jvm.internal.e_2).g() + ">",
                    J5.k_2.b, arrayOf<J5.g_2>()
                )
            )
            builder.b = u_2.a
            Unit
        }
        1 -> {
            val index = p1 as Int
            val descriptor = target as J5.h
            // Reads the same index from the parallel arrays f and g, so the index must be valid in
            // both; if f[1] is "id", the result is "id: " followed by g[1].b().
            descriptor.f[index] + ": " + descriptor.g[index].b()
        }
        2 -> {
            val koinApplication = p1 as b6.a_2
            val application = target as MyApplication
            val koin = koinApplication.a
            val logger = koin.d_2 as F3.c_2
            val level = g6.a_2.INFO
            // Logs only when the stored level compares at or below INFO, so a stricter setting
            // suppresses the message.
            if ((logger.b as g6.a_2).compareTo(level) <= 0) {
                val currentLogger = koin.d_2 as F3.c_2
                currentLogger.r(level, "[init] declare Android Context")
            }
            // The module's content comes from kind 9 of this same class, bound to the application;
            // the filled module is wrapped by a.a_2.E and passed to C with the flags true and
            // false.
            val contextModuleBuilder = e_2(application, 9)
            val module = h6.a_2(false)
            contextModuleBuilder.invoke(module)
            koin.C(a.a_2.E(module), true, false)
            Unit
        }
        3 -> {
            val builder = p1 as J5.a_2
            target as Z_2
            builder.b = u_2.a
            Unit
        }
        4 -> {
            val index = p1 as Int
            val descriptor = target as d0_2
            descriptor.e[index] + ": " + descriptor.i(index).b()
        }
        5 -> {
            val builder = p1 as J5.a_2
            val serializer = target as p0_2
            J5.a_2.a(builder, "first", serializer.a.d())
            J5.a_2.a(builder, "second", serializer.b.d())
            J5.a_2.a(builder, "third", serializer.c.d())
            Unit
        }
        // Identity rather than equality decides the marker, so only the collection object itself
        // prints as "(this Collection)"; an equal but distinct collection still prints through
        // toString.
        6 -> if (p1 === target as N4.a_2) "(this Collection)" else p1.toString()
        7 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as N4.e_2
            val builder = StringBuilder()
            val key = entry.key
            // Either side that is the map itself by identity prints as "(this Map)", so an entry
            // with key "a" whose value is the map yields "a=(this Map)".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString())
                .append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        8 -> {
            val bytes = p1 as ByteArray
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = true
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            } catch (e: ParserConfigurationException) {
                // The platform parser does not support this feature
            }
            val documentBuilder = factory.newDocumentBuilder()
            val stream = ByteArrayInputStream(bytes)
            val documentElement = documentBuilder.parse(InputSource(stream)).documentElement
            val element = W5.a_2(documentElement)
            val density = target as P0.c_2
            val state = F3.c_2(15)
            // Width and height are converted by t0 using the density target. Viewport sizes are
            // parsed with toFloat, default to 0 when the attribute is absent, and throw
            // NumberFormatException on non-numeric text; autoMirrored is true only for the exact
            // text "true".
            val width = c5.a_2.t0(F_2.o(element, "width"), density)
            val height = c5.a_2.t0(F_2.o(element, "height"), density)
            val viewportWidthText = F_2.o(element, "viewportWidth")
            val viewportWidth = if (viewportWidthText != null) viewportWidthText.toFloat() else 0.0f
            val viewportHeightText = F_2.o(element, "viewportHeight")
            val viewportHeight = if (viewportHeightText != null) viewportHeightText.toFloat() else 0.0f
            val autoMirrored = F_2.o(element, "autoMirrored") == "true"
            val imageBuilder = h0.e_2(null, width, height, viewportWidth, viewportHeight, autoMirrored, 97)
            F_2.P(element, imageBuilder, state)
            val image = imageBuilder.b()
            T5.h(image)
        }
        9 -> {
            val module = p1 as h6.a_2
            val context = target as Context
            val isApplication = context is Application
            val qualifier = k6.a_2.c
            val createdAtStart = module.a
            // An Application is registered as a Singleton under type Application and is also bound
            // to Context. Context is appended to the definition's type list e, and the same
            // factory is stored in module.d under m6.a_2.a(Context) joined to the qualifier by
            // "::". Any other context is registered under Context alone.
            if (isApplication) {
                val definition = Y5.a_2(context, 0)
                val kindOfBean = d6.b_2.Singleton
                val primaryType = x_2.a(Application::class.java)
                val beanDefinition = d6.a_2(qualifier, primaryType, definition, kindOfBean)
                val factory = f6.c_2(beanDefinition)
                module.a(factory)
                if (createdAtStart) {
                    module.c.add(factory)
                }
                // Also bind the application instance as a plain Context
                val secondaryType = x_2.a(Context::class.java)
                beanDefinition.e = N4.l_2.z0(beanDefinition.e as Collection<*>, secondaryType)
                val mappingKey = m6.a_2.a(secondaryType) + "::" + qualifier
                module.d.put(mappingKey, factory)
            } else {
                val definition = Y5.a_2(context, 1)
                val kindOfBean = d6.b_2.Singleton
                val primaryType = x_2.a(Context::class.java)
                val beanDefinition = d6.a_2(qualifier, primaryType, definition, kindOfBean)
                val factory = f6.c_2(beanDefinition)
                module.a(factory)
                if (createdAtStart) {
                    module.c.add(factory)
                }
            }
            Unit
        }
        10 -> {
            val scope = p1 as e4.d
            val attributesKey = k4.F_2.a
            val registryFactory = d4.a_2(26)
            // Fetches or creates the registry held in the scope under attributesKey, then looks up
            // the block recorded for this target's key; the !! throws NullPointerException when
            // none was recorded. The instance built from that block goes to c with the scope
            // before it is stored under the same key.
            val registry = scope.r.a(attributesKey, registryFactory) as B4.i_2
            val configs = scope.t.e as LinkedHashMap<Any?, Any?>
            val plugin = target as E_2
            val config = configs[plugin.key]!!
            val instance = plugin.b(config as (Any?) -> Unit)
            plugin.c(instance, scope)
            registry.f(plugin.key, instance)
            Unit
        }
        11 -> {
            val body = target as ResponseBody?
            body?.close()
            Unit
        }
        12 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val channel = target as io.ktor.utils.io.k_2
                // Only a non-null cause cancels the channel, and only when k() reports false; a
                // null cause leaves the channel untouched.
                if (!channel.k()) {
                    channel.cancel(cause)
                }
            }
            Unit
        }
        13 -> {
            val config = p1 as v_2
            config.c = (target as e4.e_2).c
            val validator = k4.k_2(2, null)
            config.a.add(validator)
            Unit
        }
        14 -> {
            val cause = p1 as Throwable?
            val logger = S_2.a
            val job = target as l5.v_2
            // Both paths log first. A failure cancels the job with the exception that G.a builds
            // from "Engine failed" and the cause, while a null cause calls b0() instead.
            if (cause != null) {
                logger.d("Cancelling request because engine Job failed with error: $cause")
                val exception = G.a("Engine failed", cause)
                (job as u0).cancel(exception)
            } else {
                logger.d("Cancelling request because engine Job completed")
                (job as k0_2).b0()
            }
            Unit
        }
        15 -> {
            (target as l5.S_2).a()
            Unit
        }
        16 -> {
            (target as i0_2).cancel(null)
            Unit
        }
        else -> {
            val projection = p1 as g5.n_2
            target as C_2
            val variance = projection.a
            val text: String
            // A null variance prints "*". Otherwise, the type text comes from c(true) for C_2
            // types and from toString for others, and it is prefixed by switch-map entry: 1 adds
            // nothing, 2 adds "in ", 3 adds "out ", and any other entry throws. For example, entry
            // 3 with "Foo" gives "out Foo".
            if (variance == null) {
                text = "*"
            } else {
                val type = projection.b
                val typeText = (type as? C_2)?.c(true) ?: type.toString()
                text = when (kotlin.jvm.internal.B_2.`$SwitchMap$g5$o_2`[variance.ordinal]) {
                    1 -> typeText
                    2 -> "in " + typeText
                    3 -> "out " + typeText
                    else -> throw M4.f_2(0)
                }
            }
            text
        }
    }
}
