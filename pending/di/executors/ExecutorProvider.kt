/*
 * Looks up one of four qualified Executor bindings in the container and wraps it in a
 * SeekHostFragment. Each of the four shared companion instances fixes a variant, and provide
 * receives the container at lookup time without storing the executor it fetched.
 */
package di.executors

import app.reflect.ClassPair
import app.reflect.Provider
import components.ConsentCallbackHolder
import coroutines.SeekHostFragment
import qualifiers.PrimaryExecutor
import qualifiers.QuaternaryExecutor
import qualifiers.SecondaryExecutor
import qualifiers.TertiaryExecutor
import java.util.concurrent.Executor

/** Wraps the executor registered under one of the four qualifiers; [variant] selects the qualifier. */
class ExecutorProvider(val variant: Int) : Provider {

    /**
     * Any variant outside 0 to 2 falls to the quaternary qualifier, not just 3. The cast fails
     * with ClassCastException if the binding under that key is not an Executor.
     */
    override fun provide(container: ConsentCallbackHolder): Any =
        when (variant) {
            0 -> SeekHostFragment(container.get(ClassPair(PrimaryExecutor::class.java, Executor::class.java)) as Executor)
            1 -> SeekHostFragment(container.get(ClassPair(SecondaryExecutor::class.java, Executor::class.java)) as Executor)
            2 -> SeekHostFragment(container.get(ClassPair(TertiaryExecutor::class.java, Executor::class.java)) as Executor)
            else -> SeekHostFragment(container.get(ClassPair(QuaternaryExecutor::class.java, Executor::class.java)) as Executor)
        }

    companion object {
        @JvmField
        val PRIMARY_EXECUTOR = ExecutorProvider(0)

        @JvmField
        val SECONDARY_EXECUTOR = ExecutorProvider(1)

        @JvmField
        val TERTIARY_EXECUTOR = ExecutorProvider(2)

        @JvmField
        val QUATERNARY_EXECUTOR = ExecutorProvider(3)
    }
}
