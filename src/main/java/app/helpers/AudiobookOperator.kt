/*
 * Carries an integer mode that picks what each interface method does, and the companion shares one
 * instance for each of modes 0 to 4. As a consumer it logs a Throwable through AppLog, except mode
 * 2, which ignores the value. As a function, mode 0 clears progress fields on a list of
 * audiobooks. Mode 5 composes work for one audiobook. Any other mode loads content by the
 * audiobooks' ids and hands the result to MappingFunction mode 0 together with the original list.
 * As a binary operation it passes its first argument through.
 */
package app.helpers

import app.analytics.LogTags
import app.callbacks.ItemFunction
import app.functional.BinaryOperation
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.launcher.AppLog
import app.library.queries.ContentLoader
import app.actions.SplashAction
import app.dispatch5.TaskDispatcher
import app.repository.Repository
import com.galraro.data.audiobook.model.Audiobook
import java.util.regex.Pattern

class AudiobookOperator : ThrowingFunction, BinaryOperation, ValueConsumer {

    @JvmField
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(repository: Repository?, mode: Int) {
        this.mode = mode
    }

    override fun accept(t: Any) {
        when (mode) {
            2 -> return
            3 -> {
                val pattern: Pattern = LogTags.DIGIT_SUFFIX
                // The value must be a Throwable, or the cast throws ClassCastException.
                AppLog.error(t as Throwable)
            }

            else -> {
                val pattern: Pattern = LogTags.DIGIT_SUFFIX
                AppLog.error(t as Throwable)
            }
        }
    }

    @Throws(Throwable::class)
    override fun apply(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val it = obj as List<Audiobook>
                val arrayList = ArrayList<Audiobook>(it.size)
                for (audiobook in it) {
                    // The audiobooks are changed in place, and -1 matches the no-history value
                    // that MappingFunction mode 0 writes.
                    audiobook.totalElapsedTime = -1
                    audiobook.totalTime = -1
                    audiobook.isFinished = false
                    arrayList.add(audiobook)
                }
                // Returns the same input list, whose elements now carry the reset values.
                return it
            }

            5 -> {
                val audiobook = obj as Audiobook
                return ad.e_2(
                        ViewUtils.asSingle(SplashAction(audiobook.id, 19))
                                .map(TaskDispatcher(audiobook, 22)),
                        ItemFunction(audiobook, 17),
                        null,
                        1
                )
            }

            else -> {
                // Ids are collected in list order, and duplicates are kept. MappingFunction mode 0
                // later treats the loaded result as read-history rows and matches them back to
                // these audiobooks by id.
                val audiobooks = obj as List<Audiobook>
                val arrayList = ArrayList<Int>(audiobooks.size)
                val iterator: Iterator<*> = audiobooks.iterator()
                while (iterator.hasNext()) {
                    arrayList.add((iterator.next() as Audiobook).id)
                }
                return ViewUtils.asSingle(ContentLoader.Products(arrayList))
                        .map(MappingFunction(0, audiobooks))
            }
        }
    }

    @Throws(Throwable::class)
    override fun apply2(singleResult: Any?, unused: Any?): Any? {
        // The second argument is ignored.
        return singleResult
    }

    companion object {

        /**
         * Shared instances, so any state mutated on one is seen by every caller.
         */
        @JvmField
        val RESET_PROGRESS: AudiobookOperator = AudiobookOperator(0)

        @JvmField
        val ERROR_LOGGER: AudiobookOperator = AudiobookOperator(1)

        @JvmField
        val NO_OP: AudiobookOperator = AudiobookOperator(2)

        @JvmField
        val ERROR_REPORTER: AudiobookOperator = AudiobookOperator(3)

        @JvmField
        val ERROR_LOGGER_ALT: AudiobookOperator = AudiobookOperator(4)
    }

}
