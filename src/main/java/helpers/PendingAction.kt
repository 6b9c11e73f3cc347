package helpers

import com.galraro.data.alarm.AlarmRepository
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.util.concurrent.Callable

/**
 * R8-merged deferred work over a downloaded response, one kind per job. Kind 5 (an alarm's ringtone,
 * ActionHandler 23) writes the response body to alarms/[fileName] under the repository's files,
 * where the alarm receiver plays it from, and gives back that file.
 */
class PendingAction(
    private val owner: Any?,
    private val fileName: String?,
    private val response: Response<*>,
    private val kind: Int
) : Callable<Any> {

    override fun call(): Any = when (kind) {
        5 -> {
            val directory = File((owner as AlarmRepository).context.filesDir, "alarms")
            directory.mkdirs()
            val file = File(directory, fileName)
            (response.body() as ResponseBody).byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            file
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
