/*
 * A single Function1 in which caseId chooses one of several small, unrelated lambdas, and target
 * holds the object that lambda works on. Several cases fill a kotlinx.serialization
 * ClassSerialDescriptorBuilder or format one descriptor element as name and type. The others store
 * or write a JsonElement, render a KTypeProjection as text, pass a completion error to a job,
 * clear a path entry after completion, and print a collection element. Any caseId not listed
 * throws IllegalArgumentException.
 */
package app.callbacks

import app.analytics.DefaultAnalytics
import subscription.billing.BillingSettingsAction
import privacy.ccpa.CcpaInstance
import app.disclosures.DisclosureStore
import app.errors.DeferredHolder
import app.consent3.ConsentErrorMapper
import app.consent.ConsentLayerPresenter
import app.network.RequestHandler
import app.outcome.ResultFactory
import app.results.SettingsResult
import app.consent8.CcpaToggle
import app.sdk.MediationEvent
import app.sdk.SdkRegistry
import app.sdk.TaskExecutor
import consent.ui.model.ConsentDataHolder
import storage.ConsentStorage
import storage.StorageKey
import time.DateTime
import ui.holder.SdkHolder
import app.consent.firstlayer.ConsentViewModel
import app.viewmodel.ConsentViewModelImpl
import com.usercentrics.sdk.errors.InitializationFailedException
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * The cases of [ActionDispatcher] that are library internals (kotlinx.serialization descriptors
 * and JSON tree encoder, kotlin reflect type projection, concurrent-futures job, DataStore file
 * lock, collection toString) and that no app file builds; moved here unchanged and held out of the
 * build (/work/heldout.txt).
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
private class ActionDispatcherLibrary(
    val target: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Cases that only change something return Unit, so every branch yields a value for the Any?
     * result.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        10 -> {
            val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            val descriptor = (target as Zd.a_2).b.descriptor
            // Copies the annotations of the wrapped serializer's descriptor onto the builder. An
            // empty list is used in their place, so annotations never ends up null.
            val annotations: List<Annotation>? = descriptor?.annotations
            builder.annotations = annotations ?: emptyList()
            Unit
        }
        11 -> {
            val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            // Builds a two-element shape: a String element "type" and a contextual element
            // "value", whose serial name wraps the text returned by target.a.c().
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + (target as Zd.c_2).a.c() + ">",
                    SerialKind.CONTEXTUAL
                )
            )
            builder.annotations = emptyList()
            Unit
        }
        12 -> {
            // Formats the element at index as the entry f[index], a colon and a space, then the
            // result of a() on g[index]. For example, f[0] = "id" gives text starting "id: ". An
            // index outside either array throws.
            val index: Int = (p1 as Number).toInt()
            val descriptor = target as be.g_2
            "${descriptor.f[index]}: ${descriptor.g[index].a()}"
        }
        13 -> {
            val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            builder.annotations = emptyList()
            Unit
        }
        14 -> {
            val index: Int = (p1 as Number).toInt()
            // Same format as case 12, but reads the name from e and the element from i(index).
            val descriptor: PluginGeneratedSerialDescriptor = target as PluginGeneratedSerialDescriptor
            "${descriptor.e[index]}: ${descriptor.i(index).a()}"
        }
        15 -> {
            val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder
            val serializer = target as Zd.a_2
            // Element indices follow declaration order, so first, second and third become 0, 1 and
            // 2. c and d must be KSerializers or the casts throw.
            builder.element("first", serializer.b.descriptor)
            builder.element("second", (serializer.c as KSerializer<*>).descriptor)
            builder.element("third", (serializer.d as KSerializer<*>).descriptor)
            Unit
        }
        16 -> {
            val node: JsonElement = p1 as JsonElement
            val encoder = target as fe.l_2
            // Writes node under the last entry of a, which must be non-empty and a String, or
            // last() or the cast throws.
            encoder.M(encoder.a.last() as String, node)
            Unit
        }
        17 -> {
            val node: JsonElement = p1 as JsonElement
            val ref = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            // Stores node in the shared ObjectRef, so whoever holds that ref can read the value
            // after this lambda runs.
            ref.element = node
            Unit
        }
        19 -> {
            val projection: KTypeProjection = p1 as KTypeProjection
            val variance: KVariance? = projection.variance
            // A null variance marks a star projection and prints "*". Otherwise the name comes
            // from a(true) when the type is a w_2, else from toString(), and the variance keyword
            // is added in front: an OUT projection of a type named T prints "out T".
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val reference = type as? kotlin.jvm.internal.w_2
                val typeName: String = reference?.a(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                }
            }
        }
        20 -> {
            val error: Throwable? = p1 as Throwable?
            val job = target as n1.n_2
            // A CancellationException cancels job.a with interruption. Any other error goes to
            // a.j, with its cause passed in its place when there is one. With no error, a must
            // already be done, or require throws IllegalArgumentException("Failed requirement.").
            if (error != null) {
                if (error is CancellationException) {
                    job.a.cancel(true)
                } else {
                    job.a.j(error.cause ?: error)
                }
            } else {
                require(job.a.isDone) { "Failed requirement." }
            }
            Unit
        }
        21 -> {
            val error: Throwable? = p1 as Throwable?
            if (error != null) {
                (target as o0.E_2).f.e(o0.h_2(error))
            }
            // Runs whether or not there was an error. It removes the entry keyed by the target
            // file's absolute path from the shared map i while holding j_2.
            synchronized(o0.E_2.j_2) {
                o0.E_2.i.remove((target as o0.E_2).c().absolutePath)
            }
            Unit
        }
        23 -> {
            val element: Any? = p1
            val collection: AbstractCollection<*> = target as AbstractCollection<*>
            // The identity check keeps a collection that contains itself from recursing in its own
            // toString. A null element prints "null".
            if (element === collection) "(this Collection)" else element.toString()
        }
        else -> throw IllegalArgumentException(caseId.toString())
    }
}
